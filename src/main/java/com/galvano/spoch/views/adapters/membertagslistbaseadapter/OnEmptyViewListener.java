/*
 * Callback the member adapter invokes after each filter result, passing true when empty.
 */
package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

public interface OnEmptyViewListener {
    void onEmptyStateChanged(boolean isEmpty);
}
