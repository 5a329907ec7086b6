/*
 * Declares an empty builder class whose companion object has no members.
 */
package com.galvano.spoch.main.utils.pushNotifications

class NotificationInstallationRequestBuilder {
    companion object
}
