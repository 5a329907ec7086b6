/*
 * Wraps a permission-name-to-granted map and derives granted and denied lists, an overall status
 * and per-media flags from it once, at construction.
 */
package com.galvano.spoch.main.utils.permission

import android.Manifest
import android.os.Build

/**
 * Represents the result of a permission request.
 * @param permissions A map of permission names to their grant states.
 */
data class PermissionsResult(val permissions: Map<String, Boolean> = mapOf()) {
    /**
     * Body properties like this one are left out of the data class equality, which compares only
     * the map.
     */
    val grantedPermissions: List<String> =
        permissions.filter { it.value }.map { it.key }
    val deniedPermissions: List<String> =
        permissions.filter { !it.value }.map { it.key }
    /**
     * Compares the set of distinct values: [true, true] gives {true}, ALL_GRANTED; [true, false]
     * gives PARTIAL_GRANTED; an empty map gives an empty set and so NO_RESULTS.
     */
    val grantStatus: PermissionGrantStatus = when {
        permissions.values.toSet() == setOf(true) -> PermissionGrantStatus.ALL_GRANTED
        permissions.values.toSet() == setOf(false) -> PermissionGrantStatus.ALL_DENIED
        permissions.values.toSet() == setOf(
            true,
            false
        ) -> PermissionGrantStatus.PARTIAL_GRANTED

        else -> PermissionGrantStatus.NO_RESULTS
    }
    /**
     * On Android 14 and above only the selected-items key is read, so a result holding just
     * READ_MEDIA_VIDEO granted reports false there.
     */
    val videoGranted: Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            permissions[Manifest.permission.READ_MEDIA_VIDEO] == true
        }

        else -> {
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
        }
    }
    val imageGranted: Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
        }

        else -> {
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
        }
    }

    companion object
}
