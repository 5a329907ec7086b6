/*
 * Runs a one-time setup when a dialog appears, and the mode chosen at construction decides which
 * setup. Mode 0 treats the target as a plain Dialog and makes its window focusable. Any other mode
 * sizes the bottom sheet of an AnnotationReplySettingDialog from the screen metrics and expands
 * it.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.AnnotationReplySettingDialog;

public final class DialogOnShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the branch in onShow: 0 runs the focus setup, and any other value runs the
     * bottom-sheet sizing.
     */
    public final int mode;
    /**
     * Object the chosen branch acts on. It is cast to Dialog or AnnotationReplySettingDialog
     * according to mode, so a mismatched pair throws ClassCastException when the dialog is shown.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogOnShowListener(View.OnCreateContextMenuListener dialog, int mode) {
        this.mode = mode;
        this.target = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.mode;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (i) {
            case 0:
                Dialog dialog = (Dialog) onCreateContextMenuListener;
                // Clearing both flags lets the window take input focus and work with the soft
                // keyboard.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                return;
            default:
                AnnotationReplySettingDialog settingDialog = (AnnotationReplySettingDialog) onCreateContextMenuListener;
                View bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                // The sheet is found by the Material design_bottom_sheet id; if it is missing, no
                // sizing or expansion happens.
                if (bottomSheet != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = -1;
                    bottomSheet.setLayoutParams(layoutParams);
                    // Height fraction is 0.7 in landscape on a tablet, 0.8 in landscape otherwise,
                    // and 0.9 in portrait. For example, a 2000 px tall screen in portrait gives
                    // 1800 px.
                    layoutParams.height = (int) ((((Resources.getSystem().getDisplayMetrics().heightPixels) * ((double) (settingDialog.isLandscape() ? settingDialog.getResources().getBoolean(R.bool.is_tablet) ? 0.7d : 0.8d : 0.9d))) / ((double) 1)) + 0.0d);
                    // Landscape width is 60% of the screen (2400 px gives 1440). Portrait uses the
                    // full width.
                    layoutParams.width = settingDialog.isLandscape() ? (int) ((((Resources.getSystem().getDisplayMetrics().widthPixels) * 0.6d) / ((double) 1)) + 0.0d) : Resources.getSystem().getDisplayMetrics().widthPixels;
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of
                    // peeking.
                    behavior.setState(3);
                }
                return;
        }
    }
}
