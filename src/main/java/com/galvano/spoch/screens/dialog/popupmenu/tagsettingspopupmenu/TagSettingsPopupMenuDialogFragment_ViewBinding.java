/*
 * Fills the view fields of a TagSettingsPopupMenuDialogFragment from its layout root and clears
 * them again in unbind. No listeners are attached, so unbind only clears fields and has nothing to
 * detach. The fields cover back and accept controls, the tag list and a switch. They also hold
 * portrait and landscape column settings, each as a holder layout plus a TextView for the value.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;

public class TagSettingsPopupMenuDialogFragment_ViewBinding implements Unbinder {
    private TagSettingsPopupMenuDialogFragment target;

    @UiThread
    public TagSettingsPopupMenuDialogFragment_ViewBinding(TagSettingsPopupMenuDialogFragment target, View source) {
        this.target = target;

        // mCancelButton is kept as a plain View with no type check. The other lookups are checked
        // against the named class and throw IllegalStateException on a mismatch.
        target.mCancelButton = Utils.findRequiredView(source, (R.id.menu_back_button), "field 'mCancelButton'");
        target.mDoneButton = Utils.findRequiredViewAsType(source, (R.id.menu_accept_button), "field 'mDoneButton'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, (R.id.recycler_view_tag), "field 'mRecyclerView'", RecyclerView.class);
        // The switch is typed as SwitchMaterial from Material Components, so the layout's
        // toggle_switch view has to be that class or a subclass.
        target.mToggleButtonPreviousFrame = Utils.findRequiredViewAsType(source, (R.id.toggle_switch), "field 'mToggleButtonPreviousFrame'", SwitchMaterial.class);
        target.mColumnSettingsPortraitModeHolder = Utils.findRequiredViewAsType(source, (R.id.layout_spinner_portrait), "field 'mColumnSettingsPortraitModeHolder'", ConstraintLayout.class);
        target.mColumnSettingsPortraitValue = Utils.findRequiredViewAsType(source, (R.id.spinner_portrait), "field 'mColumnSettingsPortraitValue'", TextView.class);
        target.mColumnSettingsLandscapeModeHolder = Utils.findRequiredViewAsType(source, (R.id.layout_spinner_landscape), "field 'mColumnSettingsLandscapeModeHolder'", ConstraintLayout.class);
        target.mColumnSettingsLandscapeValue = Utils.findRequiredViewAsType(source, (R.id.spinner_landscape), "field 'mColumnSettingsLandscapeValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagSettingsPopupMenuDialogFragment target = this.target;
        // Nulling target before clearing the fields makes a repeated unbind throw instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so anything that reads them after
        // unbind sees null.
        target.mCancelButton = null;
        target.mDoneButton = null;
        target.mRecyclerView = null;
        target.mToggleButtonPreviousFrame = null;
        target.mColumnSettingsPortraitModeHolder = null;
        target.mColumnSettingsPortraitValue = null;
        target.mColumnSettingsLandscapeModeHolder = null;
        target.mColumnSettingsLandscapeValue = null;

    }
}
