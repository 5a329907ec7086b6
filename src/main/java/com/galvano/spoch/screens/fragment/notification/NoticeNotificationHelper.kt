package com.galvano.spoch.screens.fragment.notification

/**
 * Declares no members and is visible only within this module.
 */
internal object NoticeNotificationHelper {

}
