/*
 * Lets the user pick the group that the selected tags move into. onCreateView reads all groups and
 * the selected tags from the arguments, renders one row per group plus a final row that opens
 * group creation, and then copies the selected tags into tags. Tapping a group row asks
 * GroupTagSelectPresenter to move each tag. Each result comes back through onTagUpdateResult,
 * which counts them and dismisses once all have arrived or one has failed. Unless skipCallback is
 * set, dismissal hands the updated group list to listener.onTagMoved.
 */
package com.galvano.spoch.screens.dialog.optiongrouptag;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvano.spoch.R;
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementCallbacks;
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragment;
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem;
import com.galvano.spoch.models.tags.application.GroupTagInfos;
import com.galvano.spoch.models.tags.list.TagList;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import java.util.ArrayList;
import java.util.List;


public class SelectGroupForTagDialog extends AppAbstractDialogFragment implements GroupTagSelectContract.View, View.OnClickListener {

    /**
     * Receives onTagMoved on dismissal; it is set by the caller and is checked for null.
     */
    public TagManagementCallbacks listener;
    /**
     * The create-group row uses this to open group creation after this dialog closes.
     */
    public TagManagementDialogFragment tagManagementDialog;
    /**
     * Replaced in onCreateView by the presenter's selectedTags; its size is the number of results
     * onTagUpdateResult waits for.
     */
    public List tags = new ArrayList();
    /**
     * When true, onDismiss skips the onTagMoved report.
     */
    public boolean skipCallback = false;
    public LinearLayout tagContainer;
    public GroupTagSelectPresenter presenter;
    /**
     * Number of move results received so far for the current tap.
     */
    public int pendingCount = 0;

    @Override
    public void onTagUpdateResult(boolean viewsChange) {
        // Each tag reports once, whether it needed a request or was already in the chosen group.
        // For example, with three tags and no failure the dialog dismisses on the third call. A
        // failure passes true and dismisses at once without waiting for the other results.
        pendingCount += 1;
        if (pendingCount == tags.size() || viewsChange) {
            pendingCount = 0;
            dismissProgressDialog();
            dismiss();
        }
    }

    @Override
    public void showGroupTags(List adapterItems) {
        FragmentActivity activity = getActivity();

        if (tagContainer != null) {
            // Clearing first keeps a second call from adding the rows twice.
            tagContainer.removeAllViews();

            for (GroupTagInfos groupInfo : (List<GroupTagInfos>) adapterItems) {
                View groupView = LayoutInflater.from(activity).inflate(R.layout.layout_group_tag_content, null, false);
                GroupHolder groupHolder = new GroupHolder();
                // indexOf returns the first equal element, and the presenter reads groupInfos at
                // this index when the row is tapped.
                groupHolder.position = adapterItems.indexOf(groupInfo);
                groupHolder.textView = groupView.findViewById(R.id.group_item_textView);
                String groupName;
                // The default group is labelled with the group_name_no_group string rather than
                // its stored groupName.
                if (groupInfo.key.equals(TagList.GROUP_TAG_KEY_DEFAULT)) {
                    groupName = ((Context) mContextRef.get()).getString(R.string.group_name_no_group);
                } else {
                    groupName = groupInfo.groupName;
                }
                if (groupHolder.textView != null) {
                    groupHolder.textView.setText(groupName);
                }
                groupView.setTag(groupHolder);
                groupView.setOnClickListener(this);
                tagContainer.addView(groupView);
            }

            // The final row stands for no group: its holder keeps position 0, but it has its own
            // listener, so onClick never receives it.
            View createGroupView = LayoutInflater.from(activity).inflate(R.layout.layout_group_tag_content, null, false);
            GroupHolder createGroupHolder = new GroupHolder();
            createGroupHolder.textView = createGroupView.findViewById(R.id.group_item_textView);
            String createGroupTitle = ((Context) mContextRef.get()).getString(R.string.select_group_create_group);
            if (createGroupHolder.textView != null) {
                createGroupHolder.textView.setText(createGroupTitle);
                createGroupHolder.textView.setTextAppearance(R.style.AppBoldTextView);
            }
            createGroupView.setTag(createGroupHolder);
            createGroupView.setOnClickListener(new SelectGroupForTagClickListener(this, 1));
            // Index adapterItems.size() places this row right after the group rows.
            tagContainer.addView(createGroupView, adapterItems.size());
        }
    }

    @Override
    public boolean isActive() {
        return getActivity() != null;
    }

    @Override
    public void onClick(View v) {
        GroupHolder tagHolder = (GroupHolder) v.getTag();

        // moveTagToGroup is called once for every tag in tags, so onTagUpdateResult receives
        // tags.size() results in total; the last iteration also ends the loop.
        int currentPos = 0;
        for (TagAdapterItem item : (List<TagAdapterItem>) tags) {
            currentPos += 1;
            if (currentPos == tags.size()) {
                presenter.moveTagToGroup(tagHolder, item);
                break;
            } else {
                presenter.moveTagToGroup(tagHolder, item);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View dialog = inflater.inflate(R.layout.new_epin_category_dialog, container, false);
        TextView dismissView = dialog.findViewById(R.id.dialog_dismiss);
        this.tagContainer = dialog.findViewById(R.id.list_category);

        // This is the same dismiss view found above; action 0 closes the dialog without an
        // onTagMoved report.
        View dismissButton = dialog.findViewById(R.id.dialog_dismiss);
        if (dismissButton != null) {
            dismissButton.setOnClickListener(new SelectGroupForTagClickListener(this, 0));
        }

        this.presenter = new GroupTagSelectPresenter(this);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match the ones the caller used when it built the arguments.
            this.presenter.groupInfos = (List) getArguments().getSerializable("EXTRA_LIST_ALL_GROUP");
            this.presenter.selectedTags = (List) getArguments().getSerializable("EXTRA_CURRENT_SELECTED_TAGS");
            this.presenter.view.showGroupTags(this.presenter.groupInfos);
        }

        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The rows are rendered before this assignment, but taps can only come later, when tags
        // already holds the selected tags.
        this.tags = this.presenter.selectedTags;

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view makes pending handlers skip their UI calls.
        this.presenter.stop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss row and the create-group row set skipCallback. A dismissal from
        // onTagUpdateResult reports groupInfos, which the success handler has already rearranged.
        if (!skipCallback) {
            List adapterItems = this.presenter.groupInfos;
            if (this.listener != null) {
                this.listener.onTagMoved(adapterItems);
            }
        }

        super.onDismiss(dialog);
    }

    public interface OnCreateNewGroup {
    }

    public interface OnDialogDismissed {
    }

    /**
     * Row tag holding the index into presenter.groupInfos and the row's label view.
     */
    public static class GroupHolder {
        public int position;
        public TextView textView;
    }
}
