/*
 * Single-method interface, so a lambda can receive the possibly null result.
 */
package com.galvano.spoch.main.ui.common

fun interface ActivityResultCallback<R> {
  fun onActivityResult(result: R?)
}
