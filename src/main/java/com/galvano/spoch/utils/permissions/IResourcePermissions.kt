/*
 * Implementers supply a permission list and inherit a keyName membership test through the default
 * method.
 */
package com.galvano.spoch.utils.permissions

interface IResourcePermissions {
    val permissions: List<ResourcePermission>

    /**
     * Linear scan with an exact, case-sensitive match; an empty list returns false.
     */
    fun hasPermission(keyName: String): Boolean {
        for (permission in permissions) {
            if (permission.keyName == keyName) {
                return true; // Found the permission
            }
        }
        return false; // Permission not found
    }
}
