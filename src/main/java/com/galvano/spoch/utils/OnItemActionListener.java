/*
 * Callback that receives the acted-on item as a plain Object.
 */
package com.galvano.spoch.utils;

public interface OnItemActionListener<T> {

  void onItemAction(Object item);
}
