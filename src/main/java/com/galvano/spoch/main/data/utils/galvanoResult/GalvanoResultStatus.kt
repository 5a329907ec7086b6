package com.galvano.spoch.main.data.utils.galvanoResult

/**
 * Each value matches the GalvanoResult subclass that sets it.
 */
enum class GalvanoResultStatus {
  SUCCESS,
  ERROR,
  LOADING
}
