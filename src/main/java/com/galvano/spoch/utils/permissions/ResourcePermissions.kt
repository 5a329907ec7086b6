/*
 * Wraps plain permission strings as ResourcePermission objects for the inherited hasPermission
 * lookup.
 */
package com.galvano.spoch.utils.permissions

open class ResourcePermissions(
        source: List<String>
) : IResourcePermissions {

    /**
     * Filled by the superclass initializer before subclass vals call hasPermission; reassigning it
     * later leaves those flags unchanged.
     */
    var permissionList: List<ResourcePermission> = ArrayList<ResourcePermission>().apply {
        source.forEach { keyName ->
            add (
                element = ResourcePermission(
                        keyName = keyName
                )
            )
        }
    }

    override val permissions: List<ResourcePermission>
        get() = permissionList

}
