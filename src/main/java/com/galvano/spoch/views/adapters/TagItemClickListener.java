/*
 * Routes a click to the itemClickListener of the owning ListTagsAdapter. kind picks the callback,
 * which gets the adapter's selectedIndex and, where it takes one, the adapter's creator. When no
 * listener is set, the click does nothing.
 */
package com.galvano.spoch.views.adapters;

import android.view.View;

public final class TagItemClickListener implements View.OnClickListener {

    public final int kind;

    public final ListTagsAdapter adapter;

    public TagItemClickListener(ListTagsAdapter listTagsAdapter, int kind)
    {
        this.kind = kind;
        adapter = listTagsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            // Any kind other than 0, 1 or 2 reports the creator as clicked.
            default: {
                AnnotationListViewAdapter.OnItemClickListener listener =
                        adapter.itemClickListener;
                if (listener != null)
                {
                    listener.onCreatorClicked(adapter.creator, adapter.selectedIndex);
                    return;
                }
                break;
            }
            case 2: {
                AnnotationListViewAdapter.OnItemClickListener listener =
                        adapter.itemClickListener;
                if (listener != null)
                {
                    listener.onReplyCountClicked(adapter.selectedIndex);
                    return;
                }
                break;
            }
            case 1: {
                AnnotationListViewAdapter.OnItemClickListener listener =
                        adapter.itemClickListener;
                if (listener != null)
                {
                    listener.onReplyRequested(adapter.selectedIndex);
                    return;
                }
                break;
            }
            // Kind 0 reports a creator change first. If the adapter's selected flag is false, it
            // then requests a reply for the same index through the same listener.
            case 0: {
                AnnotationListViewAdapter.OnItemClickListener listener =
                        adapter.itemClickListener;
                if (listener != null)
                {
                    int index = adapter.selectedIndex;
                    listener.onCreatorChanged(adapter.creator, index);
                    if (!adapter.selected)
                    {
                        adapter.itemClickListener.onReplyRequested(index);
                        return;
                    }
                }
                break;
            }
        }

    }
}
