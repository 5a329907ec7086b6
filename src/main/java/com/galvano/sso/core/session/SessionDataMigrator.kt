package com.galvano.sso.core.session

import android.content.Context

internal class SessionDataMigrator(private val context: Context) {
    companion object
}
