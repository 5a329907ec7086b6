/*
 * Callback that receives whether the filtered tag list is empty after a search.
 */
package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

public interface OnEmptyViewListener
{
    void onEmptyStateChanged(boolean hidden);
}
