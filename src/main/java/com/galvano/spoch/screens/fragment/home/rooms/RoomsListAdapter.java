/*
 * Feeds a RecyclerView with room rows, or with one placeholder row when the list is empty.
 * getItemCount and getItemViewType decide the placeholder together: an empty list counts as one
 * item, and the loading flag picks whether it is the loading row or the empty state.
 * onCreateViewHolder inflates the layout for each type, and onBindViewHolder fills only room rows,
 * wiring each row's click to a VideoPlaybackClickListener and marking the row at selectedPosition.
 */
package com.galvano.spoch.screens.fragment.home.rooms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.adapter.DisposableViewHolder;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackClickListener;
import com.galvano.spoch.screens.fragment.chooseroom.QueryTextConsumer;
import com.galvano.spoch.screens.fragment.home.LoadingHolder;
import com.galvano.spoch.utils.ImageUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


public class RoomsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for a room row, the loading row and the empty-state row; onCreateViewHolder
     * inflates the matching layout and throws on any other value.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_LOADING = 3;
    private static final int TYPE_NO_ROOMS = 2;

    public final Context context;
    public final ArrayList rooms;

    /**
     * Only the row at this position shows the selected indicator, and NO_POSITION marks no row.
     * Each bind compares against it, so a change shows only once the affected rows are rebound.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public ImageView selectedImage = null;

    // While unset an empty list shows the loading row, once set it shows the empty state
    public final AtomicBoolean  loading = new AtomicBoolean(false);

    public boolean hasRooms = false;

    public QueryTextConsumer chooser;

    public interface OnClickListener {
    }

    public RoomsListAdapter(Context context) {
        this.context = context;
        rooms = new ArrayList();
        hasRooms =false;
    }

    public static class HomeRoomHolder extends DisposableViewHolder  {

        public final ImageView image;
        public final TextView title;
        public final TextView description;
        public final ImageView selectedIndicator;

        public HomeRoomHolder(View itemView) {
            super(itemView);
            selectedIndicator = itemView.findViewById(R.id.room_selected);
            image = itemView.findViewById(R.id.home_image);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }

    }

    public static class EmptyRoomHolder extends RecyclerView.ViewHolder {

        public EmptyRoomHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * With rooms present every position is a room row; with none, the single placeholder's type
     * follows the loading flag, e.g. an empty list with the flag set gives TYPE_NO_ROOMS.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NORMAL;
        if (rooms.size() <= 0) {
            if (loading.get()) {
                type = TYPE_NO_ROOMS;
            } else {
                type = TYPE_LOADING;
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_NORMAL) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.home_row_item,parent,false);
            holder = new HomeRoomHolder(itemView);
        } else if (viewType == TYPE_NO_ROOMS) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.empty_room,parent,false);
            holder = new EmptyRoomHolder(itemView);
        } else if (viewType == TYPE_LOADING) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.loading_holder,parent,false);
            holder = new LoadingHolder(itemView);
        } else {
            throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only room rows need data; the loading and empty rows are shown just as inflated.
        if (holder instanceof HomeRoomHolder) {
            final HomeRoomHolder homeHolder = (HomeRoomHolder) holder;

            final RoomItem room = (RoomItem) rooms.get(position);

            // Unsubscribe runs before the new room is bound, so it acts on what the recycled
            // holder held from its earlier position.
            homeHolder.unsubscribe();

            ImageUtil.loadImageIntoView(room.getImageUrl(), homeHolder.image);

            homeHolder.title.setText(room.getTitle());
            homeHolder.description.setText(room.getDescription());

            // The listener gets the position and room captured at this bind, so it reflects the
            // row as bound now.
            homeHolder.itemView.setOnClickListener(new VideoPlaybackClickListener(this,
                    homeHolder,
                    position,
                    room));

            boolean selected = (position == selectedPosition);
            // Visibility is set both ways on every bind, because a recycled holder would otherwise
            // keep the indicator from a previous row.
            homeHolder.selectedIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        int size = rooms.size();
        // An empty list still reports one item so the placeholder row appears: zero rooms gives a
        // count of 1, and three rooms give 3.
        if (size <= 0) {
            size = 1;
        }

        return size;
    }
}
