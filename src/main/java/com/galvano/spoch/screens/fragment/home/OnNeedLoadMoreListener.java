/*
 * Interface with no methods, so implementing it adds no behavior.
 */
package com.galvano.spoch.screens.fragment.home;

public interface OnNeedLoadMoreListener {
}
