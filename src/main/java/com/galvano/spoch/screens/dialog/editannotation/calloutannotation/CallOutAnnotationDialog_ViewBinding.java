/*
 * Attaches the callout dialog's fields to views in the inflated layout and routes taps on Save,
 * Cancel and Complete to the dialog's methods through debouncing click listeners. unbind undoes it
 * all, nulling the fields and detaching the listeners before the base binding releases its own.
 */
package com.galvano.spoch.screens.dialog.editannotation.calloutannotation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog_ViewBinding;
import com.galvano.spoch.views.widgets.ColorPickerView;
import com.galvano.spoch.views.widgets.ColorView;

public class CallOutAnnotationDialog_ViewBinding extends BaseEditAnnotationDialog_ViewBinding {
  private CallOutAnnotationDialog target;

  private View saveButtonView;
  private View cancelButtonView;
  private View completeButtonView;

  /**
   * The base binding runs first, then this class's fields. Each lookup fails if the view is
   * missing, and the string names the field or method for the error.
   */
  @UiThread
  public CallOutAnnotationDialog_ViewBinding(CallOutAnnotationDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mInputText = Utils.findRequiredViewAsType(source, R.id.editview_calloutannotation_input, "field 'mInputText'", EditText.class);
    View view;
    // A single lookup serves both the button field and its click method; the view is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.button_calloutannotation_save, "field 'mSaveButton' and method 'clickToSaveCallout'");
    target.mSaveButton = Utils.castView(view, R.id.button_calloutannotation_save, "field 'mSaveButton'", Button.class);
    this.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickToSaveCallout();
      }
    });
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_callout_main_edit_view, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mColorPickerView = Utils.findRequiredViewAsType(source, R.id.new_color_picker, "field 'mColorPickerView'", ColorPickerView.class);
    target.mColorView = Utils.findRequiredViewAsType(source, R.id.colorview, "field 'mColorView'", ColorView.class);
    target.mViewVideoContainer = Utils.findRequiredView(source, R.id.layout_content_container, "field 'mViewVideoContainer'");
    target.mLayoutControls = Utils.findRequiredView(source, R.id.layout_controls, "field 'mLayoutControls'");
    // Cancel and Complete have no field, only a click route, so just their views are kept.
    view = Utils.findRequiredView(source, R.id.textview_editannotation_cancel, "method 'onClickCancel'");
    this.cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_editannotation_complete, "method 'onClickComplete'");
    this.completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComplete();
      }
    });
  }

  /**
   * Bindings can be cleared only once; a second call throws.
   */
  @Override
  public void unbind() {
    CallOutAnnotationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are released, so a nested call hits the check above.
    this.target = null;

    target.mInputText = null;
    target.mSaveButton = null;
    target.mConstraintLayout = null;
    target.mColorPickerView = null;
    target.mColorView = null;
    target.mViewVideoContainer = null;
    target.mLayoutControls = null;

    // Listeners are detached from the kept views so they no longer call into the dialog.
    this.saveButtonView.setOnClickListener(null);
    this.saveButtonView = null;
    this.cancelButtonView.setOnClickListener(null);
    this.cancelButtonView = null;
    this.completeButtonView.setOnClickListener(null);
    this.completeButtonView = null;

    super.unbind();
  }
}
