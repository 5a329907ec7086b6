/*
 * Wraps a Context with an empty companion object; it defines no operations.
 */
package com.galvano.sso.core.session

import android.content.Context

internal class SessionDataMigrator(val context: Context) {
    companion object
}
