/*
 * Shows a list of pause timer entries. Each entry is a card with an on/off switch, a number picker
 * from 1 to 30 and a collapsible section. Binding copies each AutoplayTimeExtended's autoplayTime,
 * isEnabled and isExpanded into the holder, then attaches listeners that receive this adapter and
 * the position. toggleExpansion animates the section open or closed and records the new state in
 * isExpanded, so a later rebind restores it. All rows share the single collapsedHeight measured
 * when a view holder is created.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings.TagOffsetCheckedChangeListener;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings.TagOffsetValueChangeListener;

import java.util.ArrayList;

public class PauseTimerPopupMenuAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position in every bind and in toggleExpansion. It starts empty, so the
     * list shows nothing until it is filled.
     */
    public ArrayList<AutoplayTimeExtended> items = new ArrayList<>();
    public SaveButtonStateCallable saveCallback = null;

    public final TextView headerText;
    /**
     * Height of the expandable section at its first layout. Every row shares it, each newly
     * created view holder overwrites it, and it is 0 until the first measurement.
     */
    public int collapsedHeight;

    public PauseTimerPopupMenuAdapter(TextView headerText) {
        this.headerText = headerText;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_popupmenu_pause_timer_item,
            parent, false);

        // Measuring is skipped when the inflated layout has no expandable section.
        View expandableLayout = inflate.findViewById(R.id.expandableLayout);

        if(expandableLayout != null) {
            ViewTreeObserver observer = expandableLayout.getViewTreeObserver();
            // Measure the expanded height once, then start collapsed
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Reads the height while the section is still visible, stops listening so
                    // later layouts of this view do not overwrite it, then hides the section so
                    // new rows start collapsed.
                    collapsedHeight = expandableLayout.getHeight();
                    ViewTreeObserver observer = expandableLayout.getViewTreeObserver();
                    observer.removeOnGlobalLayoutListener(this);
                    expandableLayout.setVisibility(View.GONE);
                }
            };
            observer.addOnGlobalLayoutListener(listener);
        }

        return new PopupMenuPauseTimerItemHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderView, final int position) {

        if (holderView instanceof PopupMenuPauseTimerItemHolder) {
            final PopupMenuPauseTimerItemHolder itemHolder = (PopupMenuPauseTimerItemHolder)holderView;
            final NumberPicker picker = itemHolder.timePicker;

            final SwitchMaterial enabledSwitch = itemHolder.enabledSwitch;

            if(picker != null) {

                // setValue clamps to the picker's 1 to 30 range set in the holder, so a stored 0
                // shows as 1.
                picker.setValue(items.get(position).autoplayTime);
            }

            if(itemHolder.valueText != null && picker != null) {
                // The text mirrors the picker after clamping, not the raw stored value.
                String string = Integer.toString(picker.getValue());
                itemHolder.valueText.setText(string);
            }

            if (enabledSwitch != null) {

                // Clearing the listener first keeps setChecked from firing the previous row's
                // listener when a recycled holder is rebound.
                enabledSwitch.setOnCheckedChangeListener(null);
                enabledSwitch.setChecked(items.get(position).isEnabled);

                enabledSwitch.setOnCheckedChangeListener(new TagOffsetCheckedChangeListener(this, position, 1));
            }


            // Restore the expanded state of the item
            if(items.get(position).isExpanded) {
                // Posted so it runs after layout, when the section's height can be read. It
                // animates from collapsedHeight to the current height over 200 ms and shows the
                // collapsed-menu icon.
                itemHolder.itemView.post(() -> {
                    itemHolder.expandableLayout.setVisibility(View.VISIBLE);
                    ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, itemHolder.expandableLayout.getHeight());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            itemHolder.expandableLayout.setAlpha(1f);
                            // Each frame writes the animated value straight into the layout height
                            // and requests a new layout pass.
                            itemHolder.expandableLayout.getLayoutParams().height = value;
                            itemHolder.expandableLayout.requestLayout();
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            itemHolder.icon.setImageResource(R.drawable.icon_menu_collapsed);
                            itemHolder.expandableLayout.setVisibility(View.VISIBLE);
                            itemHolder.expandableLayout.animate().alpha(1f).setDuration(300);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });

                    animator.setDuration(200);
                    animator.start();
                });
            } else if(itemHolder.expandableLayout != null) {
                // A recycled holder may still show an expanded section, so the collapsed state and
                // icon are applied explicitly.
                itemHolder.expandableLayout.setVisibility(View.GONE);
                if(itemHolder.icon != null) {
                    itemHolder.icon.setImageResource(R.drawable.icon_menu_expanded);
                }
            }

            // Clicks on the row and on the section both go to PauseTimerItemClickListener, told
            // apart by the last argument, 0 or 1.
            if(itemHolder.contentLayout != null) {
                itemHolder.contentLayout.setOnClickListener(new PauseTimerItemClickListener(this, itemHolder,
                    position, 0));
            }

            if(itemHolder.expandableLayout != null) {
                itemHolder.expandableLayout.setOnClickListener(new PauseTimerItemClickListener(this, itemHolder,
                    position, 1));
            }

            if(picker != null) {

                // Value changes go to TagOffsetValueChangeListener with this adapter, the holder,
                // the position and the last argument 1.
                picker.setOnValueChangedListener(new TagOffsetValueChangeListener(this, itemHolder, position, 1));
            }

            if(picker != null && itemHolder.cardView != null) {
                // Outline the card while the picker is being scrolled
                picker.setOnScrollListener(new NumberPicker.OnScrollListener() {
                    @Override
                    public void onScrollStateChange(NumberPicker view, int scrollState) {
                        // Shows a size_2dp stroke while the picker is touched or flinging, and
                        // removes it when the picker goes idle.
                        switch (scrollState) {
                            case SCROLL_STATE_FLING:
                            case SCROLL_STATE_TOUCH_SCROLL:
                                itemHolder.cardView.setStrokeWidth(SpochApplication.getInstance()
                                    .getResources().getDimensionPixelSize(R.dimen.size_2dp));
                                break;
                            case SCROLL_STATE_IDLE:
                                itemHolder.cardView.setStrokeWidth(0);
                                break;
                        }
                    }
                });
            }
        }

    }

    /**
     * Chooses the direction from the section's current visibility. When the section is gone, it
     * animates from -100 to collapsedHeight over 200 ms. Otherwise it animates from the current
     * height to -100 over 300 ms and hides the section at the end. HolderHeightAnimator does the
     * per-frame work, given 0 or 1 for the direction.
     */
    public final void toggleExpansion(PopupMenuPauseTimerItemHolder holder, int position) {

        // -1 means nothing was animated, so isExpanded stays unchanged when the holder has no
        // expandable section.
        int show = -1;
        if(holder.expandableLayout != null) {
            if(holder.expandableLayout.getVisibility() == View.GONE) {
                show = 1;
                ValueAnimator animator = ValueAnimator.ofInt(-100, collapsedHeight);
                animator.addUpdateListener(new HolderHeightAnimator(holder, 0));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        holder.icon.setImageResource(R.drawable.icon_menu_collapsed);
                        // Made visible at the start so both the height animation and the fade-in
                        // show from the first frame.
                        holder.expandableLayout.setVisibility(View.VISIBLE);
                        holder.expandableLayout.animate().alpha(1f).setDuration(300);
                    }
                });

                animator.setDuration(200);
                animator.start();
            } else {
                show = 0;
                ValueAnimator animator = ValueAnimator.ofInt(holder.expandableLayout.getHeight(), -100);
                animator.addUpdateListener(new HolderHeightAnimator(holder, 1));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        holder.icon.setImageResource(R.drawable.icon_menu_expanded);
                        holder.expandableLayout.animate().alpha(0f).setDuration(300);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hidden only after the animation ends, so the shrink and fade-out can
                        // play first.
                        holder.expandableLayout.setVisibility(View.GONE);
                    }
                });

                animator.setDuration(300);
                animator.start();
            }
        }

        if(show != -1) {
            boolean resultExpanded = false;
            if(show == 1) {
                resultExpanded = true;
            } else {
                resultExpanded = false;
            }
            // Stored per item so onBindViewHolder restores the same state after scrolling.
            this.items.get(position).isExpanded = resultExpanded;
        }
    }

    /**
     * Looks up its views by id once; any of them may be null if the layout lacks it, which is why
     * binding checks each one.
     */
    public static class PopupMenuPauseTimerItemHolder extends RecyclerView.ViewHolder
    {

    public final ImageView icon;
    public final NumberPicker timePicker;
    public final SwitchMaterial enabledSwitch;
    public final TextView valueText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout expandableLayout;
    public final MaterialCardView cardView;

    public PopupMenuPauseTimerItemHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.icon);
        valueText = itemView.findViewById(R.id.valueText);
        enabledSwitch = itemView.findViewById(R.id.enabledSwitch);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        expandableLayout = itemView.findViewById(R.id.expandableLayout);
        timePicker = itemView.findViewById(R.id.timePicker);
        cardView = itemView.findViewById(R.id.cardView);

        if(timePicker != null) {
            // Range 1 to 30 without wrapping, so scrolling stops at either end instead of going
            // from 30 back to 1.
            timePicker.setMaxValue(30);
            timePicker.setMinValue(1);

            timePicker.setWrapSelectorWheel(false);
        }
    }
}
}
