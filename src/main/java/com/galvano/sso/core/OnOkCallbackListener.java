/*
 * Callback handed to the alert dialogs' positive-button listener; onOk takes no arguments.
 */
package com.galvano.sso.core;

public interface OnOkCallbackListener {
    public void onOk();
}
