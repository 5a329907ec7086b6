/*
 * Enumerates two error categories, network and unknown, for retriable failures.
 */
package com.galvano.spoch.main.ui.bootActivity

enum class RetriableTypeError {
  NETWORK,
  UNKNOWN;
}
