/*
 * Binds team members to swipeable rows in the member search dialog. It keeps two lists,
 * displayedItems and allItems, which the dialog fills; rows and the item count come only from
 * allItems. Each bound row gets its avatar and name, a swipe width based on the device type, a
 * shared tap detector, and click listeners for its more, checked and selection controls. Its
 * content is also animated back to the unswiped position.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.helper.SingleTapConfirm;
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberViewHolder;
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.OnMemberViewTouchHandle;

import java.util.ArrayList;

/**
 * Swipeable member list adapter of the member search dialog
 */

public class MemberSearchAdapter extends RecyclerView.Adapter<MemberViewHolder> implements OnMemberViewTouchHandle {

    public interface OnActionClickedListener {
    }

    /**
     * Filled by the dialog together with allItems, but this adapter never reads it for binding.
     */
    public final ArrayList<TeamMemberResource> displayedItems;

    // The members shown in the list
    public final ArrayList<TeamMemberResource> allItems;

    public final GestureDetector gestureDetector;

    public View emptyView;

    /**
     * Copied into each row's swipeEnabled on bind, so a change reaches only rows bound afterwards.
     */
    public boolean editable;

    /**
     * Swipe distance in pixels: three times a dimension that depends on whether the device is a
     * tablet.
     */
    public final int swipeOffset;

    public final Context context;

    public MemberSearchDialog dialog;

    public MemberSearchAdapter(final Context context, final DeviceInfo deviceInfo) {
        super();

        this.context = context;
        this.displayedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        // A single detector is shared by all rows.
        this.gestureDetector = new GestureDetector(context, new SingleTapConfirm());

        if (deviceInfo.isTablet) {
            this.swipeOffset = context.getResources().getDimensionPixelOffset(2131166821) * 3;
        } else {
            this.swipeOffset = context.getResources().getDimensionPixelOffset(2131166820) * 3;
        }
    }

    @Override
    public final MemberViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558714, viewGroup, false);
        return new MemberViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final MemberViewHolder vh, final int i) {
        MemberViewHolder viewHolder = vh;
        // Rows are read from allItems, which matches getItemCount.
        TeamMemberResource item = allItems.get(i);

        // Unsubscribing from the previous one
        viewHolder.unsubscribe();

        // When the user has no picture, the image loader gets an empty string instead of null.
        String pictureUrl = "";
        if (item.getUser().getPicture() != null)
            pictureUrl = item.getUser().getPicture().getUrl();

        ImageUtil.loadImageIntoView(pictureUrl, viewHolder.avatarView);

        viewHolder.nameView.setText(item.getUser().getName());

        viewHolder.setSwipeListener(gestureDetector);
        viewHolder.swipeWidth = swipeOffset;

        viewHolder.searchAdapter = this;
        // Set event listeners
        viewHolder.moreButton.setOnClickListener(new MemberActionListener(this, item, 0));
        viewHolder.checkedBadge.setOnClickListener(new MemberActionListener(this, item, 1));
        viewHolder.selectionBadge.setOnClickListener(new MemberActionListener(this, item, 2));

        viewHolder.swipeEnabled = editable;

        // Rows are recycled, so the content slides back to zero offset, undoing a swipe left over
        // from the member bound before.
        viewHolder.contentView.animate()
                .translationX(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .start();

        // The icon, edit and remove controls are hidden on every bind, whatever the editable
        // state.
        viewHolder.iconView.setVisibility(View.GONE);
        viewHolder.editButton.setVisibility(View.GONE);
        viewHolder.removeButton.setVisibility(View.GONE);

    }

    @Override
    public final int getItemCount() {
        return allItems.size();
    }
}
