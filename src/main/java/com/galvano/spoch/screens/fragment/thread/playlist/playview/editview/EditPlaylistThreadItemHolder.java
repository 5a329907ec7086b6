package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.graphics.Color;
import android.view.View;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistThreadItemHolder;

/**
 * Playlist row of the edit view. The content slides left to uncover the delete action, and the row
 * is highlighted while it is dragged or selected.
 */
public class EditPlaylistThreadItemHolder extends PlaylistThreadItemHolder {
    public View actionsView;
    public EditPlaylistVideosAdapter.OnActionClickedListener actionListener;

    public EditPlaylistThreadItemHolder(View itemView) {
        super(itemView);
        actionsView = itemView.findViewById(R.id.delete_button);
    }

    public void setHighlighted(boolean highlighted) {
        contentView.setBackgroundColor(highlighted ? Color.parseColor("#E3F2FD") : Color.WHITE);
    }
}
