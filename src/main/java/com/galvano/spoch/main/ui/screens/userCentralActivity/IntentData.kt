/*
 * Pairs an IntentAction with its OpenedIntent source; each subclass fixes type to its own source.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

sealed class IntentData constructor(val type: OpenedIntent, val action: IntentAction) {
    class PushNotification(data: IntentAction) : IntentData(OpenedIntent.PushNotification, data)
    class DeepLink(data: IntentAction) : IntentData(OpenedIntent.DeepLink, data)
}
