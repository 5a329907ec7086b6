/*
 * A permission whose keyName comes from a link and otherwise acts like any ResourcePermission.
 */
package com.galvano.spoch.utils.permissions

class LinkBasedPermission(
        keyName: String,
        url: String
) : ResourcePermission(keyName)
