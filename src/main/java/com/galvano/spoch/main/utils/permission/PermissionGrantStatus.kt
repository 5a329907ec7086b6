package com.galvano.spoch.main.utils.permission

/**
 * Derived in PermissionsResult from the distinct grant values.
 */
enum class PermissionGrantStatus {
    ALL_GRANTED, // All permissions were granted
    ALL_DENIED, // All permissions were denied
    PARTIAL_GRANTED, // Some permissions were granted and some were denied
    NO_RESULTS // No results were returned
}
