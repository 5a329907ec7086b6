/*
 * Handles three click actions whose collaborators arrive as loosely typed constructor arguments
 * and are cast per id. Ids 0 and 1 slide the search box of a TagSetTagSelectionDialogFragment out
 * and back in, with object being the search view and callback its TextInputLayout. Any other id
 * treats fragment as a TagSetManagementFragment, object as a tag set key and callback as an
 * AlertDialog, deletes that set through the view model and closes the dialog. A mismatch between
 * id and argument types fails with ClassCastException on click, not at construction.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.BuildersKt;

public final class TagSetDialogClickListener implements View.OnClickListener {
    public final int id;
    public final Fragment fragment;
    public final Object object;
    public final KeyEvent.Callback callback;

    /**
     * Nothing here ties id to the argument types; the caller must pass the combination its id
     * expects.
     */
    public TagSetDialogClickListener(Fragment fragment, Object object, KeyEvent.Callback callback, int id) {
        this.id = id;
        this.fragment = fragment;
        this.object = object;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    TagSetTagSelectionDialogFragment dialogFragment = (TagSetTagSelectionDialogFragment) this.fragment;
                    View searchView = (View) this.object;
                    TextInputLayout layout = (TextInputLayout) this.callback;
                    Animation animation = dialogFragment.getSlideOutAnimation();
                    // The dialog fragment's animation gets a new listener on every click,
                    // replacing any earlier one, before it is started.
                    animation.setAnimationListener(new TagSearchAnimationListener(searchView, layout));
                    searchView.startAnimation(animation);
                    return;
                }
            case 1:
                {
                    TagSetTagSelectionDialogFragment dialogFragment = (TagSetTagSelectionDialogFragment) this.fragment;
                    View searchView = (View) this.object;
                    TextInputLayout layout = (TextInputLayout) this.callback;
                    Animation animation = dialogFragment.getSlideInAnimation();
                    animation.setAnimationListener(new CollapseSearchBoxAnimationListener(searchView,
                            dialogFragment, -1));
                    // Both getEditText and getText may return null, so the text is cleared only
                    // when both exist; it is emptied before the slide-in starts.
                    EditText editText = layout.getEditText();
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                    searchView.startAnimation(animation);
                    return;
                }
            default:
                {
                    TagSetManagementFragment managementFragment = (TagSetManagementFragment) this.fragment;
                    String tagSetKey = (String) this.object;
                    AppCompatDialog dialog = (AlertDialog) this.callback;
                    TagSetManagementViewModel viewModel = managementFragment.getViewModel();
                    // dismiss runs after deleteTagSet returns; the dialog does not wait here for
                    // any later result of the deletion.
                    viewModel.deleteTagSet(tagSetKey);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
