package com.galvano.spoch.utils.permissions

// Base class for permissions
open class ResourcePermission(
    val keyName: String
)
