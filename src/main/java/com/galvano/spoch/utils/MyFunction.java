/*
 * Callback that maps a RowItem to a value of type T.
 */
package com.galvano.spoch.utils;

import com.galvano.spoch.utils.videos.RowItem;

public interface MyFunction<T, R> {
  T apply(RowItem t);
}
