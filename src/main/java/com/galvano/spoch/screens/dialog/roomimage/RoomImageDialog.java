/*
 * A dialog filling its window in which the user picks one of nine images and one of ten background
 * colors. onCreateView fills parallel lists of slot, image, check, option and option-check views,
 * and their positions match imageDrawableIds and highlightColors. The presenter holds the selected
 * indexes. The two click listeners here redraw the highlighting from those indexes,
 * ColorOptionsLayoutListener sizes the color options after layout, and RoomImageClickListener
 * hands the result to imageSelectedListener.
 */
package com.galvano.spoch.screens.dialog.roomimage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;

public class RoomImageDialog extends AppAbstractDialogFragment implements RoomImageContact.View {
    // Drawables shown in the image slots
    public final Integer[] imageDrawableIds = {2131231542, 2131231543, 2131231544, 2131231545, 2131231546, 2131231547, 2131231548, 2131231549, 2131231550};

    // Background colors offered as options
    public final Integer[] highlightColors = {-16729345, -11665153, -3931905, -2424832, -3931768, -16721746, -15742683, -256, -27904, -65536};
    // Views of the color options, in the order of highlightColors
    public final Integer[] slotViewIds = {R.id.slot1, R.id.slot2, R.id.slot3, R.id.slot4, R.id.slot5, R.id.slot6, R.id.slot7, R.id.slot8, R.id.slot9, R.id.slot0};
    /**
     * imageViews and checkViews hold each slot's image and check mark in slot order. One index
     * therefore addresses the slot, its image, its check mark and its drawable id.
     */
    public final ArrayList imageViews;
    public final ArrayList checkViews;
    /**
     * optionViews and optionCheckViews hold each color option and its check mark in the order of
     * slotViewIds. The same index selects the option's value in highlightColors.
     */
    public final ArrayList optionViews;
    public final ArrayList optionCheckViews;
    /**
     * The nine image slot containers, in the order of imageDrawableIds.
     */
    public final ArrayList slotViews;
    /**
     * Created in onCreateView. Every listener reads the selected image and color indexes from it.
     */
    public RoomImagePresenter presenter;

    /**
     * Set by the caller. When it is null, save and remove only close the dialog.
     */
    public OnImageSelectedListener imageSelectedListener;
    /**
     * Its first layout with a height triggers the sizing of the color options.
     */
    public LinearLayout imageContainer;
    public View imageSlot1, imageSlot2, imageSlot3, imageSlot4, imageSlot5, imageSlot6, imageSlot7, imageSlot8, imageSlot9;
    /**
     * Finds the clicked slot by matching view ids in slotViews and stores its index. That slot
     * gets the selected color as background, a white tint and its check mark. Every other slot
     * returns to a white background, a black tint and a hidden check.
     */
    public final View.OnClickListener slotClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            final int id = view.getId();
            Iterator iterator = slotViews.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if (id == ((View) iterator.next()).getId()) {
                    presenter.selectedImageIndex = index;
                    ((ImageView) imageViews.get(index)).setBackgroundColor(highlightColors[presenter.selectedColorIndex]);
                    ((ImageView) imageViews.get(index)).setColorFilter(Color.WHITE);
                    ((View) checkViews.get(index)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) imageViews.get(index)).setBackgroundColor(Color.WHITE);
                    ((ImageView) imageViews.get(index)).setColorFilter(Color.BLACK);
                    ((View) checkViews.get(index)).setVisibility(View.GONE);
                }
                ++index;
            }
        }
    };

    /**
     * Stores the index of the clicked option, found by id in optionViews, and moves the check mark
     * to it. It then recolors the background of the currently selected image slot with the new
     * color.
     */
    public final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            final int id = view.getId();
            Iterator iterator = optionViews.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if (id == ((View) iterator.next()).getId()) {
                    presenter.selectedColorIndex = index;
                    ((View) optionCheckViews.get(index)).setVisibility(View.VISIBLE);
                } else {
                    ((View) optionCheckViews.get(index)).setVisibility(View.GONE);
                }
                ++index;
            }
            ((ImageView) imageViews.get(presenter.selectedImageIndex)).setBackgroundColor(highlightColors[presenter.selectedColorIndex]);
        }
    };


    /**
     * The view lists start empty and are filled by onCreateView.
     */
    public RoomImageDialog() {
        imageViews = new ArrayList();
        checkViews = new ArrayList();
        optionViews = new ArrayList();
        optionCheckViews = new ArrayList();
        slotViews = new ArrayList();
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background (color 0) leaves the layout's own background as the
            // only one visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().getAttributes().windowAnimations = R.style.style_7f140144;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.inflate_layout, viewGroup, false);
        imageSlot1 = inflate.findViewById(R.id.container_1);
        imageSlot2 = inflate.findViewById(R.id.container_2);
        imageSlot3 = inflate.findViewById(R.id.container_3);
        imageSlot4 = inflate.findViewById(R.id.container_4);
        imageSlot5 = inflate.findViewById(R.id.container_5);
        imageSlot6 = inflate.findViewById(R.id.container_6);
        imageSlot7 = inflate.findViewById(R.id.container_7);
        imageSlot8 = inflate.findViewById(R.id.container_8);
        imageSlot9 = inflate.findViewById(R.id.container_9);
        imageContainer = (LinearLayout) inflate.findViewById(R.id.image_container);
        final View closeButton = inflate.findViewById(R.id.close_button);
        // Each button is optional in the layout, and each one found gets a RoomImageClickListener
        // with its action number.
        if (closeButton != null) {
            closeButton.setOnClickListener(new RoomImageClickListener(this, 0));
        }
        final View saveButton = inflate.findViewById(R.id.save_button);
        if (saveButton != null) {
            saveButton.setOnClickListener(new RoomImageClickListener(this, 1));
        }
        final View removeButton = inflate.findViewById(R.id.remove_button);
        if (removeButton != null) {
            removeButton.setOnClickListener(new RoomImageClickListener(this, 2));
        }
        // The presenter must exist before the initial selection is drawn, since that step reads
        // its indexes.
        presenter = new RoomImagePresenter(this);
        final ArrayList slotViews = this.slotViews;
        slotViews.add(imageSlot1);
        slotViews.add(imageSlot2);
        slotViews.add(imageSlot3);
        slotViews.add(imageSlot4);
        slotViews.add(imageSlot5);
        slotViews.add(imageSlot6);
        slotViews.add(imageSlot7);
        slotViews.add(imageSlot8);
        slotViews.add(imageSlot9);
        final Resources resources = this.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.dimension_pixel_offset_size);
        // Three slots per row across the screen width
        final int slotHeight = (displayMetrics.widthPixels - dimensionPixelOffset * 2) / 3;
        // For example, a 1080 px wide screen with a 24 px offset gives each slot a height of (1080
        // - 48) / 3 = 344 px.
        int index = 0;
        // After this loop the presenter's default slot is highlighted the same way a slot click
        // would do it.
        for (final View next : (ArrayList<View>) slotViews) {
            final ViewGroup.LayoutParams layoutParams = next.getLayoutParams();
            layoutParams.height = slotHeight;
            next.setLayoutParams(layoutParams);
            // The image and check mark are looked up inside each slot, which keeps the lists
            // aligned with imageDrawableIds.
            imageViews.add((ImageView) next.findViewById(R.id.image_item));
            checkViews.add(next.findViewById(R.id.selector));
            ((ImageView) imageViews.get(index)).setImageResource(this.imageDrawableIds[index]);
            next.setOnClickListener(this.slotClickListener);
            index++;
        }
        ((ImageView) imageViews.get(presenter.selectedImageIndex)).setBackgroundColor(this.highlightColors[presenter.selectedColorIndex]);
        ((ImageView) imageViews.get(presenter.selectedImageIndex)).setColorFilter(Color.WHITE);
        ((View) checkViews.get(presenter.selectedImageIndex)).setVisibility(View.VISIBLE);
        // Color options start hidden. ColorOptionsLayoutListener sizes and shows them once the image
        // container has a height.
        final Integer[] slotViewIds = this.slotViewIds;
        // Every id in slotViewIds must exist in the layout and contain a color_selector view, or
        // the lookup below fails.
        for (final Integer i : slotViewIds) {
            final View option = inflate.findViewById(i);
            final View optionCheck = option.findViewById(R.id.color_selector);
            optionCheckViews.add(optionCheck);
            optionViews.add(option);
            option.setVisibility(View.GONE);
            option.setOnClickListener(this.optionClickListener);
        }
        // Sizing waits for layout because the container's height is still unknown while the view
        // is being created.
        this.imageContainer.addOnLayoutChangeListener(new ColorOptionsLayoutListener(this));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Each start stretches the dialog window to match its parent in both directions; -1 is
            // MATCH_PARENT.
            getDialog().getWindow().setLayout(-1, -1);
        }
    }

    // Receives the chosen image with its background color, or the removal of the image
    public interface OnImageSelectedListener {
        /**
         * image is the selected slot's bitmap and color is the chosen value from highlightColors.
         */
        void onImageSelected(Bitmap image, int color);
        void onImageRemoved();
    }

}
