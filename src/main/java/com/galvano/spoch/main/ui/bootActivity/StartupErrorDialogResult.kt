/*
 * Two possible outcomes of the startup error dialog: retry or terminate.
 */
package com.galvano.spoch.main.ui.bootActivity

enum class StartupErrorDialogResult {
  RETRY,
  TERMINATE
}
