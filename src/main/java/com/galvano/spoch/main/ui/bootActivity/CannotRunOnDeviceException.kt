/*
 * Exception type that can be created with or without a detail message.
 */
package com.galvano.spoch.main.ui.bootActivity

class CannotRunOnDeviceException: Exception {
  constructor(): super()
  constructor(message: String): super(message)
}
