/*
 * Adapter for a tag list that can start with a header row for the annotation's creator and a
 * reply-count row, followed by one row per AnnotationAdapterItem. getReplyOffset decides how many
 * leading rows come before the items, and getItemCount, getItemViewType, onBindViewHolder and
 * removeItem all add or subtract that offset, so changing showHeader, replyExpanded or the
 * creator's annotation shifts every tag row's position. View types 1, 2 and 3 map to the header,
 * reply and tag holders. Each holder's applySelection restyles its row from the adapter's shared
 * selected and highlight flags, and removing a tag updates the list and reports the outcome
 * through itemClickListener.
 */
package com.galvano.spoch.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.OnItemActionListener;
import com.galvano.spoch.utils.PixelUtil;

import java.util.List;
import java.util.Objects;

public class ListTagsAdapter extends AbstractRecycleAdapter<AnnotationAdapterItem> {
    /**
     * Receiver of the removal callbacks in removeItem; it is read there without a null check, so
     * it must be set before a delete button can be pressed.
     */
    public AnnotationListViewAdapter.OnItemClickListener itemClickListener;

    /**
     * When true, the reply row becomes a second leading row if the creator's annotation shows a
     * reply tag, and the header switches to reply icons when the annotation has replies.
     */
    public boolean replyExpanded = false;
    /**
     * Turns the leading header row on; when set, creator must be non-null or binding position 0
     * throws.
     */
    public boolean showHeader = false;
    public final CreatorWrapper creator;

    /**
     * Shared selection state for all rows: it picks white or gray icons, text colors and
     * backgrounds, decides whether delete buttons show, and is passed to removeItem as
     * requestTagList.
     */
    public boolean selected;

    /**
     * topHighlighted selects the rounded-top header background; bottomHighlighted, on the next
     * line, selects the rounded-bottom name-box background.
     */
    public boolean topHighlighted;
    public boolean bottomHighlighted;

    /**
     * Text color for unselected rows in all three holders, parsed once when the class loads.
     */
    public static final int TRANSLUCENT_WHITE = Color.parseColor("#99FFFFFF");
    /**
     * Index handed unchanged to each itemClickListener callback in removeItem; this class only
     * reads it.
     */
    public int selectedIndex;

    /**
     * Passed to each HeaderHolder as its lastItem flag, which keeps the reply background off the
     * action row.
     */
    public final boolean showDivider;
    public final boolean showRemove;
    /**
     * Items whose rows are drawn highlighted; bindTagItem checks membership with contains, and
     * null means no item is highlighted.
     */
    public List selectedItems;
    public final DeviceInfo deviceInfo;
    /**
     * When true, every creator with a non-null user type has the profile group hidden, not only
     * creators whose type is other than Normal.
     */
    public final Boolean showAllUserTypes;

    public ListTagsAdapter(final Context context,
                           final List<AnnotationAdapterItem> items,
                           @Nullable final CreatorWrapper creator,
                           final OnItemActionListener<AnnotationAdapterItem> listener,
                           final boolean showRemove,
                           final boolean showDivider,
                           final DeviceInfo deviceInfo,
                           final Boolean showAllUserTypes) {
        super(context, items, listener);
        this.creator = creator;
        this.showRemove = showRemove;
        this.showDivider = showDivider;
        this.deviceInfo = deviceInfo;
        this.showAllUserTypes = showAllUserTypes;
    }

    /**
     * Inflates one of three layouts by the type from getItemViewType: 1 gives the header, 2 the
     * reply row, anything else a tag row whose holder gets showRemove to decide whether its delete
     * button can show.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            final View header = LayoutInflater.from(context)
                    .inflate(R.layout.item_selectable_tag_header, parent, false);
            holder = new HeaderHolder(header, deviceInfo, showDivider);
        } else if (viewType == 2) {
            final View replyHeader = LayoutInflater.from(context)
                    .inflate(R.layout.reply_layout, parent, false);
            holder = new ReplyViewHolder(replyHeader, deviceInfo);
        } else {
            final View view = LayoutInflater.from(context)
                    .inflate(R.layout.simple_tag_list_item, parent, false);
            holder = new TagViewHolder(view, showRemove);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Positions 0 and 1 are bound as header or reply rows only when the holder has the
        // matching class; otherwise the position is bound as a tag item.
        if (showHeader) {

            if (position == 0 && viewHolder instanceof HeaderHolder) {

                final HeaderHolder holder = (HeaderHolder) viewHolder;

                final View header = holder.container;
                final ImageView statusIcon = holder.statusIcon;
                final ImageView profileImage = holder.profileImage;
                final TextView nameText = holder.nameText;
                final View profileGroup = holder.profileGroup;
                final View actionRow = holder.actionRow;

                // Reply icons are used only when replies are expanded and the creator's annotation
                // has at least one reply; with 3 replies and replyExpanded false, the tagging icon
                // is shown.
                boolean showReply = replyExpanded && creator != null && creator.canvasAnnotation != null && creator.canvasAnnotation.getReplyCount() > 0;

                actionRow.setVisibility(showHeader ? View.VISIBLE : View.GONE);

                // A header row needs a creator.
                if (showHeader && creator == null) {
                    throw new IllegalStateException("creator has not been set");
                }

                if (selected) {
                    statusIcon.setImageResource(showReply ? R.drawable.ic_reply_place_white
                            : R.drawable.ic_tagging_place_white);
                } else {
                    statusIcon.setImageResource(showReply ? R.drawable.ic_reply_place_gray
                            : R.drawable.ic_tagging_place_gray);
                }

                // The profile group is hidden for a creator whose user type is not Normal (case
                // ignored), or for any typed user when showAllUserTypes is true; otherwise the
                // picture (empty URL when there is none) and name are shown. A creator without a
                // user only hides the group.
                if (showHeader && creator.user != null) {
                    if (creator.user.getUserType() != null &&
                            (!creator.user.getUserType().equalsIgnoreCase("Normal") || showAllUserTypes)) {
                        profileImage.setVisibility(View.GONE);
                        nameText.setVisibility(View.GONE);
                        profileGroup.setVisibility(View.GONE);
                    } else {
                        ImageUtil.loadImageWithErrorPlaceholder(creator.user.getPicture() != null ?
                                        creator.user.getPicture().getUrl() : "",
                                profileImage);
                        nameText.setText(creator.user.getName());
                        profileImage.setVisibility(View.VISIBLE);
                        nameText.setVisibility(View.VISIBLE);
                        profileGroup.setVisibility(View.VISIBLE);
                    }
                } else if (showHeader) {
                    profileGroup.setVisibility(View.GONE);
                }

                // The reply flag passed here is the reply tag's visibility, not the reply count
                // used for the icon above.
                holder.applySelection(
                        selected,
                        topHighlighted,
                        bottomHighlighted,
                        creator.canvasAnnotation != null && creator.canvasAnnotation.isReplyTagVisible(),
                        replyExpanded
                );

                // The whole row, the status icon and the profile group get TagItemClickListener
                // codes 1, 2 and 3; the reply row uses 0.
                holder.itemView.setOnClickListener(new TagItemClickListener(this, 1));

                holder.statusIcon
                        .setOnClickListener(new TagItemClickListener(this, 2));

                holder.profileGroup
                        .setOnClickListener(new TagItemClickListener(this, 3));
                return;
            }

            // The reply row exists only when getReplyOffset returns 2; its text formats the
            // annotation's reply count into the global_replyCount string, and the row is hidden
            // unless replyExpanded is set.
            if (position == 1 && viewHolder instanceof ReplyViewHolder) {
                final ReplyViewHolder replyHolder = (ReplyViewHolder) viewHolder;

                // Fails fast with a NullPointerException if the reply row is bound without a
                // creator.
                Objects.requireNonNull(creator);
                replyHolder.replyCountText.setText(String.format(
                        context.getString(R.string.global_replyCount), creator.canvasAnnotation.getReplyCount()));

                replyHolder.applySelection(selected);

                replyHolder.itemView.setOnClickListener(new TagItemClickListener(this, 0));

                replyHolder.itemView.setVisibility(replyExpanded ? View.VISIBLE : View.GONE);
                return;
            }

            // Tag rows sit after the leading rows, so the offset is subtracted: with header and
            // reply rows (offset 2), position 2 binds items[0].
            bindTagItem((TagViewHolder) viewHolder, ((AnnotationAdapterItem) items.get(position - getReplyOffset())));
        } else {
            bindTagItem((TagViewHolder) viewHolder, ((AnnotationAdapterItem) items.get(position)));
        }
    }

    /**
     * Adds the leading rows to the item count: 4 items with a header only give 5 rows, and with
     * header and reply row 6.
     */
    @Override
    public int getItemCount() {
        return showHeader ? items.size() + getReplyOffset() : items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        if (showHeader) {
            int reply = getReplyOffset();
            if (position == 0) {
                return 1;
            }

            if (position == 1 && reply == 2) {
                return 2;
            }
        }
        return 3;
    }

    /**
     * Binds one tag row: title text, an avatar that is hidden when the item has no user and loaded
     * from an empty URL when the user has no picture URL, the highlight state, and the click
     * handlers.
     */
    public void bindTagItem(final TagViewHolder holder, final AnnotationAdapterItem item) {
        holder.titleText.setText(item.text);

        if (item.user == null) {
            holder.avatarImage.setVisibility(View.GONE);
        } else {
            holder.avatarImage.setVisibility(View.VISIBLE);
            ImageUtil.loadImageWithErrorPlaceholder(item.user.getPicture() != null && !Strings.isNullOrEmpty(item.user.getPicture().getUrl()) ? item.user.getPicture().getUrl() : ""
                    , holder.avatarImage);
        }

        holder.itemView.setOnClickListener(new ActionClickListener(11, listener, item));
        // The row is drawn highlighted when the item appears in selectedItems; that membership
        // goes to the holder's second flag.
        holder.applySelection(selected, selectedItems != null && selectedItems.contains(item));

        // The whole row reports clicks to this adapter with action code 10, and the delete button
        // removes the item, passing the current selected flag as requestTagList.
        holder.itemView.setOnClickListener(
                new ActionClickListener(10, this, item));
        holder.deleteButton
                .setOnClickListener(v -> removeItem(holder, item, selected));
    }

    // Number of rows (header and reply row) shown before the tag items
    public int getReplyOffset() {
        // Without a header the offset is 0. With a header it is 1, or 2 when replyExpanded is set
        // and the reply tag is visible.
        if (showHeader) {
            // hasReply needs a creator with an annotation whose reply tag is visible; every check
            // after the first ends in 1, so only the first can give 2.
            boolean hasReply = creator != null && creator.canvasAnnotation != null && creator.canvasAnnotation.isReplyTagVisible();

            if (replyExpanded && hasReply) {
                return 2;
            }
            if (replyExpanded && creator != null && creator.canvasAnnotation != null) {
                return 1;
            }
            if (!replyExpanded && hasReply) {
                return 1;
            }
            if (!replyExpanded && !hasReply && creator != null && creator.canvasAnnotation != null) {
                return 1;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Turns the adapter position into a list index by subtracting the leading rows; a negative
     * result means a header or reply row, and nothing is removed. With header and reply row
     * present (offset 2), a delete tapped at adapter position 3 removes items[1].
     */
    public void removeItem(final TagViewHolder holder, final AnnotationAdapterItem item, final boolean requestTagList) {
        int position = holder.getBindingAdapterPosition() - getReplyOffset();
        if (position < 0) {
            return;
        }

        items.remove(position);
        // Four cases are tested in order, with && binding tighter than ||: selected with items
        // left or a header shown; selected with the list empty and no header; not selected with no
        // header and the list empty; anything else. Only the first and last cases send
        // RecyclerView removal notifications.
        if (requestTagList && items.size() > 0 || requestTagList && showHeader) {
            if (itemClickListener.hasSelection()) {
                int removedPosition = holder.getBindingAdapterPosition();
                // The removal is notified at the adapter position, header rows included, and every
                // row from there to the end is rebound so its position refreshes; removing
                // position 3 when 7 rows existed rebinds 3 rows (getItemCount 6 minus 3).
                notifyItemRemoved(removedPosition);
                notifyItemRangeChanged(removedPosition, getItemCount() - removedPosition);
                itemClickListener.onTagToggled(item, selectedIndex, true);
                itemClickListener.onTagsCleared();
            } else {
                itemClickListener.onTagToggled(item, selectedIndex, false);
                itemClickListener.onAddTagRequested();
                itemClickListener.onTagRemoved(selectedIndex);
                itemClickListener.onMoreClicked();
            }
        } else if (requestTagList) {
            if (itemClickListener.hasSelection()) {
                itemClickListener.onTagToggled(item, selectedIndex, true);
                itemClickListener.onTagRemoved(selectedIndex);
                itemClickListener.onTagsCleared();
            } else {
                itemClickListener.onTagToggled(item, selectedIndex, false);
                itemClickListener.onAddTagRequested();
                itemClickListener.onTagRemoved(selectedIndex);
                itemClickListener.onMoreClicked();
            }
        } else if (!showHeader && items.size() <= 0) {
            if (itemClickListener.hasSelection()) {
                itemClickListener.onTagToggled(item, selectedIndex, false);
                itemClickListener.onTagRemoved(selectedIndex);
                itemClickListener.onTagsCleared();
            } else {
                itemClickListener.onTagToggled(item, selectedIndex, false);
                itemClickListener.onTagRemoved(selectedIndex);
            }
        } else {
            // Same notifications as in the first case, here for a row that is not selected while
            // items remain or a header is shown.
            int removedPosition = holder.getBindingAdapterPosition();
            notifyItemRemoved(removedPosition);
            notifyItemRangeChanged(removedPosition, getItemCount() - removedPosition);
            itemClickListener.onTagToggled(item, selectedIndex, false);
        }
    }

    /**
     * Holds the header row's views and the two border heights read from dimension resources once
     * at construction, so applySelection only switches between them.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final ImageView statusIcon;
        public final ImageView profileImage;
        public final TextView nameText;
        public final View actionRow;
        public final View profileGroup;
        public final View dividerView;
        public final boolean isLastItem;
        public final int selectedHeight;
        public final int unselectedHeight;

        public HeaderHolder(final View view, final DeviceInfo deviceInfo, final boolean lastItem
        ) {
            super(view);
            container = view.findViewById(R.id.container);
            statusIcon = view.findViewById(R.id.status);
            profileImage = view.findViewById(R.id.profile_image);
            nameText = view.findViewById(R.id.name_text);
            profileGroup = view.findViewById(R.id.profile_group);
            actionRow = view.findViewById(R.id.action_row);
            dividerView = view.findViewById(R.id.dividerView);
            // When true, applySelection never gives the action row the reply background.
            isLastItem = lastItem;
            selectedHeight = view.getContext().getResources().getDimensionPixelOffset(R.dimen.list_tag_border_width_full);
            unselectedHeight = view.getContext().getResources().getDimensionPixelOffset(R.dimen.list_tag_border_width_empty);
        }

        /**
         * Sets equal top and bottom margins, in dp converted by PixelUtil.dpToPx, on the view's
         * existing layout params and returns that same object for the caller to set back;
         * applyMargins(true, nameBox, 4, 3) gives 4dp margins, and 3dp when not selected.
         */
        public static ViewGroup.MarginLayoutParams applyMargins(final Boolean selected, final View statusIcon, int selectedMargin, int unselectedMargin) {
            final ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) statusIcon.getLayoutParams());
            if (selected) {
                params.topMargin = (PixelUtil.dpToPx(SpochApplication.getInstance(),
                        selectedMargin));
                params.bottomMargin = (PixelUtil.dpToPx(SpochApplication.getInstance(),
                        selectedMargin));
            } else {
                params.topMargin = (PixelUtil.dpToPx(SpochApplication.getInstance(),
                        unselectedMargin));
                params.bottomMargin = (PixelUtil.dpToPx(SpochApplication.getInstance(),
                        unselectedMargin));
            }
            return params;
        }

        /**
         * The right margin is 0 only for a selected row showing the reply background; every other
         * case uses 4dp.
         */
        public ViewGroup.MarginLayoutParams applyRightMargin(final boolean selected, final boolean showReply) {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) actionRow.getLayoutParams();
            if (showReply) {
                if (selected) {
                    params.rightMargin = 0;
                } else {
                    params.rightMargin = PixelUtil.dpToPx(SpochApplication.getInstance(), 4);
                }
                return params;
            }
            params.rightMargin = PixelUtil.dpToPx(SpochApplication.getInstance(), 4);
            return params;
        }

        /**
         * Restyles the header for the current selection: text color, container and name-box
         * backgrounds, name-box margins and padding, status icon margins, action row background
         * and divider height.
         */
        public void applySelection(final boolean selected,
                                   final boolean topHighlighted,
                                   final boolean bottomHighlighted,
                                   final boolean showReply,
                                   boolean replyExpanded) {

            final View container = this.container;
            final ImageView statusIcon = this.statusIcon;
            final View actionRow = this.actionRow;
            final View dividerView = this.dividerView;
            final TextView nameText = this.nameText;
            final View nameBox = this.profileGroup;

            final int tagTextColor = selected ? Color.WHITE : TRANSLUCENT_WHITE;
            nameText.setTextColor(tagTextColor);

            // Container background by selected and topHighlighted: both give the rounded-both top
            // drawable, selected alone the active drawable, topHighlighted alone the gray
            // rounded-top one, and neither the normal one.
            if (selected && topHighlighted) {
                container.setBackground(AppCompatResources.getDrawable(container
                        .getContext(), R.drawable.annotation_tag_top_corners_rounded_both));
            } else if (selected) {
                container.setBackground(AppCompatResources.getDrawable(container
                        .getContext(), R.drawable.annotation_tag_bg_active));
            } else if (topHighlighted) {
                container.setBackground(AppCompatResources.getDrawable(container
                        .getContext(), R.drawable.annotation_tag_top_corners_rounded_gray));
            } else {
                container.setBackground(AppCompatResources.getDrawable(container
                        .getContext(), R.drawable.annotation_tag_bg_normal));
            }

            // The name box follows the same four-way choice, using bottomHighlighted and the
            // bottom-corner drawables.
            if (selected && bottomHighlighted) {
                nameBox.setBackground(AppCompatResources.getDrawable(nameBox
                        .getContext(), R.drawable.annotation_tag_bottom_corners_rounded_both));
            } else if (selected) {
                nameBox.setBackground(AppCompatResources.getDrawable(nameBox
                        .getContext(), R.drawable.annotation_tag_bottom_corners_active_rounded));
            } else if (bottomHighlighted) {
                nameBox.setBackground(AppCompatResources.getDrawable(nameBox
                        .getContext(), R.drawable.annotation_tag_bottom_corners_rounded_gray));
            } else {
                nameBox.setBackground(AppCompatResources.getDrawable(nameBox
                        .getContext(), R.drawable.annotation_tag_bottom_corners_normal_rounded));
            }

            nameBox.setLayoutParams(applyMargins(selected, nameBox, 4, 3));

            Boolean setActive = selected;
            // Name-box padding is 4dp left and 8dp right in both states; only the vertical padding
            // changes, 4dp when selected and 2dp otherwise.
            int paddingLeft = PixelUtil.dpToPx(SpochApplication.getInstance(), 4);
            int paddingRight = PixelUtil.dpToPx(SpochApplication.getInstance(), 8);
            int padding = PixelUtil.dpToPx(SpochApplication.getInstance(), 4);
            int unselectedPadding = PixelUtil.dpToPx(SpochApplication.getInstance(), 2);

            if (setActive) {
                nameBox.setPadding(paddingLeft, padding, paddingRight, padding);
            } else {
                nameBox.setPadding(paddingLeft, unselectedPadding, paddingRight, unselectedPadding);
            }

            statusIcon.setLayoutParams(applyMargins(selected, statusIcon, 2, 1));

            // The action row gets the white reply background only when the row is selected, the
            // reply tag is visible, replies are expanded and isLastItem is false; otherwise its
            // background is cleared with 0.
            if (showReply && !isLastItem && replyExpanded) {
                actionRow.setBackgroundResource(selected ? R.drawable.annotation_reply_white : 0);
                actionRow.setLayoutParams(applyRightMargin(selected, true));
            } else {
                actionRow.setBackgroundResource(0);
                actionRow.setLayoutParams(applyRightMargin(selected, false));
            }

            // The divider height switches between the full and empty border dimensions read in the
            // constructor.
            TagCellSelectionSize selectionSize = new TagCellSelectionSize(selectedHeight, unselectedHeight);
            ViewGroup.LayoutParams dividerParams = dividerView.getLayoutParams();
            if (selected) {
                dividerParams.height = selectionSize.selectedHeight;
            } else {
                dividerParams.height = selectionSize.unselectedHeight;
            }
            dividerView.setLayoutParams(dividerParams);

        }

    }

    /**
     * Holds a tag row's views; showDelete comes from the adapter's showRemove and gates the delete
     * button.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView avatarImage;
        public final View deleteButton;
        public final View selectionBar;
        public final int selectedHeight;
        public final int unselectedHeight;
        public final boolean showDelete;

        public TagViewHolder(final View itemView, final boolean showDelete) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
            avatarImage = itemView.findViewById(R.id.avatarImage);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            selectionBar = itemView.findViewById(R.id.selectionBar);
            this.showDelete = showDelete;
            selectedHeight = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.list_tag_border_width_full);
            unselectedHeight = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.list_tag_border_width_empty);
        }

        public static final int DEFAULT_VALUE = 0;

        /**
         * bottomHighlighted receives the selectedItems membership from bindTagItem. Selected and
         * highlighted give the rounded-both drawable, selected alone the active one, highlighted
         * alone the gray rounded-top one, and neither the normal one; the delete button shows only
         * when selected and showDelete are both true.
         */
        public void applySelection(final boolean selected, final boolean bottomHighlighted) {
            itemView.setBackground(AppCompatResources
                    .getDrawable(itemView.getContext(), selected && bottomHighlighted
                            ? R.drawable.annotation_tag_top_corners_rounded_both
                            : selected ? R.drawable.annotation_tag_bg_active
                            : bottomHighlighted ? R.drawable.annotation_tag_top_corners_rounded_gray
                            : R.drawable.annotation_tag_bg_normal));

            final int tagTextColor = selected ? Color.WHITE : TRANSLUCENT_WHITE;
            titleText.setTextColor(tagTextColor);

            final int visibility = selected && showDelete ? View.VISIBLE : View.GONE;
            deleteButton.setVisibility(visibility);

            TagCellSelectionSize selectionSize = new TagCellSelectionSize(selectedHeight, unselectedHeight);
            ViewGroup.LayoutParams params = selectionBar.getLayoutParams();
            if (selected) {
                params.height = selectionSize.selectedHeight;
            } else {
                params.height = selectionSize.unselectedHeight;
            }
            selectionBar.setLayoutParams(params);

        }
    }

    /**
     * Holds the reply-count row; the two border heights are read once here for the separator.
     */
    public static class ReplyViewHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final TextView replyCountText;
        public final TextView replyLabel;
        public final View separator;
        public final int selectedHeight;
        public final int unselectedHeight;

        public ReplyViewHolder(final View view, final DeviceInfo deviceInfo) {
            super(view);
            final ImageView icon = itemView.findViewById(R.id.icon);
            container = itemView.findViewById(R.id.replyTagLayout);
            replyCountText = itemView.findViewById(R.id.replyCount);
            replyLabel = itemView.findViewById(R.id.replyLabel);
            separator = itemView.findViewById(R.id.separator);
            selectedHeight = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.list_tag_border_width_full);
            unselectedHeight = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.list_tag_border_width_empty);
        }

        /**
         * Both texts turn white when selected, and the container switches between the reply list
         * background and the normal tag background.
         */
        public void applySelection(final boolean selected) {
            final int colorText = selected ? Color.WHITE : TRANSLUCENT_WHITE;
            replyCountText.setTextColor(colorText);
            final int labelText = selected ? Color.WHITE : TRANSLUCENT_WHITE;
            replyLabel.setTextColor(labelText);

            container.setBackgroundResource(selected ? R.drawable.annotation_reply_list
                    : R.drawable.annotation_tag_bg_normal);

            TagCellSelectionSize cellViewSize = new TagCellSelectionSize(selectedHeight, unselectedHeight);

            ViewGroup.LayoutParams params = separator.getLayoutParams();

            // The separator height switches between the two border dimensions, the same values the
            // header and tag rows use.
            if (selected) {
                params.height = cellViewSize.selectedHeight;
            } else {
                params.height = cellViewSize.unselectedHeight;
            }

            separator.setLayoutParams(params);

            // Selected padding is 6dp left, 8dp right and 5dp top and bottom; unselected padding
            // is 2dp on every side.
            Boolean setActive = selected;
            int paddingTop = PixelUtil.dpToPx(SpochApplication.getInstance(), 5);
            int padding = PixelUtil.dpToPx(SpochApplication.getInstance(), 2);
            int rightPadding = PixelUtil.dpToPx(SpochApplication.getInstance(), 8);
            int leftPadding = PixelUtil.dpToPx(SpochApplication.getInstance(), 6);

            if (setActive) {
                container.setPadding(leftPadding, paddingTop, rightPadding, paddingTop);
            } else {
                container.setPadding(padding, padding, padding, padding);
            }

        }
    }
}
