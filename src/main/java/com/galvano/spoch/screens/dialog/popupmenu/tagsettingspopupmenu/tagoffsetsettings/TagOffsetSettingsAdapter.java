/*
 * Lists frame offset options as expandable cards, each with a number picker and an enable switch,
 * and tells TagSettingsPopupMenuDialogFragment whether anything has changed. Binding fills the
 * views from options and then copies the shown values into originalOptions as the baseline. The
 * switch, picker and click listeners in this package write edits back into options and recompute
 * enabledChanged or offsetChanged against that baseline. They then call updateDialogState, which
 * enables or disables the dialog's save button. Both options and dialogFragment are assigned from
 * outside and must be set before the list is shown or edited.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings;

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
import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.TagSettingsPopupMenuDialogFragment;

import java.util.ArrayList;

public class TagOffsetSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Body height measured on a freshly inflated row's first layout. It is shared by every row, is
     * overwritten each time a new row is created, and is the height a row grows to when it
     * expands.
     */
    public int expandedHeight;
    public ArrayList options;
    public TagSettingsPopupMenuDialogFragment dialogFragment;
    /**
     * updateDialogState combines these three flags with OR. enabledChanged and offsetChanged are
     * set by the listeners after comparing options with originalOptions.
     */
    public boolean checkedChanged = false;
    public boolean enabledChanged = false;
    public boolean offsetChanged = false;
    // Values as last bound, used to detect user changes.
    public final ArrayList originalOptions;

    public interface OnActionClickedListener {
    }

    public static class PopupMenuTagOffsetItemHolder extends RecyclerView.ViewHolder {
        public final ImageView arrowIcon;
        public final MaterialCardView card;
        public final ConstraintLayout header;
        public final NumberPicker offsetPicker;
        public final SwitchMaterial enableSwitch;
        public final ConstraintLayout body;
        public final TextView valueLabel;

        public PopupMenuTagOffsetItemHolder(@NonNull View view) {
            super(view);
            this.arrowIcon = (ImageView) view.findViewById(R.id.arrow_icon);
            this.valueLabel = (TextView) view.findViewById(R.id.offset_value_label);
            this.enableSwitch = (SwitchMaterial) view.findViewById(R.id.offset_enable_switch);
            this.header = (ConstraintLayout) view.findViewById(R.id.header_layout);
            this.body = (ConstraintLayout) view.findViewById(R.id.body_layout);
            this.offsetPicker = (NumberPicker) view.findViewById(R.id.offset_picker);
            this.card = (MaterialCardView) view.findViewById(R.id.offset_card);
            // The range is 1 to 30 without wrapping, so setValue in bind clamps stored offsets
            // outside it. For example, 0 shows as 1 and 45 shows as 30.
            this.offsetPicker.setMaxValue(30);
            this.offsetPicker.setMinValue(1);
            this.offsetPicker.setWrapSelectorWheel(false);
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tag_offset_value_item, viewGroup, false);
        final View findViewById = inflate.findViewById(R.id.body_layout);
        if (findViewById != null) {
            // Measure the expanded height once, then collapse the body.
            findViewById.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    // The height is read while the body is still laid out at full size, before it
                    // is hidden below.
                    TagOffsetSettingsAdapter.this.expandedHeight = findViewById.getHeight();
                    // Removing the listener here limits the measurement to this one layout pass.
                    findViewById.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // New rows therefore start collapsed, which matches the right-pointing arrow
                    // that bind sets.
                    findViewById.setVisibility(View.GONE);
                }
            });
        }
        return new PopupMenuTagOffsetItemHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof PopupMenuTagOffsetItemHolder) {
            PopupMenuTagOffsetItemHolder popupMenuTagOffsetItemHolder = (PopupMenuTagOffsetItemHolder) viewHolder;
            final NumberPicker offsetPicker = popupMenuTagOffsetItemHolder.offsetPicker;
            final SwitchMaterial enableSwitch = popupMenuTagOffsetItemHolder.enableSwitch;
            if (offsetPicker != null) {
                // Reads this row's offset from options, so options must hold an entry at every
                // bound position.
                offsetPicker.setValue(((FrameOptionsParams) this.options.get(i)).getOffset());
                TextView textView = popupMenuTagOffsetItemHolder.valueLabel;
                if (textView != null) {
                    textView.setText(String.valueOf(offsetPicker.getValue()));
                }
            }
            if (enableSwitch != null) {
                // Clearing the old listener first stops setChecked on a recycled switch from
                // running the previous row's listener and recording a change.
                enableSwitch.setOnCheckedChangeListener(null);
                enableSwitch.setChecked(((FrameOptionsParams) this.options.get(i)).isEnabled());
            }
            ImageView imageView = popupMenuTagOffsetItemHolder.arrowIcon;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.tag_list_header_arrow_right_icon);
            }
            // The baseline is read back from the views, so it holds the clamped picker value, and
            // each bind resets this row's baseline to what is shown.
            if (offsetPicker != null) {
                ((FrameOptionsParams) this.originalOptions.get(i)).setOffset(offsetPicker.getValue());
            }
            if (enableSwitch != null) {
                ((FrameOptionsParams) this.originalOptions.get(i)).setEnabled(enableSwitch.isChecked());
            }
            if (enableSwitch != null) {
                // The listener is attached only after the baseline is stored, so the programmatic
                // setChecked above cannot report a change.
                enableSwitch.setOnCheckedChangeListener(new TagOffsetCheckedChangeListener(this, i, 0));
            }
            View view = popupMenuTagOffsetItemHolder.header;
            if (view != null) {
                view.setOnClickListener(new TagOffsetClickListener(this, popupMenuTagOffsetItemHolder, 0));
            }
            View body = popupMenuTagOffsetItemHolder.body;
            if (body != null) {
                body.setOnClickListener(new TagOffsetClickListener(this, popupMenuTagOffsetItemHolder, 1));
            }
            if (offsetPicker != null) {
                // Mode 0 selects the branch of TagOffsetValueChangeListener that updates options,
                // offsetChanged and the save button.
                offsetPicker.setOnValueChangedListener(new TagOffsetValueChangeListener(this, popupMenuTagOffsetItemHolder, i, 0));
            }
            offsetPicker.setOnScrollListener(new TagOffsetScrollListener(viewHolder));
        }
    }

    public void updateDialogState() {
        boolean anyChanged = false;
        // Any one flag is enough. For example, offsetChanged true with the other two false still
        // marks the offset settings as changed.
        if (this.checkedChanged || this.enabledChanged || this.offsetChanged) {
            anyChanged = true;
        }
        this.dialogFragment.offsetSettingsChanged = anyChanged;
        TagSettingsPopupMenuDialogFragment tagSettingsPopupMenuDialogFragment = this.dialogFragment;
        // Save stays enabled while either the offset settings or the column settings differ. It is
        // disabled only when neither does.
        if (!tagSettingsPopupMenuDialogFragment.offsetSettingsChanged && !tagSettingsPopupMenuDialogFragment.tagListColumnSettingsChanged) {
            tagSettingsPopupMenuDialogFragment.updateSaveButton(false);
        } else {
            tagSettingsPopupMenuDialogFragment.updateSaveButton(true);
        }
    }

    /**
     * A GONE body is collapsed. Expanding animates the height up to
     * expandedHeight over 200 ms. Collapsing animates from the current height over 300 ms and
     * hides the body at the end.
     */
    public void toggleExpansion(final PopupMenuTagOffsetItemHolder popupMenuTagOffsetItemHolder) {
        ValueAnimator ofInt;
        View view = popupMenuTagOffsetItemHolder.body;
        if (view != null) {
            // Visibility, not a stored flag, separates the two states, so a collapse that has
            // finished (body GONE) makes the next click expand.
            if (view.getVisibility() == View.GONE) {
                ofInt = ValueAnimator.ofInt(-100, this.expandedHeight);
                // Mode 0 also lays out the card again on each frame, so the card grows along with
                // the body.
                ofInt.addUpdateListener(new TagOffsetAnimationUpdateListener(popupMenuTagOffsetItemHolder, 0));
                ofInt.addListener(new AnimatorListenerAdapter() {
                    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animator) {
                        popupMenuTagOffsetItemHolder.arrowIcon.setImageResource(R.drawable.tag_list_header_arrow_down_icon);
                    }

                    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        // The body is shown as soon as the animation starts, so the growth can be
                        // seen. Its fade-in runs for 300 ms, longer than the height change.
                        popupMenuTagOffsetItemHolder.body.setVisibility(View.VISIBLE);
                        popupMenuTagOffsetItemHolder.body.animate().alpha(1.0f).setDuration(300L);
                    }
                });
                ofInt.setDuration(200L);
            } else {
                // Starting from the current height lets a collapse begin smoothly even if the row
                // is only partly expanded.
                ofInt = ValueAnimator.ofInt(view.getHeight(), -100);
                ofInt.addUpdateListener(new TagOffsetAnimationUpdateListener(popupMenuTagOffsetItemHolder, 1));
                ofInt.addListener(new AnimatorListenerAdapter() {
                    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        // GONE is set only at the end, so the shrinking and fading body stays on
                        // screen until the animation completes.
                        popupMenuTagOffsetItemHolder.body.setVisibility(View.GONE);
                        popupMenuTagOffsetItemHolder.arrowIcon.setImageResource(R.drawable.tag_list_header_arrow_right_icon);
                    }

                    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        popupMenuTagOffsetItemHolder.body.animate().alpha(0.0f).setDuration(300L);
                    }
                });
                ofInt.setDuration(300L);
            }
            ofInt.start();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Reads options directly, so this throws if options has not been assigned yet.
        return this.options.size();
    }

    /**
     * originalOptions always starts with two placeholder entries, which bind overwrites per
     * position. The listeners read it at every index below options.size(), so options is expected
     * to hold at most two rows.
     */
    public TagOffsetSettingsAdapter() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FrameOptionsParams(0, false));
        arrayList.add(new FrameOptionsParams(0, false));
        this.originalOptions = arrayList;
    }
}
