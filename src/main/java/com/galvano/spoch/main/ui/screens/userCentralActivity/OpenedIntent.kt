/*
 * Which path produced an IntentData; each IntentData subclass sets its own.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

enum class OpenedIntent {
    DeepLink,
    PushNotification
}
