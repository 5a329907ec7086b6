/*
 * Adapts the click callbacks of both popup menu adapters into Result objects and hands each one to
 * the fragment, which publishes it and dismisses the dialog.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import com.galvano.spoch.models.popupmenu.PopupMenuItem;

public final class PopupMenuTouchForwarder implements
        VideoPlaybackPopupMenuItemAdapter.MenuItemAdapterClickListener,
        VideoPlaybackPopupMenuSettingsItemAdapter.OnPopupMenuSettingsItemTouchListener
{

    public final VideoPlaybackPopupMenuDialogFragment fragment;

    public PopupMenuTouchForwarder(VideoPlaybackPopupMenuDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, PopupMenuItem item)
    {
        // PopupMenuItemTouch keeps only the item; the position given to its constructor is not
        // stored.
        VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch result = new VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch(
                position,
                item
        );

        fragment.dispatchResult(result);
    }

    @Override
    public void onSettingsItemTouch(int position)
    {
        // Only the row position is reported for settings rows, so listeners map the index back to
        // a setting themselves.
        VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch result = new VideoPlaybackPopupMenuDialogFragment.PopupMenuSettingsItemTouch(
                position
        );

        fragment.dispatchResult(result);
    }
}
