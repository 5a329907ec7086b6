/*
 * Turns a list of links into permissions named by each link's rel, so hasPermission checks for a
 * rel value.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.models.common.Link

open class LinkPermissions(
        links: List<Link>
) : IResourcePermissions {

    /**
     * Filled once at construction; every link needs a non-null rel and href, or the !! throws
     * NullPointerException.
     */
    val permissionList: ArrayList<LinkBasedPermission> = ArrayList<LinkBasedPermission>().apply {
        links.forEach { link ->
            add (
                    element = LinkBasedPermission(
                            keyName = link.rel!!,
                            url = link.href!!
                    )
            )
        }
    }

    override val permissions: List<LinkBasedPermission>
        get() = permissionList

}
