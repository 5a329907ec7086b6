package com.galvano.spoch.main.ui.common

interface ActivityResultCallback<R> {
  /**
   * The result is nullable, so implementations must handle a null result.
   */
  fun onActivityResult(result: R?)
}
