/*
 * Dispatches clicks on the video edit screen by an integer action code. Codes 0 to 16 treat the
 * target as a VideoEditFragment and call its tool or action methods, and any other code treats it
 * as an AlertDialog and cancels it. Code 0 either opens a comment dialog for comment videos or
 * hands off to the presenter's discardChanges, which uploads a revision or closes the editor.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoPresenter;

public final class VideoEditClickListener implements View.OnClickListener {

    /**
     * Both a fragment and a dialog fit this type; the action code decides which cast applies, and
     * a code that does not match the target fails with ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;
    public final int action;

    public VideoEditClickListener(View.OnCreateContextMenuListener obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        View.OnCreateContextMenuListener obj = this.target;
        switch (i) {
            case 0:
                VideoEditFragment videoEditFragment = (VideoEditFragment) obj;
                videoEditFragment.hideKeyboard();
                BaseVideoPresenter baseVideoPresenter = videoEditFragment.presenter;
                if (baseVideoPresenter.params.isCommentVideo) {
                    CommentDialogCallback callback = new CommentDialogCallback(videoEditFragment);
                    // The dialog is built only while the fragment is active; otherwise the click
                    // does nothing for a comment video.
                    if (videoEditFragment.isActive()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(videoEditFragment.getContext());
                        View view2 = LayoutInflater.from(videoEditFragment.getContext()).inflate(R.layout.dialog_edit_description, null);
                        builder.setView(view2);
                        EditText editText = (EditText) view2.findViewById(R.id.edt_text_edit_dialog);
                        TextView viewCancel = (TextView) view2.findViewById(R.id.txt_cancel_edit_dialog);
                        TextView viewSave = (TextView) view2.findViewById(R.id.txt_save_edit_dialog);
                        AlertDialog dialog = builder.show();
                        // Code 17 matches no case, so tapping cancel falls to the default branch
                        // and cancels this dialog.
                        viewCancel.setOnClickListener(new VideoEditClickListener(dialog, 17));
                        // The save view's listener is given the comment callback, the text field
                        // and the dialog.
                        viewSave.setOnClickListener(new com.linecorp.linesdk.dialog.internal.a(2, callback, editText, dialog));
                        editText.addTextChangedListener(new VideoEditFragment.CommentTextWatcher(videoEditFragment, viewSave, editText));
                    }
                } else {
                    ((VideoEditContract.Presenter) baseVideoPresenter).discardChanges();
                }
                break;
            case 1:
                ((VideoEditFragment) obj).onTagToolClick();
                break;
            case 2:
                ((VideoEditFragment) obj).onDrawToolClick();
                break;
            case 3:
                ((VideoEditFragment) obj).onDrawToolClick();
                break;
            case 4:
                ((VideoEditFragment) obj).onTextToolClick();
                break;
            case 5:
                ((VideoEditFragment) obj).onTextToolClick();
                break;
            case 6:
                ((VideoEditFragment) obj).onPauseToolClick();
                break;
            case 7:
                ((VideoEditFragment) obj).actionButton.performClick();
                break;
            case 8:
                ((VideoEditFragment) obj).onTagToolClick();
                break;
            case 9:
                ((VideoEditFragment) obj).onTagToolClick();
                break;
            case 10:
                ((VideoEditFragment) obj).onSpotlightToolClick();
                break;
            case 11:
                ((VideoEditFragment) obj).onSpotlightToolClick();
                break;
            case 12:
                ((VideoEditFragment) obj).onSpotlightToolClick();
                break;
            case 13:
                ((VideoEditFragment) obj).onZoomToolClick();
                break;
            case 14:
                ((VideoEditFragment) obj).onZoomToolClick();
                break;
            case 15:
                ((VideoEditFragment) obj).onZoomToolClick();
                break;
            case 16:
                ((VideoEditFragment) obj).onDrawToolClick();
                break;
            default:
                ((AlertDialog) obj).cancel();
                break;
        }
    }
}
