/*
 * Exception with a fixed message, for starting an app session before any user has logged in.
 */
package com.galvano.spoch.main.core

class GalvanoSignOnSessionIsNull : AppManagerException(
    "Cannot start an App session if the user has not logged in yet. (check GalvanoSignOn)"
)
