/*
 * Contract for view holders that react when attached or detached.
 */
package com.galvano.spoch.main.ui.common

interface LifeCycleAwareViewHolder {
  fun onAttach()
  fun onDetach()
}
