/*
 * Declares a single callback to run when something is dismissed.
 */
package com.galvano.spoch.utils

interface OnDismissClickListener {
    fun onDismiss()
}
