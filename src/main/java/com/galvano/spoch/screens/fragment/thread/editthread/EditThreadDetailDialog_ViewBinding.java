/*
 * Binds the edit-thread dialog's views from a root view into an EditThreadDetailDialog and wires
 * six clickable views to click handlers. Each handler creates a new ActionClickListener with the
 * dialog and an integer code, one of 0 to 5 with each used once, and passes it the clicked view.
 * Five of the clickable views are also cast to TextView and stored on the dialog. The tag select
 * view is bound only for its click. The private view fields hold every clickable view, so unbind
 * can remove all six listeners after nulling the dialog's fields.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class EditThreadDetailDialog_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the views; unbind clears it, and a null value makes a later unbind throw.
   */
  private EditThreadDetailDialog target;

  private View recordedDateView;

  /**
   * Only reference to the tag select view, since the dialog has no field for it; without it,
   * unbind could not remove that view's listener.
   */
  private View tagSelectView;

  private View editSaveView;

  private View multiUploadSaveView;

  private View mergeUploadSaveView;

  private View cancelView;

  @UiThread
  public EditThreadDetailDialog_ViewBinding(final EditThreadDetailDialog target, View source) {
    this.target = target;

    View view;
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    target.counterText = Utils.findRequiredViewAsType(source, R.id.video_index, "field 'mVideoIndex'", TextView.class);
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.descriptionInput = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
    // If the id is missing, this throws IllegalStateException carrying the description; castView
    // then checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.text_recorded_date, "field 'mTextRecordedDate' and method 'onClickDate'");
    target.dateInput = Utils.castView(view, R.id.text_recorded_date, "field 'mTextRecordedDate'", TextView.class);
    recordedDateView = view;
    // Code 5 goes with the recorded date view. The codes are not assigned in layout order: 5 for
    // date, 0 for save, 1 for multi upload, 2 for merge upload, 4 for cancel and 3 for tag select.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ActionClickListener(target, 5).onClick(v);
      }
    });
    target.fileNameText = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'mTextTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_save_button, "field 'mEditSaveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.edit_save_button, "field 'mEditSaveButton'", TextView.class);
    editSaveView = view;
    // Save uses code 0; this constructor takes the dialog first and the code second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ActionClickListener(target, 0).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_upload_save_button, "field 'mMultiUploadSaveButton' and method 'onMultipleUploadSave'");
    target.multipleUploadButton = Utils.castView(view, R.id.multi_upload_save_button, "field 'mMultiUploadSaveButton'", TextView.class);
    multiUploadSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ActionClickListener(target, 1).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_upload_save_button, "field 'mMergeUploadSaveButton' and method 'onMergeUploadSave'");
    target.mergeUploadButton = Utils.castView(view, R.id.merge_upload_save_button, "field 'mMergeUploadSaveButton'", TextView.class);
    mergeUploadSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ActionClickListener(target, 2).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'onCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ActionClickListener(target, 4).onClick(v);
      }
    });
    // Typed as ComposeView, so the dialog's composeView field must be ComposeView or a
    // supertype of it.
    target.composeView = Utils.findRequiredViewAsType(source, R.id.recycler_upload_videos, "field 'mUploadVideosListView'", ComposeView.class);
    // The description names only the method, because no dialog field receives this view.
    view = Utils.findRequiredView(source, R.id.tag_select_button, "method 'onClickTag'");
    tagSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ActionClickListener(target, 3).onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditThreadDetailDialog target = this.target;
    // A second unbind finds target null and throws before touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailView = null;
    target.counterText = null;
    target.titleInput = null;
    target.descriptionInput = null;
    target.dateInput = null;
    target.fileNameText = null;
    target.saveButton = null;
    target.multipleUploadButton = null;
    target.mergeUploadButton = null;
    target.cancelButton = null;
    target.composeView = null;

    // Each anonymous listener holds the dialog through the captured target, so each of the six
    // views has its listener removed and its reference dropped.
    recordedDateView.setOnClickListener(null);
    recordedDateView = null;
    editSaveView.setOnClickListener(null);
    editSaveView = null;
    multiUploadSaveView.setOnClickListener(null);
    multiUploadSaveView = null;
    mergeUploadSaveView.setOnClickListener(null);
    mergeUploadSaveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    tagSelectView.setOnClickListener(null);
    tagSelectView = null;
  }
}
