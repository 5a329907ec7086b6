/*
 * Lists pause timers, each row showing an entered value, an enable switch and a collapsible bottom
 * area with a number picker from 1 to 30. Edits write straight into the shared timers list and
 * enable the apply button; nothing is saved here. Each new row measures its bottom area once after
 * its first layout, stores the height in one field shared by all rows, then hides the area;
 * tapping either area animates the height between that value and -100 and fades the area in or
 * out. The timers field must be assigned before the list asks for its item count.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;

import java.util.ArrayList;

public class PopupMenuPauseTimerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static class PopupMenuPauseTimerItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.expand_arrow_icon) ImageView mExpandArrow;
    @BindView(R.id.pause_timer_entered_value_text) TextView mEnteredValue;
    @BindView(R.id.toggle_button) SwitchMaterial mValueEnabled;
    @BindView(R.id.item_top_area) ConstraintLayout mItemHolderTopArea;
    @BindView(R.id.item_bottom_area) ConstraintLayout mItemHolderBottomArea;
    @BindView(R.id.number_picker_timer_value) NumberPicker mNumberPickerTimerValue;
    @BindView(R.id.number_picker_container_view) MaterialCardView mNumberPickerContainer;

    public PopupMenuPauseTimerItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Blocking descendant focus keeps the picker's text field from taking focus, so turning the
      // wheel does not raise the keyboard.
      mNumberPickerTimerValue.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
      mNumberPickerTimerValue.setMaxValue(30);
      mNumberPickerTimerValue.setMinValue(1);
      mNumberPickerTimerValue.setWrapSelectorWheel(false);
    }

  }

  /**
   * One value for all rows, overwritten by each inflated row's first layout; an expand started
   * before any row has laid out animates towards 0.
   */
  private int bottomAreaHeight;
  /**
   * Enabled on any value or switch change so the user can apply; this adapter never disables it.
   */
  TextView applyButton;
  public ArrayList<AutoplayTime> timers;

  public PopupMenuPauseTimerAdapter(TextView applyButton) {
    this.applyButton = applyButton;
  }

  /**
   * Each frame of the expand sets the bottom area's height to the animated value.
   */
  private static void expandAnimationUpdate(PopupMenuPauseTimerItemHolder holder, ValueAnimator animator) {

    int itemHeight = (int) animator.getAnimatedValue();
    ViewGroup.LayoutParams bottomAreaLayoutParams = holder.mItemHolderBottomArea.getLayoutParams();
    bottomAreaLayoutParams.height = itemHeight;
    holder.mItemHolderBottomArea.setLayoutParams(bottomAreaLayoutParams);
    ViewGroup.LayoutParams numberPickerContainerLayoutParams = holder.mNumberPickerContainer.getLayoutParams();
    holder.mNumberPickerContainer.setLayoutParams(numberPickerContainerLayoutParams);
  }

  private static void collapseAnimationUpdate(PopupMenuPauseTimerItemHolder holder, ValueAnimator animator) {

    int itemHeight = (int) animator.getAnimatedValue();
    ViewGroup.LayoutParams layoutParams = holder.mItemHolderBottomArea.getLayoutParams();
    layoutParams.height = itemHeight;
    holder.mItemHolderBottomArea.setLayoutParams(layoutParams);

  }

  private void onTopAreaClick(PopupMenuPauseTimerItemHolder holder, View view) {
    toggleBottomArea(holder);
  }

  private void onBottomAreaClick(PopupMenuPauseTimerItemHolder holder, View view) {
    toggleBottomArea(holder);
  }

  /**
   * index is the position captured at bind time, so the change goes to that list entry, and the
   * display text mirrors the new picker value.
   */
  private void onTimerValueChanged(PopupMenuPauseTimerItemHolder holder, int index, NumberPicker numberPicker, int oldValue, int newValue) {
    holder.mEnteredValue.setText(Integer.toString(newValue));
    timers.get(index).setAutoplayTime(newValue);
    applyButton.setEnabled(true);
  }

  private void onTimerEnabledChanged(int index, CompoundButton compoundButton, boolean b) {
    timers.get(index).setEnabled(b);
    applyButton.setEnabled(true);
  }

  private void bindEnabledSwitch(SwitchMaterial switchView, int index){
    // Each bind replaces the previous listener, so a recycled switch writes only to the timer at
    // its current index.
    switchView.setOnCheckedChangeListener((a, b) ->{this.onTimerEnabledChanged(index, a, b);});
  }

  @Override
  public int getItemCount() {
    return timers.size();
  }

  private void toggleBottomArea(PopupMenuPauseTimerItemHolder holder) {

    if (holder.mItemHolderBottomArea != null) {

      // GONE means collapsed; expanding makes the area visible at animation start and fades it in
      // over 300 ms while the height grows over 200 ms.
      if (holder.mItemHolderBottomArea.getVisibility() == View.GONE) {

        ValueAnimator animator = ValueAnimator.ofInt(-100, bottomAreaHeight);
        animator.addUpdateListener((animator1) -> {this.expandAnimationUpdate(holder, animator1);});

        animator.addListener(new AnimatorListenerAdapter() {

          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            holder.mExpandArrow.setImageResource(R.drawable.icon_arrow_down);
            holder.mItemHolderBottomArea.setVisibility(View.VISIBLE);
            holder.mItemHolderBottomArea.animate().alpha(1).setDuration(300);
          }

        });

        animator.setDuration(200);
        animator.start();

      } else {

        // Collapsing starts from the area's current laid-out height; the area is set GONE only
        // when the 300 ms animation ends, so it stays laid out while it shrinks.
        ValueAnimator animator = ValueAnimator.ofInt(holder.mItemHolderBottomArea.getHeight(), -100);
        animator.addUpdateListener((animator1) -> {this.collapseAnimationUpdate(holder, animator1);});

        animator.addListener(new AnimatorListenerAdapter() {

          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            holder.mExpandArrow.setImageResource(R.drawable.icon_arrow_up);
            holder.mItemHolderBottomArea.animate().alpha(0).setDuration(300);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            holder.mItemHolderBottomArea.setVisibility(View.GONE);

          }
        });

        animator.setDuration(300);
        animator.start();
      }
    }
  }

  private void bindTimerItem(PopupMenuPauseTimerItemHolder holder, int position) {

    // With wrapping off, NumberPicker clamps the stored time into 1..30, so a stored 45 shows 30;
    // the text is read back from the picker so it matches the wheel.
    holder.mNumberPickerTimerValue.setValue((timers.get(position).getAutoplayTimer()));
    holder.mEnteredValue.setText(Integer.toString(holder.mNumberPickerTimerValue.getValue()));
    // The old listener is removed before setChecked because a recycled holder still carries the
    // listener of its previous position, which would otherwise write this row's state into that
    // timer and enable the apply button.
    holder.mValueEnabled.setOnCheckedChangeListener(null);
    holder.mValueEnabled.setChecked(timers.get(position).isEnabled());
    this.bindEnabledSwitch(holder.mValueEnabled, position);

    holder.mItemHolderTopArea.setOnClickListener((x)-> {this.onTopAreaClick(holder, x);});
    holder.mItemHolderBottomArea.setOnClickListener((x) -> {this.onBottomAreaClick(holder,x);});
    // setValue above does not notify this listener, so only wheel changes by the user mark the row
    // as changed.
    holder.mNumberPickerTimerValue.setOnValueChangedListener((a, b, c) -> {this.onTimerValueChanged(holder, position, a, b, c);});
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int poss) {

    if (holder instanceof PopupMenuPauseTimerItemHolder) {

      PopupMenuPauseTimerItemHolder holder1 = (PopupMenuPauseTimerItemHolder) holder;
      bindTimerItem(holder1, poss);
      // While the wheel is touched or flung, the card gets a 1sdp stroke, which is removed when
      // scrolling stops; the touch-scroll case falls through into the fling case.
      holder1.mNumberPickerTimerValue.setOnScrollListener(new NumberPicker.OnScrollListener() {
        @Override
        public void onScrollStateChange(NumberPicker numberPicker, int scrollState) {
          switch (scrollState){
            case NumberPicker.OnScrollListener.SCROLL_STATE_IDLE:
              //idle
              ((PopupMenuPauseTimerItemHolder) holder).mNumberPickerContainer.setStrokeWidth(0);
              break;
            case NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
              //touch
            case NumberPicker.OnScrollListener.SCROLL_STATE_FLING:
              //fling
              ((PopupMenuPauseTimerItemHolder) holder).mNumberPickerContainer.setStrokeWidth(MyApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen._1sdp));
              break;
          }
        }
      });
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.popup_menu_pause_timer_item, parent, false);
    View bottomArea = view.findViewById(R.id.item_bottom_area);
    // The height must be read before the area is set GONE, since a gone view lays out at 0; the
    // listener removes itself, so this runs once per inflated row.
    bottomArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        bottomAreaHeight = bottomArea.getHeight();
        bottomArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        bottomArea.setVisibility(View.GONE);
      }
    });

    return new PopupMenuPauseTimerItemHolder(view);

  }
}
