/*
 * Routes a click to one of five actions, picked by the integer kind fixed at construction, each
 * acting on the adapter and item the listener captured. Kind 0 forwards a popup menu item to its
 * adapter's click listener. Kind 1 moves the rooms list selection indicator and enables the
 * chooser's done button. Kind 2 removes a local video and notifies the adapter and its callback.
 * Kind 3 toggles a thread id in a selection list, and any other kind makes the clicked thread the
 * single selected playlist entry. The casts in onClick assume each kind was paired with the
 * matching adapter and item types.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.popupmenu.PopupMenuItem;
import com.galvano.spoch.screens.fragment.chooseroom.QueryTextConsumer;
import com.galvano.spoch.screens.fragment.home.rooms.RoomsListAdapter;
import com.galvano.spoch.screens.fragment.storageaccessfile.VideoListCallback;
import com.galvano.spoch.screens.fragment.storageaccessfile.adapter.LocalVideosAdapter;
import com.galvano.spoch.screens.fragment.storageaccessfile.adapter.VideoAdapterModel;
import com.galvano.spoch.screens.fragment.thread.playlist.addthread.SelectThreadAdapter;
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistAdapter;

import java.util.ArrayList;

/**
 * Click listener shared by several adapters; {@code kind} selects which action runs.
 */
public final class VideoPlaybackClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The first two constructors fix it at 1 and 0, the third takes
     * it from the caller, and any value outside 0 to 3 reaches the playlist branch.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Holds a view holder for kind 1, a popup menu item for kind 0, and the model passed to the
     * third constructor otherwise; onClick casts it according to kind.
     */
    public final Object item;
    /**
     * Adapter position captured when the listener was made; onClick uses it as-is, so it reflects
     * the list as it was at bind time.
     */
    public final int position;

    /**
     * Pairs the rooms adapter with the holder whose selected indicator onClick will show.
     */
    public VideoPlaybackClickListener(RoomsListAdapter roomsAdapter, RoomsListAdapter.HomeRoomHolder holder, int position, RoomItem roomItem) {
        super();
        this.kind = 1;
        this.adapter = (RecyclerView.Adapter)roomsAdapter;
        this.item = holder;
        this.position = position;
    }

    public VideoPlaybackClickListener(VideoPlaybackPopupMenuItemAdapter adapter, int position, PopupMenuItem item) {
        super();
        this.kind = 0;
        this.adapter = (RecyclerView.Adapter)adapter;
        this.position = position;
        this.item = (Object)item;
    }

    /**
     * General form used for kinds 2 and above. The caller must pass an adapter and model that
     * match the casts of the chosen branch, or onClick throws ClassCastException.
     */
    public VideoPlaybackClickListener(RecyclerView.Adapter adapter, BaseModel baseModel, int position, int kind) {
        super();
        this.kind = kind;
        this.adapter = adapter;
        this.item = baseModel;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0: {
                VideoPlaybackPopupMenuItemAdapter popupAdapter = (VideoPlaybackPopupMenuItemAdapter) this.adapter;
                PopupMenuItem popupMenuItem = (PopupMenuItem) this.item;
                // Delegates to the adapter's click listener with the stored position and item;
                // nothing else changes here.
                popupAdapter.clickListener.onItemClick(this.position, popupMenuItem);
                return;
            }
            case 1: {
                RecyclerView.Adapter roomsAdapter = this.adapter;
                RoomsListAdapter.HomeRoomHolder roomHolder = (RoomsListAdapter.HomeRoomHolder)this.item;
                // Selection is tracked only when the adapter has rooms; otherwise the click just
                // enables the done button below.
                if(((RoomsListAdapter)roomsAdapter).hasRooms) {
                    // Hides the indicator of the previously selected row so at most one indicator
                    // is visible, then records the new indicator and its position.
                    View previousImage = ((RoomsListAdapter)roomsAdapter).selectedImage;
                    if(previousImage != null) {
                        previousImage.setVisibility(View.GONE);
                    }

                    ImageView selectedIndicator = roomHolder.selectedIndicator;
                    ((RoomsListAdapter)roomsAdapter).selectedImage = selectedIndicator;
                    ((RoomsListAdapter)roomsAdapter).selectedPosition = this.position;
                    selectedIndicator.setVisibility(View.VISIBLE);
                }

                // With a null chooser there is no fragment to update, so the button step is
                // skipped.
                QueryTextConsumer chooser = ((RoomsListAdapter)roomsAdapter).chooser;
                if(chooser != null) {
                    chooser.fragment.doneButton.setEnabled(true);
                }
                return;
            }
            case 2: {
                RecyclerView.Adapter videosAdapter = this.adapter;
                VideoAdapterModel videoModel = (VideoAdapterModel) this.item;
                LocalVideosAdapter localVideosAdapter = (LocalVideosAdapter) videosAdapter;
                ArrayList videos = localVideosAdapter.videos;
                // Removes by object equality, not by index, so the stored position must still
                // match where the model sat.
                videos.remove(videoModel);
                int removedPosition = this.position;
                localVideosAdapter.notifyItemRemoved(removedPosition);
                // Rebinds every item from the removed index to the end, because their positions
                // shifted down by one. For example, removing index 2 from five items leaves four
                // and rebinds the two items at 2 and 3.
                localVideosAdapter.notifyItemRangeChanged(removedPosition, videos.size() - removedPosition);
                VideoListCallback videoListCallback = localVideosAdapter.videoListCallback;
                if(videoListCallback != null) {
                    // Passes the adapter's own list, already without the removed video.
                    videoListCallback.onVideosChanged(videos);
                }
                // Triggers a full rebind once the last video is gone.
                if(videos.isEmpty()) {
                    localVideosAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                RecyclerView.Adapter threadAdapter = this.adapter;
                com.galvano.spoch.models.threads.Thread thread = (com.galvano.spoch.models.threads.Thread) this.item;
                ArrayList selectedIds = ((SelectThreadAdapter)threadAdapter).selectedIds;
                // Toggles membership by id, so clicking a thread twice leaves it unselected; only
                // the clicked row is rebound afterwards.
                if(selectedIds.contains(thread.getId())) {
                    selectedIds.remove(thread.getId());
                } else {
                    selectedIds.add(thread.getId());
                }

                ((SelectThreadAdapter)threadAdapter).notifyItemChanged(this.position);
                return;
            }
            default: {
                RecyclerView.Adapter playlistAdapter = this.adapter;
                // The clicked thread becomes the only selection. The old row, if any, is rebound
                // before the new row at the stored position.
                com.galvano.spoch.models.threads.Thread clickedThread = (com.galvano.spoch.models.threads.Thread)this.item;
                ArrayList playlistItems = ((SelectPlaylistAdapter)playlistAdapter).items;
                com.galvano.spoch.models.threads.Thread previousThread = ((SelectPlaylistAdapter)playlistAdapter).selectedThread;
                // The old row needs redrawing only when a different thread was selected before;
                // clicking the current selection just rebinds that row.
                if(previousThread != null && previousThread != clickedThread) {
                    int previousIndex = 0;
                    // Linear search for the previous selection by id. For example, with three
                    // items and no match, the index reaches 3 and becomes -1, so no old row is
                    // refreshed.
                    while(previousIndex < playlistItems.size()) {
                        if(((SelectPlaylistAdapter)playlistAdapter).selectedThread.getId().equals(((com.galvano.spoch.models.threads.Thread)playlistItems.get(previousIndex)).getId())) {
                            break;
                        }

                        ++previousIndex;
                    }
                    
                    if (previousIndex == playlistItems.size()) {
                        previousIndex = -1;
                    }
                    
                    if(previousIndex != -1) {
                        ((SelectPlaylistAdapter)playlistAdapter).notifyItemChanged(previousIndex);
                    }
                }

                ((SelectPlaylistAdapter)playlistAdapter).selectedThread = clickedThread;
                ((SelectPlaylistAdapter)playlistAdapter).notifyItemChanged(this.position);
                return;
            }
        }
    }
}
