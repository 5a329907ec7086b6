/*
 * Exception with a fixed message, for starting a session while another one is still open.
 */
package com.galvano.spoch.main.core

class SessionAlreadyStartedException: AppManagerException(
    "Cannot start a new session until you close the current one"
)
