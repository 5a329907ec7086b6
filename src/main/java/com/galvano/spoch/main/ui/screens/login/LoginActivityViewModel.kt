package com.galvano.spoch.main.ui.screens.login

import androidx.lifecycle.ViewModel

/**
 * This is kept in a ViewModel so it survives configuration changes.
 */
class LoginActivityViewModel : ViewModel() {
    // Whether the SSO login screen has already been launched.
    var loginStarted = false
}
