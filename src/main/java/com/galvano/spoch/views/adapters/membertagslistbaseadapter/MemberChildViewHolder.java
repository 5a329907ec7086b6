package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.lang.ref.WeakReference;

import rx.Subscription;

/**
 * One member row of an expandable member list. In an editable list the content slides left, by
 * at most swipeWidth, to reveal the edit, remove and more actions; in a selectable list a tap
 * toggles the member.
 */
public class MemberChildViewHolder extends ChildViewHolder {

    public final View contentView;
    public final TextView nameView;
    public final ImageView avatarView;
    public final View editButton;
    public final View deleteButton;
    public final View moreButton;
    /**
     * Selection mark; its drawable shows the checked state.
     */
    public final ImageView checkIcon;
    /**
     * Side strips that mark a member of a partly selected group.
     */
    public final View leftPanel;
    public final View rightPanel;

    public final WeakReference<Context> contextRef;
    @Nullable
    public final DeviceInfo deviceInfo;

    public UserTag userTag;
    public ExpandableGroup group;
    public boolean actionsRevealed;
    public boolean swipeEnabled;
    public Boolean showBadge;
    public int swipeWidth;
    public MemberTagsListBaseAdapter parentAdapter;
    public MemberTagsListBaseAdapter activeAdapter;
    public Subscription subscription;

    public MemberChildViewHolder(View itemView, WeakReference<Context> contextRef, @Nullable DeviceInfo deviceInfo) {
        super(itemView);
        this.contextRef = contextRef;
        this.deviceInfo = deviceInfo;
        contentView = itemView.findViewById(R.id.content_view);
        nameView = itemView.findViewById(R.id.lbl_name);
        avatarView = itemView.findViewById(R.id.img_avatar);
        editButton = itemView.findViewById(R.id.edit_action_button);
        deleteButton = itemView.findViewById(R.id.remove_action_button);
        moreButton = itemView.findViewById(R.id.btn_more);
        checkIcon = itemView.findViewById(R.id.isSelected);
        leftPanel = itemView.findViewById(R.id.left_panel);
        rightPanel = itemView.findViewById(R.id.right_panel);
    }

    /**
     * Does nothing when no subscription is set or it has already ended.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The mark shows only in a selectable list, checked or not.
     */
    public void applyIcon(boolean checked) {
        checkIcon.setVisibility(actionsRevealed ? View.VISIBLE : View.GONE);
        checkIcon.setSelected(checked);
    }

    /**
     * Single selection: the row and its mark take the selected state.
     */
    public void applyState(boolean selected) {
        contentView.setSelected(selected);
        applyIcon(selected);
    }

    /**
     * A tap on the avatar opens the member's profile through the edit screen, when there is one.
     */
    public void onItemEvent(MemberAdapterItem item) {
        EditMemberFragment fragment = parentAdapter != null ? parentAdapter.editMemberFragment : null;
        if (fragment != null) {
            fragment.onActionClicked(item.member);
        }
    }

    /**
     * With three or more columns in portrait the name takes the smaller text size.
     */
    public void updateLayout(int columnCount, boolean isPortrait) {
        nameView.setTextSize(isPortrait && columnCount > 2 ? 14f : 16f);
    }

    public final void slideTo(float x) {
        contentView.animate()
                .translationX(x)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .start();
    }

    /**
     * Touch handling of the row content. A tap toggles the member in a selectable list and opens
     * the profile otherwise; a horizontal drag slides the content while swiping is on.
     */
    public static final class SelectItemTouchListener implements View.OnTouchListener {
        public final MemberChildViewHolder holder;
        public final GestureDetector detector;
        @Nullable
        public final EditMemberFragment fragment;
        public final MemberAdapterItem item;
        private float startX;
        private float downRawX;

        public SelectItemTouchListener(MemberChildViewHolder holder, GestureDetector detector, @Nullable EditMemberFragment fragment, MemberAdapterItem item) {
            this.holder = holder;
            this.detector = detector;
            this.fragment = fragment;
            this.item = item;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (detector.onTouchEvent(event)) {
                MemberTagsListBaseAdapter adapter = holder.parentAdapter;
                if (adapter != null && adapter.isSelectable) {
                    adapter.toggleTag(holder);
                } else if (fragment != null) {
                    fragment.onActionClicked(item.member);
                }
                holder.slideTo(0);
                return true;
            }
            if (!holder.swipeEnabled) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = v.getX();
                    downRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dX = event.getRawX() - downRawX;
                    // Past an eighth of the width the list stops taking the gesture for a scroll.
                    if (Math.abs(dX) > holder.swipeWidth / 8f) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    v.setX(Math.max(-holder.swipeWidth, Math.min(0f, startX + dX)));
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Settles open when more than a third of the actions show, shut otherwise.
                    holder.slideTo(v.getX() < -holder.swipeWidth / 3f ? -holder.swipeWidth : 0f);
                    break;
            }
            return true;
        }
    }
}
