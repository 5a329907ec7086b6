/*
 * Shows frame offset options as expandable rows, and enables the dialog's done button only while
 * the user's edits differ from the values shown when each row was bound. The owner assigns
 * frameOptions before it attaches the adapter. bindItem pushes each option into a row's picker and
 * switch, then copies the displayed values into savedOptions as the baseline. The switch and
 * picker listeners write back into frameOptions and recompute itemToggled and offsetChanged
 * against that baseline. updateDoneButton combines those two flags with previousFrameChanged,
 * which the owner sets. Tapping either area of a row animates its bottom area open or closed,
 * using the height measured when the row was created.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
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
import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams;

import java.util.ArrayList;

public class PopupMenuTagOffsetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Baseline that edits are compared against. It holds two entries, one per position, and
     * bindItem refreshes each entry from what its row displays.
     */
    private final ArrayList<FrameOptionsParams> savedOptions;
    /**
     * Live option list, assigned by the owner. The listeners write the user's offset and enabled
     * changes into it, and its size is the item count.
     */
    public ArrayList<FrameOptionsParams> frameOptions;

    private final Resources resources;
    TextView doneButton;
    /**
     * Each of the three flags records one kind of pending change; if any of them is set, the done
     * button is enabled.
     */
    boolean itemToggled = false;
    boolean offsetChanged = false;
    boolean previousFrameChanged = false;
    /**
     * Natural height of a row's bottom area. It is measured once per created row and shared by all
     * rows, so the most recent measurement is the one kept. It serves as the end value of the
     * expand animation.
     */
    private int bottomAreaHeight;

    public PopupMenuTagOffsetAdapter(TextView doneButton, Resources resources) {
        this.doneButton = doneButton;
        this.resources = resources;
        // Starts disabled, since nothing has been edited yet.
        setDoneEnabled(false);
        savedOptions = createDefaultOptions();
    }

    /**
     * Stores the new switch state, then rescans every position rather than flipping the flag, so
     * switching back to the saved state clears itemToggled. Example: with saved [false, false],
     * switching item 1 on gives true. Switching it off again gives false, and the button disables
     * unless another flag is set.
     */
    private void onItemToggled(int position, CompoundButton compoundButton, boolean b){
        frameOptions.get(position).setEnabled(b);
        itemToggled = false;
        for(int i = 0; i < frameOptions.size(); i++){
            if(savedOptions.get(i).isEnabled() != frameOptions.get(i).isEnabled()){
                itemToggled = true;
            }
        }
        updateDoneButton();
    }
    private void bindToggle(SwitchMaterial valueEnabled, int index) {
        valueEnabled.setOnCheckedChangeListener((compoundButton, b) -> onItemToggled(index, compoundButton, b));
    }

    /**
     * Placeholder baseline of two entries, each with offset 0 and disabled. bindItem replaces each
     * entry's values before any listener compares against it.
     */
    private ArrayList<FrameOptionsParams> createDefaultOptions() {
        ArrayList<FrameOptionsParams> options = new ArrayList<>();
        options.add(new FrameOptionsParams(0, false));
        options.add(new FrameOptionsParams(0, false));
        return options;
    }

    private void updateDoneButton() {
        setDoneEnabled(previousFrameChanged || itemToggled || offsetChanged);
    }

    private void checkOffsetsChanged() {
        // offsetChanged is true if any offset differs from its saved value
        for(int i = 0; i < frameOptions.size(); i++){
            // Example: with saved offsets [5, 3], moving item 0 to 6 sets the flag and returns.
            // Moving it back to 5 lets the loop finish, which clears the flag.
            if(frameOptions.get(i).getOffset() != savedOptions.get(i).getOffset()){
                offsetChanged = true;
                return;
            }
        }
        offsetChanged = false;
    }

    /**
     * Picks the direction from the bottom area's visibility: GONE means expand, anything else
     * means collapse. Collapsing ends by setting GONE, so the next tap takes the expand branch.
     * The arrow icon changes only when an animation ends.
     */
    private void toggleBottomArea(PopupMenuTagOffsetItemHolder holder) {
        if(holder.mItemHolderBottomArea != null){
            if(holder.mItemHolderBottomArea.getVisibility() == View.GONE){
                // The height runs from -100 to the stored bottomAreaHeight over 200 ms. The area
                // is made visible and faded in at the start, so the growing height can be seen.
                ValueAnimator slideDown = ValueAnimator.ofInt(-100, bottomAreaHeight);
                slideDown.addUpdateListener(valueAnimator -> applyExpandedHeight(holder, valueAnimator));
                slideDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        holder.mItemHolderBottomArea.setVisibility(View.VISIBLE);
                        holder.mItemHolderBottomArea.animate().alpha(1f).setDuration(300);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holder.mExpandArrow.setImageResource(R.drawable.icon_arrow_up);
                    }
                });
                slideDown.setDuration(200);
                slideDown.start();
            }else {
                // Collapse starts from the area's current height and runs to -100 over 300 ms,
                // while the alpha fades to 0.
                ValueAnimator slideDown = ValueAnimator.ofInt(holder.mItemHolderBottomArea.getHeight(), -100);
                slideDown.addUpdateListener(valueAnimator -> applyCollapsedHeight(holder, valueAnimator));
                slideDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        holder.mItemHolderBottomArea.animate().alpha(0f).setDuration(300);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hiding the area at the end is what marks the row as collapsed for the
                        // next toggle.
                        holder.mItemHolderBottomArea.setVisibility(View.GONE);
                        holder.mExpandArrow.setImageResource(R.drawable.icon_arrow_down);
                    }
                });
                slideDown.setDuration(300);
                slideDown.start();
            }
        }
    }

    /**
     * Rebinds a possibly recycled row in a fixed order. Values go into the widgets first, then the
     * displayed values are copied into savedOptions as this position's baseline, and only after
     * that are the listeners attached.
     */
    private void bindItem(PopupMenuTagOffsetItemHolder holder, int position) {
        holder.mNumberPickerTimerValue.setValue(frameOptions.get(position).getOffset());
        // The text is read back from the picker rather than from the stored offset, so the text
        // and the baseline both match what the picker holds.
        holder.mEnteredValue.setText(Integer.toString(holder.mNumberPickerTimerValue.getValue()));
        // Removing the old listener first keeps setChecked from firing a toggle for the position
        // this holder was previously bound to.
        holder.mValueEnabled.setOnCheckedChangeListener(null);
        holder.mValueEnabled.setChecked(frameOptions.get(position).isEnabled());
        holder.mExpandArrow.setImageResource(R.drawable.icon_arrow_down);

        savedOptions.get(position).setOffset(holder.mNumberPickerTimerValue.getValue());
        savedOptions.get(position).setEnabled(holder.mValueEnabled.isChecked());

        // The new listener captures this position, so later toggles update the matching entry.
        bindToggle(holder.mValueEnabled, position);

        holder.mItemHolderTopArea.setOnClickListener(view -> onTopAreaClicked(holder, view));
        holder.mItemHolderBottomArea.setOnClickListener(view -> onBottomAreaClicked(holder, view));
        holder.mNumberPickerTimerValue.setOnValueChangedListener((numberPicker, och, nch) -> onOffsetPicked(holder, position, numberPicker, och, nch));
    }

    /**
     * Writes each animated value into the bottom area's layout height and reapplies the params so
     * the parent lays out again. The picker container's params are reapplied unchanged.
     */
    private static void applyExpandedHeight(PopupMenuTagOffsetItemHolder holder, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = holder.mItemHolderBottomArea.getLayoutParams();
        layoutParams.height = value;
        holder.mItemHolderBottomArea.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams numberPickerContainerParams = holder.mNumberPickerContainer.getLayoutParams();
        holder.mNumberPickerContainer.setLayoutParams(numberPickerContainerParams);
    }
    /**
     * Same as the expand update, except that the picker container is left alone.
     */
    private static void applyCollapsedHeight(PopupMenuTagOffsetItemHolder holder, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = holder.mItemHolderBottomArea.getLayoutParams();
        layoutParams.height = value;
        holder.mItemHolderBottomArea.setLayoutParams(layoutParams);
    }

    private void onTopAreaClicked(PopupMenuTagOffsetItemHolder holder, View view) {
        toggleBottomArea(holder);
    }
    private void onBottomAreaClicked(PopupMenuTagOffsetItemHolder holder, View view) {
        toggleBottomArea(holder);

    }

    /**
     * Mirrors the new picker value in the text and in frameOptions, then re-derives offsetChanged
     * across all positions before refreshing the button.
     */
    private void onOffsetPicked(PopupMenuTagOffsetItemHolder holder, int index, NumberPicker numberPicker, int och, int nch) {
        holder.mEnteredValue.setText(Integer.toString(nch));
        frameOptions.get(index).setOffset(nch);

        checkOffsetsChanged();
        updateDoneButton();
    }

    @Override
    public int getItemCount() {
        return frameOptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the offset holder type is bound; onCreateViewHolder creates no other type.
        if(holder instanceof PopupMenuTagOffsetItemHolder){
            PopupMenuTagOffsetItemHolder offsetItemHolder = (PopupMenuTagOffsetItemHolder) holder;

            bindItem(offsetItemHolder, position);
            // The scroll listener is set here rather than in bindItem, and it acts on the holder
            // it was bound with.
            offsetItemHolder.mNumberPickerTimerValue.setOnScrollListener((numberPicker, i) -> updateStrokeWidth(holder, numberPicker, i));
        }
    }

    /**
     * Shows a 1sdp border on the picker card while the picker is dragged or flung, and removes the
     * border once scrolling stops.
     */
    private static void updateStrokeWidth(RecyclerView.ViewHolder holder, NumberPicker numberPicker, int i) {
        switch (i){
            case NumberPicker.OnScrollListener.SCROLL_STATE_FLING:case NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                ((PopupMenuTagOffsetItemHolder)holder).mNumberPickerContainer
                    .setStrokeWidth(MyApplication.getAppContext().getResources()
                            .getDimensionPixelSize(R.dimen._1sdp));
                break;
            case NumberPicker.OnScrollListener.SCROLL_STATE_IDLE:
                ((PopupMenuTagOffsetItemHolder)holder).mNumberPickerContainer.setStrokeWidth(0);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, so the RecyclerView can add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_menu_tag_offset_item, parent, false);

        View bottomArea = view.findViewById(R.id.item_bottom_area);
        // Waits for the first layout pass so the bottom area is measured while still visible. It
        // stores that height for the expand animation, removes itself so it runs only once, then
        // hides the area so rows start collapsed.
        bottomArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomAreaHeight = bottomArea.getHeight();
                bottomArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bottomArea.setVisibility(View.GONE);
            }
        });
        RecyclerView.ViewHolder holder = new PopupMenuTagOffsetItemHolder(view);
        return holder;
    }

    /**
     * Sets both the text color and the enabled state, so the button looks and acts disabled at the
     * same time.
     */
    public void setDoneEnabled(boolean isEnabled) {
        if(isEnabled){
            doneButton.setTextColor(resources.getColor(R.color.tag_offset_popupmenu_default_black));
            doneButton.setEnabled(true);
        }else{
            doneButton.setTextColor(resources.getColor(R.color.tag_offset_popupmenu_done_button_disabled));
            doneButton.setEnabled(false);
        }
    }

    /**
     * Called by the owner with whether the previous-frame switch now differs from its loaded
     * value.
     */
    public void setPreviousFrameChanged(boolean previousFrameChanged){
        this.previousFrameChanged = previousFrameChanged;
        updateDoneButton();
    }

    /**
     * Row holder. ButterKnife fills the annotated fields in the constructor before the picker is
     * configured.
     */
    public static class PopupMenuTagOffsetItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tag_offset_entered_value_text)
        TextView mEnteredValue;
        @BindView(R.id.item_top_area)
        ConstraintLayout mItemHolderTopArea;
        @BindView(R.id.item_bottom_area)
        ConstraintLayout mItemHolderBottomArea;
        @BindView(R.id.number_picker_timer_value)
        NumberPicker mNumberPickerTimerValue;
        @BindView(R.id.number_picker_container_view)
        MaterialCardView mNumberPickerContainer;
        @BindView(R.id.expand_arrow_icon)
        ImageView mExpandArrow;
        @BindView(R.id.toggle_button_previous_frame)
        SwitchMaterial mValueEnabled;

        public PopupMenuTagOffsetItemHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Offsets are limited to 1 through 30, and the wheel does not wrap, so scrolling past
            // 30 does not jump back to 1.
            mNumberPickerTimerValue.setMaxValue(30);
            mNumberPickerTimerValue.setMinValue(1);
            mNumberPickerTimerValue.setWrapSelectorWheel(false);
        }
    }


}
