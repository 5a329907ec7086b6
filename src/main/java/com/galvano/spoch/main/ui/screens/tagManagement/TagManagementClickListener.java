/*
 * One listener class serves many views in the tag management dialog; the type chosen at
 * construction picks the action onClick runs against the fragment. Several types share an action:
 * 1 and 2, 6 and 7, and 9 and 10. Any type other than 0 to 11 falls to the default, which opens
 * the select-group dialog. Cases 3, 5 and 11 read the fragment's binding, dialog or activity
 * directly, so clicks must arrive while the dialog is shown.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.galvano.spoch.databinding.LayoutTagManagementDialogBinding;
import com.galvano.spoch.main.ui.screens.tagSet.TagSearchAnimationListener;
import com.galvano.spoch.R;

public final class TagManagementClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this instance runs.
    public final int type;
    /**
     * Held strongly, so the listener keeps the fragment reachable for as long as a view keeps the
     * listener.
     */
    public final TagManagementDialogFragment fragment;

    public TagManagementClickListener(TagManagementDialogFragment tagManagementDialogFragment, int i) {
        this.type = i;
        this.fragment = tagManagementDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TagManagementDialogFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.showCreateGroupDialog(false);
                    return;
                }
            case 1:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.openTagSetManagement();
                    return;
                }
            case 2:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.openTagSetManagement();
                    return;
                }
            case 3:
                {
                    // Binding is read at click time, not at construction, so the listener sees the
                    // fragment's current binding.
                    LayoutTagManagementDialogBinding binding = fragment.binding;
                    TextView editText = binding.tagNameInput.getEditText();
                    // Triggers the Done action on the tag-name field, so the field's editor-action
                    // listener runs as if Done were pressed on the keyboard. If getEditText
                    // returns null, the click does nothing.
                    if (editText != null) {
                        // 6 == EditorInfo.IME_ACTION_DONE
                        editText.onEditorAction(6);
                    }
                    return;
                }
            case 4:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.collapseSearchBoxToTheLeft();
                    return;
                }
            case 5:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    // Neither the dialog nor its window is null-checked, so this case relies on
                    // the dialog being shown.
                    Dialog dialog = fragment.getDialog();
                    Window window = dialog.getWindow();
                    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
                    // 8 == WindowInsetsCompat.Type.ime(): keyboard is showing
                    if (insets.isVisible(8)) {
                        // When the keyboard is up, a tap only hides it. So with the keyboard open
                        // it takes one tap to close the keyboard and a second tap to expand the
                        // merge container.
                        LayoutTagManagementDialogBinding binding = fragment.binding;
                        fragment.hideKeyboard(binding.tagColorContainer);
                    } else {
                        // expandAnimation is shared; setAnimationListener replaces any earlier
                        // listener, so each run has exactly one TagSearchAnimationListener for the
                        // merge container and description input.
                        Animation animation = fragment.expandAnimation;
                        animation.setAnimationListener(new TagSearchAnimationListener(fragment.binding.tagMergeContainer, fragment.binding.tagDescriptionInput));
                        LayoutTagManagementDialogBinding binding = fragment.binding;
                        binding.tagMergeContainer.startAnimation(animation);
                    }
                    return;
                }
            case 6:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.showTagSettingsDialog();
                    return;
                }
            case 7:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.showTagSettingsDialog();
                    return;
                }
            case 8:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.dismiss();
                    return;
                }
            case 9:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.clearSelectedTags();
                    return;
                }
            case 10:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.clearSelectedTags();
                    return;
                }
            case 11:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    // The message uses the counts held by the fragment at click time; for example,
                    // 3 selected tags and 1 group are both passed into the string resource.
                    String buildTagCountText = fragment.buildTagCountText(R.string.build_tag_count_text_text, fragment.selectedTagCount, fragment.selectedGroupCount);
                    builder.setMessage(buildTagCountText);
                    // A null listener means the negative button just closes the alert, with no
                    // other effect.
                    builder.setNegativeButton(2131951715, null);
                    // Deletion runs only through DeleteTagsClickListener, which is invoked when
                    // the positive button is pressed.
                    builder.setPositiveButton(2131951818, new DeleteTagsClickListener(fragment));
                    builder.show();
                    return;
                }
            // Every type not matched above, including negative values, ends here.
            default:
                {
                    TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
                    fragment.showSelectGroupDialog();
                    return;
                }
        }
    }
}
