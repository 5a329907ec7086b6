/*
 * Runs a full-screen dialog where the user picks member tags and group tags for one video moment.
 * Both lists share one RecyclerView, and switchTab swaps in the matching adapter and grid layout
 * manager. The adapters hold the live selection. They are seeded from the argument list at
 * creation, and when parentType is 1 three offset tabs can merge in tags stored at earlier times:
 * two configurable offsets and the previous time set, all read from the annotations database. The
 * presenter loads data and calls back through the view methods, and applyTaggingParams builds the
 * offset tabs' labels, enabled states and tag lists. On Done the deduplicated selection, the
 * active tab's reference list and a time id go to the TagSelectionListener. When parentType is 1,
 * the database and time helper must be set, for example through configure, before the view is
 * created.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem;
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams;
import com.galvano.spoch.models.tags.offsetSettings.TaggingParams;
import com.galvano.spoch.models.tags.offsetTabs.OffsetTabsModel;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase;
import com.galvano.spoch.screens.dialog.optiongrouptag.SelectGroupForTagDialog;
import com.galvano.spoch.screens.fragment.editmember.MemberAdapter;
import com.galvano.spoch.screens.fragment.editmember.MemberHeaderGroupViewHolder;
import com.galvano.spoch.screens.fragment.menu.popupmenu.PopupMenuFragment;
import com.galvano.spoch.screens.fragment.menu.popupmenu.PopupMenuTagOffsetFragment;
import com.galvano.spoch.utils.videos.AnnotationConverter;
import com.galvano.spoch.utils.videos.AnnotationStyle;
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import analytics.Analytics;
import analytics.ParamKey;
import analytics.PlayerAction;
import analytics.SeekStep;

import base.BaseDialogFragment;

import helpers.AnimationFactory;
import helpers.EventBus2;
import helpers.TimeFormatter;
import helpers.WindowHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.TagDialogResultListener;

import services.ServiceSetup;

/**
 * Acts as the presenter's view, as the listener for both list adapters, and as the dismiss
 * listener of the offset settings popup. The selection state it keeps in fields and in the
 * adapters is what the Done button compares and reports.
 */
public class EditTagDialog extends BaseDialogFragment implements EditTagView, TagAdapter.TagAdapterListener, MemberAdapter.MemberAdapterListener, PopupMenuFragment.DismissListener {

    /**
     * Replaced by a new instance on each showOffsetMenu call. onRequestDismiss and
     * updateOffsetMenuOrientation act on whichever instance was created last.
     */
    protected PopupMenuTagOffsetFragment offsetMenuFragment;

    /* All tabs */
    @BindView(R.id.layout_edittag_tabview)
    View                            mTabView;
    /**
     * Tab label bolded while the member list is shown.
     */
    @BindView(R.id.textview_tab_members)
    TextView                        mTabMembersText;
    @BindView(R.id.layout_edittag_tabmember_footer)
    View                            mTabMemberFooter;
    /**
     * Tab label bolded while the group list is shown.
     */
    @BindView(R.id.textview_tab_other)
    TextView                        mTabOtherText;
    @BindView(R.id.layout_edittag_tabgroup_footer)
    View                            mTabGroupFooter;
    @BindView(R.id.icon_tag_search)
    ImageView                       mTagSearchIcon;
    @BindView(R.id.textview_edittag_complete)
    TextView                        mDoneButton;

    /* Search */
    @BindView(R.id.layout_edittag_search_area)
    ViewGroup                       mSearchLayout;
    /**
     * Search field shown only while mSearchLayout is visible. Its text changes drive adapter
     * filtering after a 300 ms debounce.
     */
    @BindView(R.id.edittext_edittag_search)
    TextInputLayout                 mSearchTextBox;
    @BindView(R.id.button_add_new_tag)
    TextView                        mAddNewTagButton;
    @BindView(R.id.imageview_editag_add_group)
    ImageView                       mAddGroupImageView;
    @BindView(R.id.layout_member_empty)
    View                            mViewMemberEmpty;
    @BindView(R.id.layout_group_empty)
    View                            mViewGroupEmpty;
    /**
     * Container for the add-tag field. It is visible only on the group tab, and its
     * fitsSystemWindows flag is toggled to keep it above the soft keyboard.
     */
    @BindView(R.id.linearlayout_addtag_container)
    View                            mAddNewTagContainer;

    /* List */
    @BindView(R.id.listview_edittag_select)
    RecyclerView                    mRecyclerView;
    @BindView(R.id.edittext_editag_add_tag)
    TextInputLayout                 mAddTagEditText;

    /* Tag Timestamp and Offsets*/
    @BindView(R.id.tag_offset_popup_menu_icon)
    ImageView                       mTagOffsetMenuIcon;
    @BindView(R.id.textview_tag_origin_timestamp)
    TextView                        mTagOriginTimeStamp;
    @BindView(R.id.linearlayout_tag_offset_timestamp_container)
    LinearLayout                    mOffsetTimeLayout;
    @BindView(R.id.textview_tag_offset_timestamp)
    TextView                        mTagPlacementTimeStamp;
    /**
     * Portrait holder for the offset tab buttons. updateTagTimeLayout shows it in portrait on
     * phones, and resetOffsetTabsUi hides it when parentType is not 1.
     */
    @BindView(R.id.linearlayout_tag_offset_tab_area_portrait)
    LinearLayoutCompat              mTagOffsetTabAreaPortrait;
    @BindView(R.id.tag_offset_tab_layout_portrait)
    LinearLayout                    mTagOffsetTabLayoutPortrait;
    @BindView(R.id.tag_offset_tab_layout_landscape)
    LinearLayout                    mTagOffsetTabLayoutLandscape;
    /**
     * Tappable area that toggles the previous tags into the selection. It is hidden while the
     * previous-tags offset tab itself is selected, or when no previous time set exists.
     */
    @BindView(R.id.layout_previous_tags_select_container)
    View                            mPreviousTagsSelectContainer;
    @BindView(R.id.imageview_previous_tag_select)
    ImageView                       mAddPreviousTagsIcon;
    @BindView(R.id.view_spacer_below_previous_tags)
    View                            mSpacerBelowPreviousTagsIcon;

    @BindView(R.id.top_menu_bar_layout)
    ConstraintLayout mTopMenuBar;
    /**
     * Nullable because only some layout variants contain it. The landscape branch of
     * updateTagTimeLayout requires it when offset tabs exist.
     */
    @Nullable
    @BindView(R.id.top_menu_guideline)
    Guideline mTopMenuGuideLine;
    /**
     * Nullable for the same reason. updateTagTimeLayout re-anchors it and needs it to be present
     * on phones.
     */
    @Nullable
    @BindView(R.id.layout_tag_time_holder)
    LinearLayout mTagTimeHolder;

    /**
     * Offset tab indices, matching the child order in both tab layouts and the keys of the
     * selectedOffsetTab switches. Tab 1 reads frameOptions index 0 (TAB_FIRST), and tab 0 reads
     * index 1 (TAB_SECOND).
     */
    private final int TAB_PREVIOUS_TAGS = 2;
    private final int TAB_OFFSET_ONE = 1;
    private final int TAB_OFFSET_ZERO = 0;

    /**
     * TAB_FIRST and TAB_SECOND index frameOptions. TAB_SECOND (1) is also the member-list value of
     * currentTab. NO_TAB (-1) means that no offset tab is chosen.
     */
    private final int TAB_FIRST  = 0;
    private final int TAB_SECOND = 1;
    private final int NO_TAB     = -1;

    /**
     * Holds the search text subscription so that onDestroyView can drop it together with the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private WrapContentGridLayoutManager    tagLayoutManager;
    private WrapContentGridLayoutManager    memberLayoutManager;
    private TagAdapter   tagAdapter;
    private MemberAdapter                   memberAdapter;
    private TagDialogResultListener         dismissListener;
    private EditTagPresenter                presenter;
    private TagSelectionListener            selectionListener;

    /**
     * Remembered so that switchTab can show the right empty placeholder when it swaps lists.
     */
    private boolean memberListEmpty;
    private boolean groupListEmpty;
    private boolean loadTeamTags = false;
    private boolean showOnlyGroupTags = false;
    /**
     * Stays true until the first delayed show or dismiss callback runs. While it is true,
     * dismissWhenReady and showWhenReady post their work instead of acting at once.
     */
    private boolean awaitingDisplay = true;
    /**
     * Set the first time the add-tag field gains focus in each orientation. The matching Top field
     * then holds the container's screen Y at that moment, which onSearchFocusChanged compares
     * against.
     */
    private boolean portraitKeyboardShown = false;
    private boolean landscapeKeyboardShown = false;
    /**
     * Set when the offset settings popup reports a change, which also triggers a reload of the
     * tagging params.
     */
    protected boolean offsetSettingsChanged = false;
    /**
     * True when at least one of the three offset tabs is enabled by the tagging params. It decides
     * whether landscape phones show the tab strip.
     */
    protected boolean hasOffsetTabs = false;

    /**
     * Copied from the tagging params. secondOffsetEnabled follows frameOptions index 0 (tab 1),
     * and firstOffsetEnabled follows index 1 (tab 0).
     */
    private boolean previousFrameEnabled = false;
    private boolean secondOffsetEnabled = false;
    private boolean firstOffsetEnabled = false;
    /**
     * The screen width is read once, on the first portrait orientation change, and then reused for
     * the margin choice in updateOffsetMenuMargin.
     */
    private boolean screenWidthUnread = true;
    /**
     * True from the start of onCreateView until the end of onViewCreated. During that time the tab
     * click handlers call switchTab even if currentTab already matches, so the RecyclerView gets
     * its first adapter.
     */
    private boolean viewCreating;

    /**
     * Mirrors the previous-tags icon. updatePreviousTagsIcon recomputes it from the adapters, and
     * onPreviousTagsClick flips it.
     */
    private boolean previousTagsSelected = false;
    /**
     * Set when an offset tab whose tags equal the previous tags is chosen while the previous tags
     * are off. On deselecting that tab, it keeps the previous tags from being re-added.
     */
    private boolean previousTagsUnchanged = false;

    /**
     * Last applied filter text. It starts empty, so an empty first emission from the search field
     * does not refilter.
     */
    private String searchText = "";

    /**
     * 1 shows members and 2 shows groups, as in switchTab. The default comes from TAB_SECOND, so
     * the members tab opens unless the arguments say otherwise.
     */
    private int currentTab = TAB_SECOND;
    private int videoTimeId;
    /**
     * Read from the arguments, where the default is -1. onCreateView branches on 0, 1, 2 and 3,
     * and only 1 enables offset tabs, previous tags and the offset menu.
     */
    private int parentType = -1;
    /**
     * Time id of the previous time set, or -1 when none exists. A non-negative value enables the
     * previous-tags tab and the previous-tags toggle.
     */
    private int previousTimeId;

    /**
     * Either -1 or an offset tab index 0 to 2. updateDoneButtonState and onDoneClick throw on any
     * other value, and saveOffsetTabIndex persists only these values.
     */
    private int selectedOffsetTab = -1;
    /**
     * Screen Y of the add-tag container, recorded when the add-tag field first gains focus in that
     * orientation.
     */
    private int portraitKeyboardTop;
    private int landscapeKeyboardTop;
    private int screenWidth;

    /**
     * Video time of videoTimeId in ms. The offset tabs are measured back from it, and an offset
     * longer than it disables the tab.
     */
    private long currentTimeMs = 0;
    private long previousTimeMs;
    /**
     * Time at which the chosen offset tab places the tags. It is -1 when the offset reaches before
     * the start, and onDoneClick converts it to a time id.
     */
    private long placementTimeMs;

    private final long slideInDuration = 250;
    private final long slideOutDuration = 200;
    /**
     * Slides the search area in from the right: x goes from one parent width to zero over 250 ms.
     * This single instance is shared, so each use replaces its listener.
     */
    private final Animation searchSlideIn = AnimationFactory.createTranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, slideInDuration);
    /**
     * Slides the search area out to the right over 200 ms. Tab switches wait for its end when the
     * search area was open.
     */
    private final Animation searchSlideOut = AnimationFactory.createTranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, slideOutDuration);

    /**
     * Parallel lists of three tab models per orientation with the same indices. Every selection
     * and enable change is applied to both, so rotating keeps them consistent.
     */
    private ArrayList<OffsetTabsModel> portraitOffsetTabs = null;
    private ArrayList<OffsetTabsModel> landscapeOffsetTabs = null;

    /**
     * Per-offset settings from the tagging params. Index 0 drives offset tab 1 and index 1 drives
     * offset tab 0.
     */
    private ArrayList<FrameOptionsParams> frameOptions = null;

    /**
     * The selection passed in through the arguments. It is the Done baseline when no offset tab is
     * chosen and is re-applied when a tab is turned off.
     */
    private final List<TagBase> selectedTags       = new ArrayList<>();
    /**
     * Member and group parts of selectedTags, split in onCreateView and given to the adapters as
     * their first selection.
     */
    private final List<TagBase> selectedMemberTags = new ArrayList<>();
    private final List<TagBase> selectedGroupTags  = new ArrayList<>();
    /**
     * Tags of the previous time set, converted from annotations by loadPreviousTags.
     */
    private final List<TagBase> previousTags       = new ArrayList<>();
    /**
     * Tags found at the two offset times. They are rebuilt in applyTaggingParams and merged into
     * the selection when their tab is chosen.
     */
    private final List<TagBase> offsetTabOneTags = new ArrayList<>();
    private final List<TagBase> offsetTabZeroTags = new ArrayList<>();

    /**
     * Lookup sources for isTagAvailable. Both stay null until loadMemberIds and refreshGroupTags
     * fill them, and must be loaded before previous or offset tags are checked.
     */
    private List<String> memberIds      = null;
    private List<TagBase> groupTagsCache = null;
    private AnnotationsDatabase annotationsDatabase;

    /**
     * Converts between video time ids and milliseconds, in both directions.
     */
    private AnnotationStyle timeHelper;

    /**
     * Receives the result of the dialog. onSelectionConfirmed gets the deduplicated selection, the
     * reference list of the active tab and the time id where the tags belong. onTagsRemoved gets
     * tags that were deleted from a group.
     */
    public interface TagSelectionListener {
        void onSelectionConfirmed(List<TagBase> tagIds, List<TagBase> tabTagIds, int tabId);

        void onTagsRemoved(List<TagBase> temporaryItems);
    }

    /**
     * The team-tags flag is pushed only here. A presenter built in onCreateView therefore gets the
     * value that readArguments has just read.
     */
    @Override
    public void setPresenter(EditTagPresenter presenter) {
        this.presenter = presenter;
        this.presenter.setLoadTeamTags(loadTeamTags);
    }

    @Override
    public void setGroupItems(List<TagsInGroupAdapterItem> groups) {
        tagAdapter.setGroups(groups);
    }

    @Override
    public void setMemberItems(List<MembersInGroupAdapterItem> members) {
        memberAdapter.setGroups(members);
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        mSearchTextBox.setEnabled(enabled);
        mAddGroupImageView.setEnabled(enabled);
        mAddNewTagContainer.setEnabled(enabled);
    }

    /**
     * Handles only the Done IME action: it trims the text, adds a non-empty name through the
     * presenter, clears the field and consumes the event. Other actions return false so the
     * default handling runs.
     */
    private boolean onAddTagEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard(mAddTagEditText);
            String tagName = view.getText().toString().trim();
            if (!Strings.isNullOrEmpty(tagName)) {
                presenter.addTag(tagName);
                mAddTagEditText.getEditText().setText("");
            }
            return true;
        }
        return false;
    }

    /**
     * Click path for adding a tag. Unlike the IME path, it also refreshes groupTagsCache right
     * after addTag, and it clears focus even when the field is empty.
     */
    private void onAddNewTagClick(View view) {
        hideSoftKeyboard(mAddTagEditText);
        String tagName = mAddTagEditText.getEditText().getText().toString().trim();
        if (!Strings.isNullOrEmpty(tagName)) {
            presenter.addTag(tagName);
            if(null != tagAdapter) groupTagsCache = tagAdapter.getAllGroupTags();
            mAddTagEditText.getEditText().setText("");
        }
        mAddTagEditText.clearFocus();
    }

    /**
     * Flips the previous-tags toggle, merges or removes those tags in the adapters, sets the icon
     * to match, and re-evaluates whether Done differs from the baseline.
     */
    private void onPreviousTagsClick(View view) {

        previousTagsSelected = !previousTagsSelected;

        updatePreviousTagSelection(previousTags, previousTagsSelected);

        if (previousTagsSelected) {
            mAddPreviousTagsIcon.setImageResource(R.drawable.tag_item_selected);
        } else {
            mAddPreviousTagsIcon.setImageResource(R.drawable.tag_previous_tags_unselected_icon);
        }

        updateDoneButtonState();
    }

    /**
     * Logs the interaction, then adds (when selected) or removes (when not) each previous tag in
     * the matching adapter's list. UserTag goes to members and GroupTag to groups. Visible rows
     * are updated only when their list is showing: members when currentTab is 1, groups when it is
     * 2. The lists are handed back through setSelectedTags only if they changed.
     */
    private void updatePreviousTagSelection(List<TagBase> previousTags, boolean previousTagSelected) {

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "edit video");
        bundle.putString("item_name", "previous tag");
        MyApplication.getAnalytics().logEvent("view_item", bundle);
        Analytics.getInstance().logEvent(PlayerAction.PlayerSeek, ParamKey.Type, SeekStep.SeekStepBack.getValue());

        // These lists are edited here and then pushed back through setSelectedTags, so the
        // adapters end with exactly these contents.
        List<TagBase> selectedMember = memberAdapter.getSelectedTags();
        List<TagBase> selectedGroup  = tagAdapter.getSelectedTags();

        if (previousTagSelected) {
            boolean onMemberChanged = false, onGroupChanged = false;
            boolean areAllTagsAvailable = true;

            for (TagBase item : previousTags) {
                if (item instanceof UserTag) {
                    if (!selectedMember.contains(item)) {
                        selectedMember.add(item);
                        if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(item, true);
                        onMemberChanged = true;
                    }
                } else if (item instanceof GroupTag) {
                    if (!selectedGroup.contains(item)) {
                        selectedGroup.add(item);
                        if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, item, true);
                        onGroupChanged = true;
                    }
                }
                // After the first unavailable tag the remaining checks are skipped, so at most one
                // not-found alert is raised per call. Example: previousTags [A, B] with A missing
                // stops checking at A.
                if (areAllTagsAvailable) areAllTagsAvailable = isTagAvailable(item, memberIds, groupTagsCache);
            }

            if (!areAllTagsAvailable) showPreviousTagsNotFoundDialog();

            if (onMemberChanged) memberAdapter.setSelectedTags(selectedMember);

            if (onGroupChanged) tagAdapter.setSelectedTags(selectedGroup);
        } else {

            boolean onMemberChanged = false, onGroupChanged = false;

            for (TagBase item : previousTags) {
                if (item instanceof UserTag) {
                    if (selectedMember.contains(item)) {
                        selectedMember.remove(item);
                        if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(item, false);
                        onMemberChanged = true;
                    }
                } else if (item instanceof GroupTag) {
                    if (selectedGroup.contains(item)) {
                        selectedGroup.remove(item);
                        if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, item, false);
                        onGroupChanged = true;
                    }
                }
            }

            if (onMemberChanged) memberAdapter.setSelectedTags(selectedMember);

            if (onGroupChanged) tagAdapter.setSelectedTags(selectedGroup);
        }
    }

    /**
     * The deleted item is cast to GroupTag, so this path assumes tag rows in the group list carry
     * group tags. groupKey names the group the tag is removed from.
     */
    private void onConfirmDeleteTag(TagAdapterItem tagItem, DialogInterface dialog, int which) {
        String groupId = tagItem.groupKey;
        GroupTag tag = ((GroupTag) tagItem.item.getTag());
        presenter.deleteTag(groupId, tag);
    }

    /**
     * Runs from the positive button of askDeleteGroup. The presenter reports back through
     * onGroupDeleted.
     */
    private void onConfirmDeleteGroup(TagsInGroupAdapterItem group, DialogInterface dialog, int which) {
        presenter.deleteGroup(group);
    }

    /**
     * The tab index is the button's position in its parent layout. This matches the model list
     * index because setupOffsetTabs adds the buttons in list order.
     */
    private void onPortraitOffsetTabClick(View view) {

        onOffsetTabSelected(((LinearLayout) view.getParent()).indexOfChild(view));
        updateDoneButtonState();
    }

    /**
     * Same index rule as the portrait handler. Both strips share one order, so either can drive
     * the selection.
     */
    private void onLandscapeOffsetTabClick(View view) {

        onOffsetTabSelected(((LinearLayout) view.getParent()).indexOfChild(view));
        updateDoneButtonState();
    }

    /**
     * First delayed show callback: it clears the waiting flag so later show and dismiss requests
     * act at once.
     */
    private void onRequestDismissDelayed() {
        awaitingDisplay = false;
        onDisplayDialog();
    }

    /**
     * Closes the not-found alert by cancelling it. That alert is not cancelable otherwise, so this
     * is its only way out.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Callback from the group selector. The chosen groups go to the presenter, which updates the
     * tag's memberships.
     */
    private void onTagGroupsChosen(List<GroupTag> groupId) {
        presenter.updateTagGroups(groupId);
    }

    /**
     * Only the offset popup's request key is handled, and only a reported change matters. The
     * reload passes firstLoad false, so the saved tab index is not read again and the current tab
     * choice stays.
     */
    private void onTagOffsetResult(String requestKey, Bundle bundle) {
        if (requestKey.equals("TAG_OFFSET_FRAGMENT")) {
            boolean settingsChanged = bundle.getBoolean("ARG_TAG_OFFSET_SETTINGS_CHANGED", false);

            if (settingsChanged) {
                offsetSettingsChanged = true;
                presenter.loadTaggingParams(false);
                updateDoneButtonState();
            }
        }
    }

    /**
     * Replaces selectedTags with the argument list, which may be absent or empty. Missing keys
     * fall back to: no team tags, all tag kinds, members tab, time id 0, parentType -1.
     */
    private void readArguments() {

        Bundle args = getArguments();
        if (args != null) {

            selectedTags.clear();

            // The argument is stored as a Serializable and cast back to a list without a check.
            // Entries other than UserTag and GroupTag are later ignored by the split in
            // onCreateView.
            List<TagBase> tempSelectedList = (List<TagBase>) args.getSerializable("EXTRA_CURRENT_SELECTED_TAGS");
            if (tempSelectedList != null && !tempSelectedList.isEmpty()) {

                selectedTags.addAll(tempSelectedList);
            }

            loadTeamTags = args.getBoolean("EXTRA_LOAD_TEAM_TAGS", false);
            showOnlyGroupTags = args.getBoolean("EXTRA_SHOW_ONLY_GROUP_TAGS", false);
            currentTab = args.getInt("EXTRA_LAST_OPENED_TAB", TAB_SECOND);
            videoTimeId = args.getInt("EXTRA_CURRENT_VIDEO_TIME_ID");
            parentType = args.getInt("EDIT_TAG_DIALOG_PARENT", -1);
        }
    }

    /**
     * Drops one tag from the group selection and pushes the list to the adapter, but only if it
     * was selected, so unknown tags cause no refresh.
     */
    private void removeSelectedGroupTag(TagBase group) {

        if(selectedGroupTags.contains(group)) {
            selectedGroupTags.remove(group);
            tagAdapter.setSelectedTags(selectedGroupTags);
        }
    }

    /**
     * Bulk form for a deleted group. A null list, for example from an unknown group id, leaves the
     * selection untouched.
     */
    private void removeSelectedGroupTags(List<TagBase> groupList) {

        if (null != groupList) {
            selectedGroupTags.removeAll(groupList);
            tagAdapter.setSelectedTags(selectedGroupTags);
        }
    }

    /**
     * Persists the tab chosen at Done. The user id joined with a resource string serves as both
     * the preferences file name and the key. apply writes asynchronously.
     */
    private void saveOffsetTabIndex(int offsetTabIndex) {
        String userId = ServiceSetup.getInstance().getUserId();
        String selectedTab = getResources().getString(R.string.UserIDSelectedTagOffsetTabIndex);
        String preferenceTag = userId.concat(selectedTab);

        SharedPreferences preferences = mContext.get().getSharedPreferences(preferenceTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(preferenceTag, offsetTabIndex);
        editor.apply();
    }

    /**
     * Plain one-line labels without font padding, so the numeric offset labels fit the fixed tab
     * sizes.
     */
    private void styleOffsetTabButton(Button button) {
        button.setAllCaps(false);
        button.setIncludeFontPadding(false);
        button.setLines(1);

    }

    /**
     * Rebuilds the adapter selections for choosing (selected true) or leaving (false) offset tab
     * index. Choosing clears both selections, restores the hand-picked tags, adds the previous
     * tags if toggled or if this is the previous tab, then adds this tab's tags. Leaving removes
     * this tab's tags that are neither in the baseline nor hand-picked, then restores the
     * baseline, the hand-picked tags and, if still toggled, the previous tags. Example: choosing
     * tab 0 with tags [A, B], hand-picked [C] and previous off ends with [C, A, B].
     */
    private void applyPreviousTagsForTab(int index, boolean selected) {

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "edit video");
        bundle.putString("item_name", "previous tag");
        MyApplication.getAnalytics().logEvent("view_item", bundle);
        Analytics.getInstance().logEvent(PlayerAction.PlayerSeek, ParamKey.Type, SeekStep.SeekStepBack.getValue());

        // An index outside 0 to 2 leaves this empty, so only the common clearing and restoring
        // steps take effect.
        List<TagBase> tabTags = new ArrayList<>();
        List<TagBase> selectedMember = memberAdapter.getSelectedTags();
        List<TagBase> selectedGroup  = tagAdapter.getSelectedTags();

        // Tags the user picked directly in each adapter. They survive every tab switch because
        // both branches add them back.
        List<TagBase> memberTags = memberAdapter.getManualSelections();
        List<TagBase> groupTags = tagAdapter.getManualSelections();

        switch (index) {
            case TAB_PREVIOUS_TAGS:
                tabTags = previousTags;
                break;
            case TAB_OFFSET_ONE:
                tabTags = offsetTabOneTags;
                break;
            case TAB_OFFSET_ZERO:
                tabTags = offsetTabZeroTags;
                break;
        }

        if (selected) {
            boolean onMemberChanged = false, onGroupChanged = false;
            boolean areAllTabTagsAvailable = true;

            // Every non-null entry is removed, so choosing a tab starts from an empty selection
            // rather than adding to the previous tab's tags.
            Iterator<TagBase> memberIterator = selectedMember.iterator();
            while (memberIterator.hasNext()) {
                TagBase item = memberIterator.next();
                if (null != item) {
                    memberIterator.remove();
                    onMemberChanged = true;
                    if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(item, false);
                }
            }

            Iterator<TagBase> groupIterator = selectedGroup.iterator();
            while (groupIterator.hasNext()) {
                TagBase item = groupIterator.next();
                if (null != item) {
                    groupIterator.remove();
                    onGroupChanged = true;
                    if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, item, false);
                }
            }

            for (TagBase tag : memberTags) {
                if (!selectedMember.contains(tag)) {
                    selectedMember.add(tag);
                    onMemberChanged = true;
                    if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(tag, true);
                }
            }
            for (TagBase tag : groupTags) {
                if (!selectedGroup.contains(tag)) {
                    selectedGroup.add(tag);
                    onGroupChanged = true;
                    if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, tag, true);
                }
            }

            // Previous tags are layered under a tab's tags when the toggle is on, and they are the
            // tab's own tags for the previous-tags tab.
            if (previousTagsSelected || index == TAB_PREVIOUS_TAGS) {
                for (TagBase item : previousTags) {
                    if (item instanceof UserTag) {
                        if (!selectedMember.contains(item)) {
                            selectedMember.add(item);
                            onMemberChanged = true;
                            if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(item, true);
                        }
                    } else if (item instanceof GroupTag) {
                        if (!selectedGroup.contains(item)) {
                            selectedGroup.add(item);
                            onGroupChanged = true;
                            if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, item, true);
                        }
                    }
                    if (areAllTabTagsAvailable) areAllTabTagsAvailable = isTagAvailable(item, memberIds, groupTagsCache);
                }
            }

            // The previous-tags tab already added its list in the step above, so only the two time
            // offsets need this second merge.
            if (index != TAB_PREVIOUS_TAGS) {

                // Records whether this tab's list equals the previous tags while the toggle is
                // off. Leaving the tab then skips re-adding the previous tags, which would
                // otherwise keep them selected after the tab is gone.
                previousTagsUnchanged = tabTags.equals(previousTags) && !previousTagsSelected;

                for (TagBase item : tabTags) {
                    if (item instanceof UserTag) {
                        if (!selectedMember.contains(item)) {
                            selectedMember.add(item);
                            onMemberChanged = true;
                            if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(item, true);
                        }
                    } else if (item instanceof GroupTag) {
                        if (!selectedGroup.contains(item)) {
                            selectedGroup.add(item);
                            onGroupChanged = true;
                            if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, item, true);
                        }
                    }
                    if (areAllTabTagsAvailable) areAllTabTagsAvailable = isTagAvailable(item, memberIds, groupTagsCache);
                }
            }

            // Warns once if any merged tag no longer exists among the loaded members or group
            // tags. The tag stays in the list either way.
            if (!areAllTabTagsAvailable) showPreviousTagsNotFoundDialog();

            if (onMemberChanged) memberAdapter.setSelectedTags(selectedMember);

            if (onGroupChanged) tagAdapter.setSelectedTags(selectedGroup);

            // The previous-tags tab hides the toggle while selected (onOffsetTabSelected), so its
            // icon is not refreshed here.
            if (index != TAB_PREVIOUS_TAGS) {
                updatePreviousTagsIcon();
            }
        } else {

            boolean onMemberChanged = false, onGroupChanged = false;

            /* The previous tags stay selected when the previous tags tab is left while they are still chosen. */
            if (index != TAB_PREVIOUS_TAGS || !previousTagsSelected) {
                // A tag stays selected when it was in the original selection or picked by hand.
                // Only tags that this tab alone contributed are removed.
                for (TagBase tag : tabTags) {
                    if (!selectedTags.contains(tag) && !memberTags.contains(tag) && !groupTags.contains(tag)) {
                        if (tag instanceof UserTag) {
                            if (selectedMember.contains(tag)) {
                                selectedMember.remove(tag);
                                onMemberChanged = true;
                                if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(tag, false);
                            }
                        } else if (tag instanceof GroupTag) {
                            if (selectedGroup.contains(tag)) {
                                selectedGroup.remove(tag);
                                onGroupChanged = true;
                                if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, tag, false);
                            }
                        }
                    }
                }
            }

            // Restores the original selection, which a previous call with selected true may have
            // cleared.
            for (TagBase tag : selectedTags) {
                if (tag instanceof UserTag) {
                    if (!selectedMember.contains(tag)) {
                        selectedMember.add(tag);
                        onMemberChanged = true;
                        if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(tag, true);
                    }
                } else if (tag instanceof GroupTag) {
                    if (!selectedGroup.contains(tag)) {
                        selectedGroup.add(tag);
                        onGroupChanged = true;
                        if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, tag, true);
                    }
                }
            }

            for (TagBase tag : memberTags) {
                if (!selectedMember.contains(tag)) {
                    selectedMember.add(tag);
                    onMemberChanged = true;
                    if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(tag, true);
                }
            }

            for (TagBase tag : groupTags) {
                if (!selectedGroup.contains(tag)) {
                    selectedGroup.add(tag);
                    onGroupChanged = true;
                    if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, tag, true);
                }
            }

            // Previous tags come back only if the toggle is on and this tab did not merely
            // duplicate them.
            if (previousTagsSelected && !previousTagsUnchanged) {
                for (TagBase item : previousTags) {
                    if (item instanceof UserTag) {
                        if (!selectedMember.contains(item)) {
                            selectedMember.add(item);
                            onMemberChanged = true;
                            if (currentTab == TAB_SECOND) memberAdapter.updateTagSelection(item, true);
                        }
                    } else if (item instanceof GroupTag) {
                        if (!selectedGroup.contains(item)) {
                            selectedGroup.add(item);
                            onGroupChanged = true;
                            if (currentTab == 2) tagAdapter.updateTagSelection(mRecyclerView, item, true);
                        }
                    }
                }
            }

            if (onMemberChanged) memberAdapter.setSelectedTags(selectedMember);

            if (onGroupChanged) tagAdapter.setSelectedTags(selectedGroup);

            updatePreviousTagsIcon();
        }
    }

    /**
     * Resizes the start icon of the search field: 20sdp on phones, 12sdp on tablets, with the
     * magnifier background in both cases. The icon view is found by the resource name
     * text_input_start_icon looked up in the app package.
     */
    private void styleSearchIcon() {
        int resourceId = getResources().getIdentifier("text_input_start_icon", "id", requireActivity().getPackageName());
        CheckableImageButton searchStartIcon = mSearchTextBox.findViewById(resourceId);
        mSearchTextBox.getStartIconDrawable();
        ViewGroup.LayoutParams searchButtonLayout = searchStartIcon.getLayoutParams();

        if(!MyApplication.isTablet()) {
            searchButtonLayout.height = getResources().getDimensionPixelOffset(R.dimen._20sdp);
            searchButtonLayout.width = getResources().getDimensionPixelOffset(R.dimen._20sdp);
            searchStartIcon.setLayoutParams(searchButtonLayout);
            searchStartIcon.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.edit_tag_search_magnifying_glass));
        } else {
            searchButtonLayout.height = getResources().getDimensionPixelOffset(R.dimen._12sdp);
            searchButtonLayout.width = getResources().getDimensionPixelOffset(R.dimen._12sdp);
            searchStartIcon.setLayoutParams(searchButtonLayout);
            searchStartIcon.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.edit_tag_search_magnifying_glass));

        }
    }

    /**
     * The icon shows selected when the combined adapter selections contain every previous tag.
     * With no previous tags, containsAll is true, so callers guard on a non-empty list when that
     * matters.
     */
    private void updatePreviousTagsIcon() {
        boolean selected;
        List<TagBase> originalList = new ArrayList<>();
        originalList.addAll(memberAdapter.getSelectedTags());
        originalList.addAll(tagAdapter.getSelectedTags());

        if (originalList.containsAll(previousTags)) {
            mAddPreviousTagsIcon.setImageResource(R.drawable.tag_item_selected);
            selected = true;
        } else {
            mAddPreviousTagsIcon.setImageResource(R.drawable.tag_previous_tags_unselected_icon);
            selected = false;
        }

        previousTagsSelected = selected;
    }

    /**
     * Tap semantics for the offset tabs. Tapping the selected tab deselects it and removes its
     * tags. Tapping another tab while one is selected removes the old tab's tags, then selects and
     * applies the new one. With none selected, the tapped tab is selected. A negative index only
     * clears every tab's flags and backgrounds, without touching the tags. Example: tab 0 selected
     * and tab 2 tapped runs apply(0, false) and then apply(2, true).
     */
    private void selectOffsetTab(int tabIndex) {

        if (tabIndex >= 0) {
            for (int index = 0; index < portraitOffsetTabs.size(); index++) {
                if (portraitOffsetTabs.get(index).getIsSelected()) {
                    if (index == tabIndex) {
                        portraitOffsetTabs.get(tabIndex).setIsSelected(false);

                        landscapeOffsetTabs.get(tabIndex).setIsSelected(false);

                        portraitOffsetTabs.get(tabIndex).getOffsetTab().setBackgroundResource(R.color.transparent);

                        landscapeOffsetTabs.get(tabIndex).getOffsetTab().setBackgroundResource(R.color.transparent);
                        applyPreviousTagsForTab(tabIndex, false);
                    } else {
                        applyPreviousTagsForTab(index, false);
                        portraitOffsetTabs.get(index).setIsSelected(false);
                        landscapeOffsetTabs.get(index).setIsSelected(false);
                        portraitOffsetTabs.get(index).getOffsetTab().setBackgroundResource(R.color.transparent);
                        landscapeOffsetTabs.get(index).getOffsetTab().setBackgroundResource(R.color.transparent);
                        portraitOffsetTabs.get(tabIndex).setIsSelected(true);
                        landscapeOffsetTabs.get(tabIndex).setIsSelected(true);
                        portraitOffsetTabs.get(tabIndex).getOffsetTab().setBackgroundResource(R.drawable.tag_tab_background);
                        landscapeOffsetTabs.get(tabIndex).getOffsetTab().setBackgroundResource(R.drawable.tag_tab_background);
                        applyPreviousTagsForTab(tabIndex, true);
                    }
                    return;
                }
            }
            // Reached only when no tab was selected, so exactly the tapped tab becomes selected.
            for (int index = 0; index < portraitOffsetTabs.size(); index++) {
                if (index == tabIndex) {
                    portraitOffsetTabs.get(tabIndex).setIsSelected(true);
                    landscapeOffsetTabs.get(tabIndex).setIsSelected(true);
                    portraitOffsetTabs.get(tabIndex).getOffsetTab().setBackgroundResource(R.drawable.tag_tab_background);
                    landscapeOffsetTabs.get(tabIndex).getOffsetTab().setBackgroundResource(R.drawable.tag_tab_background);
                    applyPreviousTagsForTab(tabIndex, true);
                } else {
                    portraitOffsetTabs.get(index).setIsSelected(false);
                    landscapeOffsetTabs.get(index).setIsSelected(false);
                    portraitOffsetTabs.get(index).getOffsetTab().setBackgroundResource(R.color.transparent);
                    landscapeOffsetTabs.get(index).getOffsetTab().setBackgroundResource(R.color.transparent);
                }
            }
        } else {
            for (int i = 0; i < portraitOffsetTabs.size(); i++) {
                portraitOffsetTabs.get(i).setIsSelected(false);
                landscapeOffsetTabs.get(i).setIsSelected(false);
                portraitOffsetTabs.get(i).getOffsetTab().setBackgroundResource(R.color.transparent);
                landscapeOffsetTabs.get(i).getOffsetTab().setBackgroundResource(R.color.transparent);
            }
        }
    }

    /**
     * Done is enabled when the combined adapter selection and the reference list differ in either
     * direction. The reference is the chosen tab's list, or the original selection when no tab is
     * chosen. Example: reference [A, B] and selection [A] leaves B unmatched, so Done is enabled.
     * Duplicates are ignored because only membership is tested.
     */
    private void updateDoneButtonState() {

        List<TagBase> originalTags = new ArrayList<>();
        originalTags.addAll(memberAdapter.getSelectedTags());
        originalTags.addAll(tagAdapter.getSelectedTags());

        List<TagBase> tabTags;

        switch (selectedOffsetTab) {
            case TAB_OFFSET_ZERO:
                tabTags = offsetTabZeroTags;
                break;
            case TAB_OFFSET_ONE:
                tabTags = offsetTabOneTags;
                break;
            case TAB_PREVIOUS_TAGS:
                tabTags = previousTags;
                break;
            case NO_TAB:
                tabTags = selectedTags;
                break;
            default:
                // Reached only if selectedOffsetTab is outside -1 to 2, for example a stored
                // preference holding another value.
                throw new IllegalStateException("Unexpected value: " + selectedOffsetTab);
        }

        List<TagBase> removedItemsInSelectedItems = new ArrayList<>();
        List<TagBase> selectedItemsNotInOriginalItems = new ArrayList<>();

        for (TagBase item : originalTags) {
            if (!tabTags.contains(item)) {
                removedItemsInSelectedItems.add(item);
            }
        }

        for (TagBase item : tabTags) {
            if (!originalTags.contains(item)) {
                selectedItemsNotInOriginalItems.add(item);
            }
        }

        setDoneEnabled(!removedItemsInSelectedItems.isEmpty() || !selectedItemsNotInOriginalItems.isEmpty());
    }

    /**
     * Updates text appearance only. The tab at selectedOffsetTab gets the selected style when
     * selectAll is true, and every other tab gets the normal or disabled style from its enabled
     * state. A negative index styles all tabs as unselected.
     */
    private void setOffsetTabsSelected(int selectedOffsetTab, boolean selectAll) {

        if (selectedOffsetTab >= 0) {
            for (int i = 0; i < portraitOffsetTabs.size(); i++) {
                if (i == selectedOffsetTab) {
                    setOffsetTabStyle(portraitOffsetTabs.get(i).getOffsetTab(), selectAll);
                    setOffsetTabStyle(landscapeOffsetTabs.get(i).getOffsetTab(), selectAll);
                } else {
                    setOffsetTabStyle(portraitOffsetTabs.get(i).getOffsetTab(), false);
                    setOffsetTabStyle(landscapeOffsetTabs.get(i).getOffsetTab(), false);
                }
            }
        } else {
            for (int i = 0; i < portraitOffsetTabs.size(); i++) {
                setOffsetTabStyle(portraitOffsetTabs.get(i).getOffsetTab(), false);
                setOffsetTabStyle(landscapeOffsetTabs.get(i).getOffsetTab(), false);
            }
        }
    }

    /**
     * The text color tracks the enabled state, so a disabled Done looks dimmed rather than only
     * ignoring taps.
     */
    private void setDoneEnabled(boolean enabled) {

        mDoneButton.setEnabled(enabled);
        if (enabled) {
            mDoneButton.setTextColor(getResources().getColor(R.color.edit_tag_dialog_done_button_enabled));
        } else {
            mDoneButton.setTextColor(getResources().getColor(R.color.black_20_percent));
        }
    }

    /**
     * Phones only. Portrait shows the portrait tab area, hides the landscape strip, ends the time
     * holder at the Done button and centers it with bias 0.5. Landscape with offset tabs ends the
     * time holder at the guideline, pushes it right with bias 1.0 and shows the landscape strip.
     * Landscape without tabs uses the centered portrait anchoring.
     */
    private void updateTagTimeLayout(int orientation) {
        if(!MyApplication.isTablet()) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mTagOffsetTabAreaPortrait.setVisibility(View.VISIBLE);
                mTagOffsetTabLayoutLandscape.setVisibility(View.GONE);
                // The endToStart change is set on the layout params first, and the ConstraintSet
                // then clones the bar with that anchor before adjusting the bias.
                ConstraintLayout.LayoutParams tagLayoutHolderParams = (ConstraintLayout.LayoutParams) Objects.requireNonNull(mTagTimeHolder).getLayoutParams();
                tagLayoutHolderParams.endToStart = R.id.textview_edittag_complete;
                mTagTimeHolder.setLayoutParams(tagLayoutHolderParams);

                ConstraintSet tagLayoutConstraint = new ConstraintSet();
                tagLayoutConstraint.clone(mTopMenuBar);
                tagLayoutConstraint.setHorizontalBias(mTagTimeHolder.getId(), 0.5f);
                tagLayoutConstraint.applyTo(mTopMenuBar);
            } else {
                mTagOffsetTabAreaPortrait.setVisibility(View.GONE);
                if (hasOffsetTabs) {
                    ConstraintLayout.LayoutParams tagLayoutHolderParams = (ConstraintLayout.LayoutParams) Objects.requireNonNull(mTagTimeHolder).getLayoutParams();
                    tagLayoutHolderParams.endToStart = Objects.requireNonNull(mTopMenuGuideLine).getId();
                    mTagTimeHolder.setLayoutParams(tagLayoutHolderParams);

                    ConstraintSet tagLayoutConstraint = new ConstraintSet();
                    tagLayoutConstraint.clone(mTopMenuBar);
                    tagLayoutConstraint.setHorizontalBias(mTagTimeHolder.getId(), 1.0f);
                    tagLayoutConstraint.applyTo(mTopMenuBar);

                    mTagOffsetTabLayoutLandscape.setVisibility(View.VISIBLE);

                } else {
                    ConstraintLayout.LayoutParams tagLayoutHolderParams = (ConstraintLayout.LayoutParams) Objects.requireNonNull(mTagTimeHolder).getLayoutParams();
                    tagLayoutHolderParams.endToStart = R.id.textview_edittag_complete;
                    mTagTimeHolder.setLayoutParams(tagLayoutHolderParams);

                    ConstraintSet tagLayoutConstraint = new ConstraintSet();
                    tagLayoutConstraint.clone(mTopMenuBar);
                    tagLayoutConstraint.setHorizontalBias(mTagTimeHolder.getId(), 0.5f);
                    tagLayoutConstraint.applyTo(mTopMenuBar);

                    mTagOffsetTabLayoutLandscape.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Screen Y of the add-tag container's top edge. Comparing it with the value recorded at first
     * focus tells whether the container is sitting at the same place.
     */
    private int getAddContainerY() {
        int[] addContainerLocation = new int[2];
        mAddNewTagContainer.getLocationOnScreen(addContainerLocation);
        return addContainerLocation[1];
    }

    /**
     * An offset tab is enabled only if its offset in seconds fits inside the current time.
     * Example: a 5 s offset at 3000 ms gives 5000 > 3000, so the tab is disabled. The
     * previous-tags tab depends only on a previous time set existing. Both the button and its
     * model flag change, because isOffsetTabEnabled reads the model.
     */
    private void updateOffsetTabsEnabled() {

        for (int i=0; i < portraitOffsetTabs.size(); i++) {
            switch (i) {
                case TAB_OFFSET_ZERO:
                    if (frameOptions.get(TAB_SECOND).getOffset() * 1000L > currentTimeMs) {
                        portraitOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setEnabled(false);
                        portraitOffsetTabs.get(TAB_OFFSET_ZERO).setIsEnabled(false);

                        landscapeOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setEnabled(false);
                        landscapeOffsetTabs.get(TAB_OFFSET_ZERO).setIsEnabled(false);
                    } else {
                        portraitOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setEnabled(true);
                        portraitOffsetTabs.get(TAB_OFFSET_ZERO).setIsEnabled(true);

                        landscapeOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setEnabled(true);
                        landscapeOffsetTabs.get(TAB_OFFSET_ZERO).setIsEnabled(true);
                    }
                    break;
                case TAB_OFFSET_ONE:
                    if (frameOptions.get(TAB_FIRST).getOffset() * 1000L > currentTimeMs) {
                        portraitOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setEnabled(false);
                        portraitOffsetTabs.get(TAB_OFFSET_ONE).setIsEnabled(false);

                        landscapeOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setEnabled(false);
                        landscapeOffsetTabs.get(TAB_OFFSET_ONE).setIsEnabled(false);
                    } else {
                        portraitOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setEnabled(true);
                        portraitOffsetTabs.get(TAB_OFFSET_ONE).setIsEnabled(true);

                        landscapeOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setEnabled(true);
                        landscapeOffsetTabs.get(TAB_OFFSET_ONE).setIsEnabled(true);
                    }
                    break;
                case TAB_PREVIOUS_TAGS:
                    if (previousTimeId >= 0) {
                        portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setEnabled(true);
                        portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).setIsEnabled(true);

                        landscapeOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setEnabled(true);
                        landscapeOffsetTabs.get(TAB_PREVIOUS_TAGS).setIsEnabled(true);
                    } else {
                        portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setEnabled(false);
                        portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).setIsEnabled(false);

                        landscapeOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setEnabled(false);
                        landscapeOffsetTabs.get(TAB_PREVIOUS_TAGS).setIsEnabled(false);
                    }
                    break;
            }
        }
    }

    /**
     * Requires a previous time set for videoTimeId; onCreateView checks this before calling. The
     * previous tags are replaced with that set's annotations converted to tags.
     */
    private void loadPreviousTags() {

        int previousTimeId = annotationsDatabase.getPreviousTimeSetFrom(videoTimeId).getTimeId();
        this.previousTimeId = previousTimeId;
        Iterable<Annotation> previousAnnotations = annotationsDatabase.getTagAnnotations(previousTimeId);

        previousTags.clear();

        for (Annotation annotation: previousAnnotations) {
            previousTags.add(AnnotationConverter.toTag(annotation));
        }
    }

    /**
     * A selected tab gets the selected style. An unselected tab gets the normal or disabled style
     * from the button's current enabled state, so enable changes must happen before styling.
     */
    private void setOffsetTabStyle(Button targetButton, boolean isSelected) {

        if (isSelected) {
            targetButton.setTextAppearance(MyApplication.isTablet()?R.style.TagOffsetTabSelectedTablet:R.style.TagOffsetTabSelected);
        } else {

            if (targetButton.isEnabled()) {
                targetButton.setTextAppearance(MyApplication.isTablet()?R.style.TagOffsetTabNormalTablet:R.style.TagOffsetTabNormal);
            } else {
                targetButton.setTextAppearance(MyApplication.isTablet()?R.style.TagOffsetTabsDisabledTablet:R.style.TagOffsetTabsDisabled);
            }
        }
    }

    /**
     * Returns the placement time in ms, or -1 when it would fall after the current time (that is,
     * before the start of the video). With shouldRoundMs false, offsetTime is in seconds and the
     * result is current minus offset: current 12000 with offset 5 gives 7000, while offset 15
     * gives -1. With true, offsetTime is already in ms and the result is previousTimeMs.
     */
    private long convertOffsetTime(long offsetTime, boolean shouldRoundMs) {

        long roundedTime = shouldRoundMs ? offsetTime : Math.round(offsetTime * 1000L);
        long adjustedTime = 0;

        if (roundedTime > currentTimeMs) {
            adjustedTime = -1;
        } else {
            if (shouldRoundMs) {
                adjustedTime = previousTimeMs;
            } else {
                adjustedTime = currentTimeMs - roundedTime;
            }
        }

        return adjustedTime;
    }

    /**
     * Creates three tab models per orientation and adds their buttons in index order, so a child's
     * position equals its list index. Offset tabs get fixed sizes, and the previous-tags tab wraps
     * its text with side padding. Both strips share the click handling. Finally a first load of
     * the tagging params is requested.
     */
    private void setupOffsetTabs() {
        portraitOffsetTabs = new ArrayList<>();
        portraitOffsetTabs.add(new OffsetTabsModel());
        portraitOffsetTabs.add(new OffsetTabsModel());
        portraitOffsetTabs.add(new OffsetTabsModel());

        landscapeOffsetTabs = new ArrayList<>();
        landscapeOffsetTabs.add(new OffsetTabsModel());
        landscapeOffsetTabs.add(new OffsetTabsModel());
        landscapeOffsetTabs.add(new OffsetTabsModel());

        for (int index = 0; index < portraitOffsetTabs.size(); index++) {
            mTagOffsetTabLayoutPortrait.addView(portraitOffsetTabs.get(index).getOffsetTab());
            mTagOffsetTabLayoutLandscape.addView(landscapeOffsetTabs.get(index).getOffsetTab());
            styleOffsetTabButton(portraitOffsetTabs.get(index).getOffsetTab());
            styleOffsetTabButton(landscapeOffsetTabs.get(index).getOffsetTab());
        }

        for (int i = 0; i < mTagOffsetTabLayoutPortrait.getChildCount(); i++) {
            // The value built here is replaced in every case below, which read each child's own
            // params.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(R.dimen._52sdp, R.dimen._32sdp);

            switch (i) {
                case TAB_OFFSET_ZERO:
                case TAB_OFFSET_ONE:
                    layoutParams = mTagOffsetTabLayoutPortrait.getChildAt(i).getLayoutParams();
                    layoutParams.width = MyApplication.isTablet()?getResources().getDimensionPixelOffset(R.dimen._40sdp):getResources().getDimensionPixelOffset(R.dimen._52sdp);
                    layoutParams.height = MyApplication.isTablet()?getResources().getDimensionPixelOffset(R.dimen._20sdp):getResources().getDimensionPixelOffset(R.dimen._32sdp);
                    mTagOffsetTabLayoutPortrait.getChildAt(i).setLayoutParams(layoutParams);

                    layoutParams = mTagOffsetTabLayoutLandscape.getChildAt(i).getLayoutParams();
                    layoutParams.width = MyApplication.isTablet()?getResources().getDimensionPixelOffset(R.dimen._40sdp):getResources().getDimensionPixelOffset(R.dimen._52sdp);
                    layoutParams.height = MyApplication.isTablet()?getResources().getDimensionPixelOffset(R.dimen._20sdp):getResources().getDimensionPixelOffset(R.dimen._32sdp);
                    mTagOffsetTabLayoutLandscape.getChildAt(i).setLayoutParams(layoutParams);
                    break;
                case TAB_PREVIOUS_TAGS:
                    layoutParams = mTagOffsetTabLayoutPortrait.getChildAt(i).getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = MyApplication.isTablet()?getResources().getDimensionPixelOffset(R.dimen._20sdp):getResources().getDimensionPixelOffset(R.dimen._32sdp);
                    mTagOffsetTabLayoutPortrait.getChildAt(i).setLayoutParams(layoutParams);
                    mTagOffsetTabLayoutPortrait.getChildAt(i).setPadding(getResources().getDimensionPixelOffset(R.dimen._6sdp), 0, getResources().getDimensionPixelOffset(R.dimen._6sdp), 0);

                    layoutParams = mTagOffsetTabLayoutLandscape.getChildAt(i).getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = MyApplication.isTablet()?getResources().getDimensionPixelOffset(R.dimen._20sdp):getResources().getDimensionPixelOffset(R.dimen._32sdp);
                    mTagOffsetTabLayoutLandscape.getChildAt(i).setLayoutParams(layoutParams);
                    mTagOffsetTabLayoutLandscape.getChildAt(i).setPadding(getResources().getDimensionPixelOffset(R.dimen._6sdp), 0, getResources().getDimensionPixelOffset(R.dimen._6sdp), 0);
                    break;
            }
        }

        for (int i = 0; i < portraitOffsetTabs.size(); i++) {
            portraitOffsetTabs.get(i).getOffsetTab().setOnClickListener((View view) -> this.onPortraitOffsetTabClick(view));
            landscapeOffsetTabs.get(i).getOffsetTab().setOnClickListener((View view) -> this.onLandscapeOffsetTabClick(view));
        }

        presenter.loadTaggingParams(true);
    }

    /**
     * Reads the tab stored by saveOffsetTabIndex for this user. It returns -1 (no tab) when
     * nothing was saved.
     */
    private int loadSavedOffsetTab() {

        String userId = ServiceSetup.getInstance().getUserId();
        String selectedTab = getResources().getString(R.string.UserIDSelectedTagOffsetTabIndex);
        String preferenceTag = userId.concat(selectedTab);

        SharedPreferences preferences = mContext.get().getSharedPreferences(preferenceTag, Context.MODE_PRIVATE);
        return preferences.getInt(preferenceTag, -1);
    }

    /**
     * Shows a non-cancelable alert telling that not all merged tags were found. Only its OK button
     * closes it.
     */
    private void showPreviousTagsNotFoundDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_simple_alert_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog_all_corners_white);
        ConstraintLayout mainLayout = dialog.findViewById(R.id.layout_main);
        mainLayout.setBackgroundResource(R.drawable.rounded_dialog_offwhite);

        TextView dialogText = dialog.findViewById(R.id.dialog_text);

        int verticalMargin = getResources().getDimensionPixelOffset(R.dimen._19sdp);
        int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen._16sdp);

        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogText.getLayoutParams();
        layoutParams.setMargins(horizontalMargin,verticalMargin,horizontalMargin,verticalMargin);
        dialogText.setLayoutParams(layoutParams);
        dialogText.setTextSize(14);
        dialogText.setTextColor(getResources().getColor(R.color.text_black));
        dialogText.setText(R.string.tag_previous_tags_not_all_found);

        Button okButton = dialog.findViewById(R.id.dialog_button);
        okButton.setBackgroundResource(R.color.transparent);
        okButton.setText(R.string.tag_previous_tags_not_all_found_dialog_ok);
        okButton.setTextColor(getResources().getColor(R.color.tags_not_all_available_dialog_ok_button));
        okButton.setTextSize(16);

        okButton.setOnClickListener((View view) -> EditTagDialog.dismissDialog(dialog, view));

        dialog.show();
    }

    /**
     * Asks the adapter for the tags of one group. It must run while the group is still in the
     * adapter.
     */
    private List<TagBase> getGroupTagsById(String groupId) {
        return tagAdapter.getTagsInGroup(groupId);
    }

    /**
     * A negative time (an offset reaching before the start) yields an empty list instead of a
     * lookup. Otherwise the time is mapped to a time id and that id's tag annotations are read.
     */
    private Iterable<Annotation> getAnnotationsAt(long timeMs) {
        Iterable<Annotation> annotations;
        if (timeMs < 0) {
            annotations = new ArrayList<>();
        } else {
            int timeId = timeHelper.getTimeIdAt(timeMs);
            annotations = annotationsDatabase.getTagAnnotations(timeId);
        }
        return annotations;
    }

    @Override
    public void refreshGroupTags() {
        if(null != tagAdapter) groupTagsCache = tagAdapter.getAllGroupTags();
    }

    @Override
    public void askDeleteGroup(TagsInGroupAdapterItem group) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.message_delete_group);
        builder.setMessage(R.string.message_delete_description);
        builder.setNegativeButton(R.string.common_cancel, null);
        builder.setPositiveButton(R.string.edit_tag_remove, (dialog, which) -> this.onConfirmDeleteGroup(group, dialog, which));
        builder.show();
    }

    @Override
    public void onGroupDeleted(TagsInGroupAdapterItem group) {
        /* Deselect the tags inside this group in the current list. */
        List<TagBase> tagsInGroup = getGroupTagsById(group.getGroupId());
        removeSelectedGroupTags(tagsInGroup);
        tagAdapter.removeGroup(group);

        if (null != selectionListener) selectionListener.onTagsRemoved(tagsInGroup);

        refreshGroupTags();
        dismissWhenReady();
    }

    public void setAnnotationsDatabase(AnnotationsDatabase annotationsDatabase) {
        this.annotationsDatabase = annotationsDatabase;
    }

    @Override
    public void onAddToGroupRequested(TagAdapterItem tagItem) {
        openGroupSelector(tagItem);
    }

    /**
     * Sets the arguments, database and time helper in one step. All three are read when the view
     * is created.
     */
    public void configure(Bundle bundle, AnnotationsDatabase annotationsDatabase, AnnotationStyle timeHelper) {
        setArguments(bundle);
        setAnnotationsDatabase(annotationsDatabase);
        this.timeHelper = timeHelper;
    }

    @Override
    public void loadMemberIds() {
        if (null != memberAdapter) memberIds = memberAdapter.getMemberIds();
    }

    /**
     * The comparison ignores case, so "Ab" after "ab" does not refilter. A real change filters
     * both adapters, including the one that is not showing.
     */
    public void applySearchText(String searchText) {
        if (!searchText.equalsIgnoreCase(this.searchText)) {
            this.searchText = searchText;
            tagAdapter.filter(searchText);
            memberAdapter.filter(searchText);
        }
    }

    @Override
    public void askDeleteTag(TagAdapterItem tagItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        builder.setTitle(R.string.tag_delete_title);
        builder.setMessage(R.string.message_delete_description);
        builder.setNegativeButton(R.string.common_cancel, null);
        builder.setPositiveButton(R.string.edit_tag_remove, (dialog, which) -> this.onConfirmDeleteTag(tagItem, dialog, which));
        builder.show();
    }

    public void setDismissListener(TagDialogResultListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onGroupTagRemoved(GroupTag tag) {
        removeSelectedGroupTag(tag);
        tagAdapter.removeTag(tag);

        if (null != selectionListener) {
            List<TagBase> list = new ArrayList<>();
            list.add(tag);
            selectionListener.onTagsRemoved(list);
        }
        refreshGroupTags();
        dismissWhenReady();
    }

    public void setSelectionListener(TagSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void dismissWhenReady() {

        if (isActive()) {
            if (awaitingDisplay) {
                new Handler().postDelayed(this::dismissDelayed, 400);
            } else {
                onDestroyDialog();
            }
        }
    }

    @Override
    public void showWhenReady() {

        if (isActive()) {
            if (awaitingDisplay) {
                new Handler().postDelayed(this::onRequestDismissDelayed, 200);
            } else {
                onDisplayDialog();
            }
        }
    }

    /**
     * The listener is attached right after show, so a selection made in the group picker reaches
     * the presenter through onTagGroupsChosen.
     */
    public void openGroupSelector(TagAdapterItem tagItem) {
        SelectGroupForTagDialog dialog = SelectGroupForTagDialog.newInstance(presenter.getGroups(), tagItem);
        dialog.show(getParentFragmentManager(), null);
        dialog.setOnGroupsSelectedListener(this::onTagGroupsChosen);
    }

    @Override
    public void showError(int messageResId) {
        onShowError(messageResId);
    }

    @Override
    public void onLoadFailed() {
        if (getActivity() == null) return;

        setInputEnabled(false);
        showError(R.string.message_failed_to_retrieve_information);
        dismissWhenReady();
    }

    @Override
    public void refreshAfterTagChange() {

        if(previousTags.size() != 0) {
            updatePreviousTagsIcon();
        }

        updateDoneButtonState();
    }

    @Override
    public void clearSearch() {
        EditText editText = Objects.requireNonNull(mSearchTextBox.getEditText());
        editText.setText("");
        applySearchText("");
    }

    @Override
    public void showTitle(String title) {
    }

    /**
     * Builds a new popup, listens for its result on the parent fragment manager with this dialog
     * as lifecycle owner, and returns if a popup with the same tag is already added. Otherwise it
     * shows the popup at once and clears FLAG_NOT_FOCUSABLE on the activity window so the popup
     * can take focus.
     */
    public void showOffsetMenu() {

        offsetMenuFragment = null;
        offsetMenuFragment = PopupMenuTagOffsetFragment.newInstance();
        getParentFragmentManager().setFragmentResultListener("TAG_OFFSET_FRAGMENT", this, (String requestKey, Bundle result) -> onTagOffsetResult(requestKey, result));
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("POPUP_MENU_TAG_OFFSET_SETTINGS");
        boolean fragmentAdded = fragment != null && fragment.isAdded();

        if (fragmentAdded) {
            return;
        }

        if (fragment == null && !offsetMenuFragment.isAdded() && !offsetMenuFragment.isVisible()) {
            fragmentManager.executePendingTransactions();
            offsetMenuFragment.showNow(getParentFragmentManager(), "POPUP_MENU_TAG_OFFSET_SETTINGS");
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * After selectOffsetTab has toggled the tap, this reads back whether the tab ended up
     * selected. If so, it computes and shows the placement time and records the tab. If not, it
     * hides the offset time and sets selectedOffsetTab to NO_TAB. The previous-tags toggle is
     * hidden while the previous-tags tab itself is chosen, and shown again otherwise when a
     * previous time set exists.
     */
    private void onOffsetTabSelected(int tabIndex) {

        selectOffsetTab(tabIndex);

        if (tabIndex != NO_TAB) {
            setOffsetTabsSelected(tabIndex, portraitOffsetTabs.get(tabIndex).getIsSelected());

            if (portraitOffsetTabs.get(tabIndex).getIsSelected()) {

                if (tabIndex == TAB_PREVIOUS_TAGS) {
                    mPreviousTagsSelectContainer.setVisibility(View.GONE);

                    // The placement is the previous time set's time, or -1 if that lies after the
                    // current time.
                    placementTimeMs = convertOffsetTime(previousTimeMs, true);

                } else {

                    if (tabIndex == TAB_OFFSET_ONE) {
                        // Tab 1 uses frameOptions index 0 and tab 0 uses index 1. Example: current
                        // 20000 ms and offset 3 place the tags at 17000 ms.
                        placementTimeMs = convertOffsetTime(frameOptions.get(TAB_FIRST).getOffset(), false);
                    } else if (tabIndex == TAB_OFFSET_ZERO) {
                        placementTimeMs = convertOffsetTime(frameOptions.get(TAB_SECOND).getOffset(), false);
                    }

                    if (previousTimeId >= 0) {

                        mPreviousTagsSelectContainer.setVisibility(View.VISIBLE);
                    }
                }

                mTagPlacementTimeStamp.setText(TimeFormatter.formatTime(placementTimeMs));

                // The origin time style switches to its offset look only when the offset row
                // becomes visible, so repeated selections do not restyle it.
                if (mOffsetTimeLayout.getVisibility() == View.GONE) {
                    mTagOriginTimeStamp.setTextAppearance(MyApplication.isTablet()?R.style.CurrentPositionTextOffsetTabSelectedTablet:R.style.CurrentPositionTextOffsetTabSelected);
                    mOffsetTimeLayout.setVisibility(View.VISIBLE);
                }
                selectedOffsetTab = tabIndex;
            } else {
                mOffsetTimeLayout.setVisibility(View.GONE);
                mTagOriginTimeStamp.setTextAppearance(MyApplication.isTablet()?R.style.CurrentPositionTextDefaultTablet:R.style.CurrentPositionTextDefault);

                if (tabIndex == TAB_PREVIOUS_TAGS && previousTimeId >= 0) {
                    mPreviousTagsSelectContainer.setVisibility(View.VISIBLE);
                }

                selectedOffsetTab = NO_TAB;
            }
        } else {
            // A NO_TAB call restores the default look, without an offset time row.
            setOffsetTabsSelected(tabIndex, false);
            mOffsetTimeLayout.setVisibility(View.GONE);
            mTagOriginTimeStamp.setTextAppearance(MyApplication.isTablet()?R.style.CurrentPositionTextDefaultTablet:R.style.CurrentPositionTextDefault);

            if (previousTimeId >= 0) {
                mPreviousTagsSelectContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 1 shows members and 2 shows groups, each with its own layout manager and empty placeholder.
     * Other values are ignored and leave currentTab unchanged.
     */
    public void switchTab(int index) {
        switch (index) {
            case 1:
                currentTab = index;
                mRecyclerView.setLayoutManager(memberLayoutManager);
                mRecyclerView.setAdapter(memberAdapter);
                mViewMemberEmpty.setVisibility(memberListEmpty ? View.VISIBLE : View.GONE);
                mViewGroupEmpty.setVisibility(View.GONE);
                break;
            case 2:
                currentTab = index;
                mRecyclerView.setLayoutManager(tagLayoutManager);
                mRecyclerView.setAdapter(tagAdapter);
                mViewGroupEmpty.setVisibility(groupListEmpty ? View.VISIBLE : View.GONE);
                mViewMemberEmpty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides every offset tab control and shows a fixed title in place of the current time, for
     * parent types without offset tabs.
     */
    private void resetOffsetTabsUi() {

        mTagOriginTimeStamp.setText(R.string.menu_tag_management);
        mPreviousTagsSelectContainer.setVisibility(View.GONE);
        mTagOffsetTabAreaPortrait.setVisibility(View.GONE);
        mTagOffsetTabLayoutLandscape.setVisibility(View.GONE);
    }

    /**
     * Two-column grid where view types 2 to 5 take both spans and other rows take one. On phones
     * with parentType 1, the tag time area is also re-laid out for landscape.
     */
    private void applyDefaultSpanLookups() {
        if (parentType == 1 && !MyApplication.isTablet()) {
            updateOffsetMenuMargin(Configuration.ORIENTATION_LANDSCAPE);
        }
        memberLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int p) {

                int viewType = memberAdapter.getItemViewType(p);
                return viewType == 2
                        || viewType == 3
                        || viewType == 4
                        || viewType == 5 ? 2 : 1;
            }
        });
        tagLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int p) {
                int viewType = tagAdapter.getItemViewType(p);
                return viewType == 2
                        || viewType == 3
                        || viewType == 4
                        || viewType == 5 ? 2 : 1;
            }
        });
    }

    /**
     * The subscription is added to the composite so onDestroyView can dispose it. observeOn brings
     * debounced values, which arrive off the main thread, back to the UI thread.
     */
    private void subscribeSearchText(Observable<CharSequence> search) {
        Disposable disposable = search
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);
        disposables.add(disposable);
    }

    /**
     * Waits for 300 ms without typing before passing the text on, so each keystroke does not
     * refilter the lists.
     */
    private void observeSearchText() {
        Observable<CharSequence> search = RxTextView
                .textChanges(Objects.requireNonNull(mSearchTextBox.getEditText()))
                .debounce(300, TimeUnit.MILLISECONDS);
        subscribeSearchText(search);
    }

    /**
     * A tab counts as enabled only if the tagging params turn it on and the time check in
     * updateOffsetTabsEnabled allows it. Any other index returns false.
     */
    private boolean isOffsetTabEnabled(int offsetTab) {

        switch (offsetTab) {
            case TAB_PREVIOUS_TAGS:
                if (!previousFrameEnabled) return false;
                return portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).getIsEnabled();
            case TAB_OFFSET_ONE:
                if (!secondOffsetEnabled) return false;
                return portraitOffsetTabs.get(TAB_OFFSET_ONE).getIsEnabled();
            case TAB_OFFSET_ZERO:
                if (!firstOffsetEnabled) return false;
                return portraitOffsetTabs.get(TAB_OFFSET_ZERO).getIsEnabled();
            default:
                return false;
        }
    }

    /**
     * The add-group icon shows only on the group list. Phones use a single column, because every
     * item takes both spans, while tablets keep the two-column rule of the landscape layout.
     */
    private void applyPortraitSpanLookups() {

        mAddGroupImageView.setVisibility(currentTab == 2 ? View.VISIBLE : View.GONE);

        if (!MyApplication.isTablet()) {
            if (parentType == 1) {
                updateOffsetMenuMargin(Configuration.ORIENTATION_PORTRAIT);
            }

            memberLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int p) {
                    return 2;
                }
            });
            tagLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int p) {
                    return 2;
                }
            });
        } else {

            memberLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int p) {

                    int viewType = memberAdapter.getItemViewType(p);
                    return viewType == 2
                            || viewType == 3
                            || viewType == 4
                            || viewType == 5 ? 2 : 1;
                }
            });
            tagLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int p) {
                    int viewType = tagAdapter.getItemViewType(p);
                    return viewType == 2
                            || viewType == 3
                            || viewType == 4
                            || viewType == 5 ? 2 : 1;
                }
            });
        }
    }

    /**
     * A user tag is available if its user id is among the loaded member ids, and a group tag if it
     * equals a cached group tag. Any other tag type returns false.
     */
    private boolean isTagAvailable(TagBase tag, List<String> userIds, List<TagBase> groupTags) {

        if (tag instanceof UserTag) {
            String tagUserId = ((UserTag) tag).getUserId();
            for(String userId: userIds) {
                if (userId.equals(tagUserId)) {
                    return true;
                }
            }
        }
        if (tag instanceof GroupTag) {
            for(TagBase groupTag : groupTags) {
                if (groupTag.equals(tag)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Phones only. In portrait the menu icon's start margin is 15sdp below 1080 px screen width
     * and 28sdp otherwise. Then the tag time area is re-laid out for the orientation.
     */
    private void updateOffsetMenuMargin(int orientation) {

        if(!MyApplication.isTablet()) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidth < 1080) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTagOffsetMenuIcon.getLayoutParams();
                    marginLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen._15sdp));
                    mTagOffsetMenuIcon.setLayoutParams(marginLayoutParams);
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTagOffsetMenuIcon.getLayoutParams();
                    marginLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen._28sdp));
                    mTagOffsetMenuIcon.setLayoutParams(marginLayoutParams);
                }
            }

            updateTagTimeLayout(orientation);
        }
    }

    /**
     * Delayed dismiss path: it clears the waiting flag before teardown so any later request acts
     * immediately.
     */
    private void dismissDelayed() {
        awaitingDisplay = false;
        onDestroyDialog();
    }

    /**
     * Debounced search callback. It repeats the case-insensitive check so the first emission of an
     * unchanged field causes no work.
     */
    private void onSearchTextChanged(CharSequence value) throws Exception {
        if (!value.toString().equalsIgnoreCase(searchText)) {
            applySearchText(value.toString());
        }
    }

    /**
     * Reapplies the window's system UI settings each time the system changes its visibility.
     */
    private void onSystemUiChanged(int visibility) {
        WindowHelper.updateSystemUi(getDialog().getWindow(), false);
    }

    private void onCancelGroupCreation(EditText editText, DialogInterface dialog, int which) {
        hideSoftKeyboard(editText);
    }

    /**
     * Passes the trimmed name to the presenter and hides the keyboard.
     */
    private void onConfirmGroupCreation(EditText editText, DialogInterface dialog, int which) {
        String groupName = editText.getText().toString().trim();
        presenter.createGroup(groupName);
        hideSoftKeyboard(editText);
    }

    /**
     * Keeps the header's expanded indicator in step with the adapter's state for that group
     * position.
     */
    private boolean onTagGroupHeaderClick(int groupIndex) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(groupIndex);
        if (holder instanceof TagHeaderGroupViewHolder) {
            ((TagHeaderGroupViewHolder) holder).setExpanded(tagAdapter.isGroupExpanded(groupIndex));
        }
        return false;
    }

    private boolean onMemberGroupHeaderClick(int groupIndex) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(groupIndex);
        if (holder instanceof MemberHeaderGroupViewHolder) {
            ((MemberHeaderGroupViewHolder) holder).setExpanded(memberAdapter.isGroupExpanded(groupIndex));
        }
        return false;
    }

    private void onOffsetMenuClick(View view) {
        showOffsetMenu();
    }

    /**
     * Reports the selection with duplicates removed through a HashSet, so the order is not kept.
     * It picks the reference list and time id for the chosen tab and stores the tab for the next
     * opening. Offset tabs map placementTimeMs to a time id, for example 7000 ms goes through
     * getTimeIdAt(7000). The dialog closes even without a listener.
     */
    private void onDoneClick(View view) {
        if (selectionListener != null) {
            List<TagBase> selectedItems = new ArrayList<>();
            if (null != memberAdapter) {
                selectedItems.addAll(memberAdapter.getSelectedTags());
            }
            if (null != tagAdapter) {
                selectedItems.addAll(tagAdapter.getSelectedTags());
            }

            List<TagBase> filteredItems = new ArrayList<>(new HashSet<>(selectedItems));
            List<TagBase> tabTags;
            int timeId;

            switch (selectedOffsetTab) {
                case NO_TAB:
                    saveOffsetTabIndex(NO_TAB);
                    tabTags = selectedTags;
                    timeId = videoTimeId;
                    break;
                case TAB_OFFSET_ZERO:
                    saveOffsetTabIndex(TAB_OFFSET_ZERO);
                    tabTags = offsetTabZeroTags;
                    timeId = timeHelper.getTimeIdAt(placementTimeMs);
                    break;
                case TAB_OFFSET_ONE:
                    saveOffsetTabIndex(TAB_OFFSET_ONE);
                    tabTags = offsetTabOneTags;
                    timeId = timeHelper.getTimeIdAt(placementTimeMs);
                    break;
                case TAB_PREVIOUS_TAGS:
                    saveOffsetTabIndex(TAB_PREVIOUS_TAGS);
                    tabTags = previousTags;
                    timeId = previousTimeId;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + selectedOffsetTab);
            }

            selectionListener.onSelectionConfirmed(filteredItems, tabTags, timeId);
        }

        dismissAllowingStateLoss();
    }

    /**
     * Remembers the empty state for switchTab, and shows the placeholder now only if the group
     * list is on screen. Hiding applies regardless of the tab.
     */
    private void setGroupEmptyVisible(boolean visible) {
        groupListEmpty = visible;
        if (visible) {
            if (currentTab == 2) mViewGroupEmpty.setVisibility(View.VISIBLE);
        } else {
            mViewGroupEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the member list, which is tab 1.
     */
    private void setMemberEmptyVisible(boolean visible) {
        memberListEmpty = visible;
        if (visible) {
            if (currentTab == 1) mViewMemberEmpty.setVisibility(View.VISIBLE);
        } else {
            mViewMemberEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * While the add-tag container is visible, focusing search turns off its fitsSystemWindows. If
     * a keyboard position was recorded for this orientation, that happens only when the container
     * is still at that Y. The keyboard is then shown.
     */
    private void onSearchFocusChanged(View view, boolean focused) {
        if (focused) {
            if (mAddNewTagContainer.getVisibility() == View.VISIBLE) {

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    if (portraitKeyboardShown) {
                        int y = getAddContainerY();
                        if (portraitKeyboardTop == y) {
                            mAddNewTagContainer.setFitsSystemWindows(false);
                        }
                    } else {
                        mAddNewTagContainer.setFitsSystemWindows(false);
                    }
                } else {

                    if (landscapeKeyboardShown) {
                        int y = getAddContainerY();
                        if (landscapeKeyboardTop == y) {
                            mAddNewTagContainer.setFitsSystemWindows(false);
                        }
                    } else {
                        mAddNewTagContainer.setFitsSystemWindows(false);
                    }
                }

            }
            showSoftKeyboard(mSearchTextBox.getEditText());
        }
    }

    /**
     * Done hides the keyboard and consumes the action. Other actions pass through.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard(mSearchTextBox);
            return true;
        }

        return false;
    }

    /**
     * On Android R and later the container fits system windows while editing. The first focus in
     * each orientation records the container's Y for later comparison by the search field.
     */
    private void onAddTagFocusChanged(View view, boolean focused) {
        if (focused) {
            mAddNewTagContainer.setFitsSystemWindows(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (!portraitKeyboardShown) {
                    portraitKeyboardTop = getAddContainerY();
                    portraitKeyboardShown = true;
                }
            } else {
                if (!landscapeKeyboardShown) {
                    landscapeKeyboardTop = getAddContainerY();
                    landscapeKeyboardShown = true;
                }
            }
            showSoftKeyboard(mAddTagEditText.getEditText());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.windowAnimations = R.style.DialogSlideUpAnimation;
        }

        if (mDecorView != null && mDecorView.get() != null) {
            mDecorView.get().setOnSystemUiVisibilityChangeListener((int visibility) -> this.onSystemUiChanged(visibility));
        }
    }

    @OnClick(R.id.textview_edittag_cancel)
    public void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.imageview_editag_add_group)
    public void onClickGroupCreation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.tag_create_group_title);

        LayoutInflater inflater = LayoutInflater.from(mContext.get());
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.new_layout_add_group, null);
        builder.setView(layout);

        EditText groupNameEdit = layout.findViewById(R.id.edittext_edittag_addgroup);
        builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> this.onCancelGroupCreation(groupNameEdit, dialog, which));
        builder.setPositiveButton(R.string.edit_tag_create, (dialog, which) -> this.onConfirmGroupCreation(groupNameEdit, dialog, which));
        final Button okBtn = builder.show().getButton(AlertDialog.BUTTON_POSITIVE);

        groupNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = TextUtils.isEmpty(groupNameEdit.getText().toString());
                okBtn.setEnabled(!isEmpty);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.layout_edittag_tabgroup_footer)
    public void onClickTabGroup() {
        mAddNewTagContainer.setFitsSystemWindows(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
        hideSoftKeyboard(getView());
        mTabMembersText.setTypeface(null, Typeface.NORMAL);
        mTabOtherText.setTypeface(null, Typeface.BOLD);
        mTabMemberFooter.setVisibility(View.INVISIBLE);
        mTabGroupFooter.setVisibility(View.VISIBLE);
        mAddGroupImageView.setVisibility(View.VISIBLE);
        mAddNewTagContainer.setVisibility(View.VISIBLE);
        mSpacerBelowPreviousTagsIcon.setVisibility(View.VISIBLE);

        if (mSearchLayout.getVisibility() == View.VISIBLE) {

            searchSlideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mSearchLayout.setVisibility(View.INVISIBLE);

                    if (viewCreating) {
                        switchTab(2);
                    } else {
                        if (currentTab != 2) switchTab(2);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            // Clearing the text also resets the filter through the debounced search subscription.
            Objects.requireNonNull(mSearchTextBox.getEditText()).getText().clear();
            mSearchLayout.startAnimation(searchSlideOut);

        } else {

            if (viewCreating) {
                switchTab(2);
            } else {
                if (currentTab != 2) switchTab(2);
            }
        }
    }

    @OnClick(R.id.layout_edittag_tabmember_footer)
    public void onClickTabMember() {
        mAddNewTagContainer.setFitsSystemWindows(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
        hideSoftKeyboard(getView());
        mTabMembersText.setTypeface(null, Typeface.BOLD);
        mTabOtherText.setTypeface(null, Typeface.NORMAL);
        mTabMemberFooter.setVisibility(View.VISIBLE);
        mTabGroupFooter.setVisibility(View.INVISIBLE);
        mAddGroupImageView.setVisibility(View.GONE);
        mAddNewTagContainer.setVisibility(View.GONE);
        mSpacerBelowPreviousTagsIcon.setVisibility(View.GONE);

        if (mSearchLayout.getVisibility() == View.VISIBLE) {

            searchSlideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mSearchLayout.setVisibility(View.INVISIBLE);

                    if (viewCreating) {
                        switchTab(1);
                    } else {
                        if (currentTab != 1) switchTab(1);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            Objects.requireNonNull(mSearchTextBox.getEditText()).getText().clear();
            mSearchLayout.startAnimation(searchSlideOut);

        } else {

            if (viewCreating) {
                switchTab(1);
            } else {
                if (currentTab != 1) switchTab(1);
            }
        }
    }

    @OnClick(R.id.icon_tag_search)
    public void onClickTagSearch() {
        searchSlideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                EditText editText = Objects.requireNonNull(mSearchTextBox.getEditText());
                editText.requestFocus();
            }

            @Override
            public void onAnimationStart(Animation animation) {
                mSearchLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSearchLayout.startAnimation(searchSlideIn);
    }

    /**
     * Portrait reads the screen width once before choosing span lookups, because
     * updateOffsetMenuMargin needs it. Other orientation values are ignored.
     */
    public void onOrientationChanged(int newOrientation) {

        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (screenWidthUnread) {
                screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                screenWidthUnread = false;
            }
            applyPortraitSpanLookups();
        } else if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyDefaultSpanLookups();
        }
    }

    @Override
    public void onRequestDismiss() {
        offsetMenuFragment.dismiss();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        onOrientationChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        hideSoftKeyboard(getView());

        if (parentType == 1) {
            updateOffsetMenuOrientation(newConfig.orientation);
        }
    }

    public void updateOffsetMenuOrientation(int orientation) {
        // Forwards only when the popup's dialog exists, that is while it is showing.
        DialogFragment fragment = offsetMenuFragment;
        if (fragment != null && fragment.getDialog() != null) offsetMenuFragment.updateOrientation(orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_NoActionBar_FullScreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.new_layout_dialog_edittag, container, false);
        ButterKnife.bind(this, layout);

        // Must be set before the tab handlers below run, so they attach an adapter even when
        // currentTab already matches.
        viewCreating = true;

        // Arguments are read before the presenter exists, so setPresenter can pass it the
        // team-tags flag.
        readArguments();

        if (null == presenter) {
            setPresenter(new EditTagPresenterImpl(this));
        } else {
            presenter.setView(this);
        }

        memberLayoutManager =  new WrapContentGridLayoutManager(mContext.get(), 2);
        tagLayoutManager = new WrapContentGridLayoutManager(mContext.get(), 2);
        // Both lists use two-column grids. The span lookups are applied later by
        // onOrientationChanged.
        tagAdapter = new TagAdapter(mContext.get(), new ArrayList<>(), true, !showOnlyGroupTags);
        tagAdapter.setListener(this);
        tagAdapter.setOnGroupClickListener(this::onTagGroupHeaderClick);
        tagAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                if (group instanceof TagsInGroupAdapterItem) {
                    tagAdapter.markGroupCollapsed(((TagsInGroupAdapterItem) group).getGroupId());
                }
            }
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                if (group instanceof TagsInGroupAdapterItem) {
                    tagAdapter.markGroupExpanded(((TagsInGroupAdapterItem) group).getGroupId());
                }
            }
        });

        memberAdapter = new MemberAdapter(mContext.get(), new ArrayList<>(), false, true);
        memberAdapter.setListener(this);

        // Splits the argument selection by type. Tags that are neither GroupTag nor UserTag are
        // dropped.
        for (TagBase selectedItem : selectedTags) {
            if (selectedItem instanceof GroupTag) {
                selectedGroupTags.add(selectedItem);
            } else if (selectedItem instanceof UserTag){
                selectedMemberTags.add(selectedItem);
            }
        }

        memberAdapter.setOnGroupClickListener(this::onMemberGroupHeaderClick);
        memberAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                if (group instanceof MembersInGroupAdapterItem) {
                    // Member groups are tracked by the string form of their hashCode, which the
                    // adapter uses as the key for expansion state.
                    String groupId = String.valueOf(((MembersInGroupAdapterItem) group).hashCode());
                    memberAdapter.markGroupCollapsed(groupId);
                }
            }
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                if (group instanceof MembersInGroupAdapterItem) {
                    String groupId = String.valueOf(((MembersInGroupAdapterItem) group).hashCode());
                    memberAdapter.markGroupExpanded(groupId);
                }
            }
        });

        // Gives the member adapter access to the shared RecyclerView and its own layout manager.
        memberAdapter.setRecyclerProvider(new MemberAdapter.RecyclerProvider() {
            @Override
            public RecyclerView getRecyclerView() {
                return mRecyclerView;
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return memberLayoutManager;
            }
        });

        memberAdapter.setSelectedTags(selectedMemberTags);
        tagAdapter.setSelectedTags(selectedGroupTags);

        // Opens the members tab when currentTab is 1, and the groups tab otherwise.
        if (currentTab == TAB_SECOND) {
            onClickTabMember();
        } else {
            onClickTabGroup();
        }

        tagAdapter.setOnEmptyListener(this::setGroupEmptyVisible);
        memberAdapter.setOnEmptyListener(this::setMemberEmptyVisible);

        styleSearchIcon();

        Objects.requireNonNull(mSearchTextBox.getEditText()).setOnFocusChangeListener(this::onSearchFocusChanged);
        mSearchTextBox.getEditText().setOnEditorActionListener(this::onSearchEditorAction);
        observeSearchText();
        Objects.requireNonNull(mAddTagEditText.getEditText()).setOnFocusChangeListener(this::onAddTagFocusChanged);
        mAddTagEditText.getEditText().setOnEditorActionListener(this::onAddTagEditorAction);
        mAddNewTagButton.setOnClickListener(this::onAddNewTagClick);

        // 0 hides the tab bar and shows only groups. 1 sets up the current time, previous tags and
        // offset menu. 2 and 3 show both tabs without offset controls. Other values leave the
        // header as inflated.
        switch (parentType) {
            case 0:

                resetOffsetTabsUi();
                mTabView.setVisibility(View.GONE);
                onClickTabGroup();

                break;
            case 1:

                // Without a previous time set, previousTimeId becomes -1, which disables the
                // previous-tags tab and toggle elsewhere.
                if (annotationsDatabase.getPreviousTimeSetFrom(videoTimeId) == null) {
                    mPreviousTagsSelectContainer.setVisibility(View.GONE);
                    previousTimeId = -1;
                } else {
                    mPreviousTagsSelectContainer.setVisibility(View.VISIBLE);
                    loadPreviousTags();
                }

                // The current time must be known before the offset tabs are set up, because the
                // offsets are measured back from it.
                currentTimeMs = timeHelper.getTimeMs(videoTimeId);
                mTagOriginTimeStamp.setText(TimeFormatter.formatTime(currentTimeMs));

                // previousTimeMs is needed only when a previous set exists. It feeds the placement
                // time of the previous-tags tab.
                if (previousTimeId >= 0) {
                    previousTimeMs = timeHelper.getTimeMs(previousTimeId);
                }

                updatePreviousTagsIcon();
                mPreviousTagsSelectContainer.setOnClickListener(this::onPreviousTagsClick);
                mTagOffsetMenuIcon.setOnClickListener(this::onOffsetMenuClick);
                break;
            case 2:
            case 3:
                resetOffsetTabsUi();
                mTabView.setVisibility(View.VISIBLE);
                break;
        }

        setDoneEnabled(false);
        mDoneButton.setOnClickListener(this::onDoneClick);

        return layout;
    }

    @Override
    public void onDestroyView() {
        // Stops the search subscription before the bound views go away.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        dismissWhenReady();
        if (null != dismissListener) dismissListener.onDialogDismissed(currentTab);
        hideSoftKeyboard(getView());
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        WindowHelper.updateSystemUi(dialog.getWindow(), false);
    }

    @Override
    public void onStop() {
        // Unregisters from EventBus2 when the fragment stops.
        super.onStop();
        EventBus2.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.start();
        onOrientationChanged(getResources().getConfiguration().orientation);
        viewCreating = false;
    }

    @Override
    public void setupOffsetTabsIfNeeded() {

        if (parentType == 1) setupOffsetTabs();
    }

    @Override
    public void onTagListUpdated() {

        if (previousTags.size() != 0) {
            updatePreviousTagsIcon();
        }

        updateDoneButtonState();
    }

    @Override
    public void applyTaggingParams(TaggingParams taggingParams, boolean firstLoad) {

        frameOptions = null;
        frameOptions = taggingParams.getFrameOptions();
        String timerLabel = getString(R.string.popupmenu_edit_pause_timer_seconds_label);

        previousFrameEnabled = taggingParams.enablePreviousFrame();
        secondOffsetEnabled = frameOptions.get(TAB_FIRST).isEnabled();
        firstOffsetEnabled = frameOptions.get(TAB_SECOND).isEnabled();
        // Any one enabled tab is enough for the landscape phone header to reserve room for the
        // strip.
        hasOffsetTabs = previousFrameEnabled || secondOffsetEnabled || firstOffsetEnabled;
        updateTagTimeLayout(getResources().getConfiguration().orientation);

        // Enabling must happen before the tab is restored below, because isOffsetTabEnabled reads
        // these flags.
        updateOffsetTabsEnabled();

        // A saved tab is used only when the dialog opens without a selection, so an existing
        // selection is not overwritten by tab tags.
        if (firstLoad && selectedTags.size() == 0) {
            selectedOffsetTab = loadSavedOffsetTab();
        }

        int secondOffset = 0;

        // Collects the tags stored at the tab 1 offset. Example: offset 3 at 10000 ms reads the
        // time id at 7000 ms. An offset beyond the current time gives an empty list.
        if (secondOffsetEnabled) {
            secondOffset = frameOptions.get(TAB_FIRST).getOffset();
            Iterable<Annotation> tagAt = getAnnotationsAt(convertOffsetTime(secondOffset, false));

            offsetTabOneTags.clear();

            for (Annotation annotation: tagAt) {
                offsetTabOneTags.add(AnnotationConverter.toTag(annotation));
            }
        }

        int firstOffset = 0;

        if (firstOffsetEnabled) {
            firstOffset = frameOptions.get(TAB_SECOND).getOffset();
            Iterable<Annotation> tagAt = getAnnotationsAt(convertOffsetTime(firstOffset, false));

            offsetTabZeroTags.clear();

            for (Annotation annotation: tagAt) {
                offsetTabZeroTags.add(AnnotationConverter.toTag(annotation));
            }
        }

        // Labels show the offset number followed by the timer label. The previous-tags tab uses a
        // shorter text in landscape. Disabled tabs are removed from layout with GONE.
        for (int index = 0; index < portraitOffsetTabs.size(); index++) {
            switch (index) {
                case TAB_OFFSET_ZERO:
                    if (firstOffsetEnabled) {
                        portraitOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setText(MessageFormat.format("{0} {1}", firstOffset, timerLabel));
                        portraitOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setVisibility(View.VISIBLE);

                        landscapeOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setText(MessageFormat.format("{0} {1}", firstOffset, timerLabel));
                        landscapeOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setVisibility(View.VISIBLE);
                    } else {
                        portraitOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setVisibility(View.GONE);

                        landscapeOffsetTabs.get(TAB_OFFSET_ZERO).getOffsetTab().setVisibility(View.GONE);
                    }
                    break;
                case TAB_OFFSET_ONE:
                    if (secondOffsetEnabled) {
                        portraitOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setText(MessageFormat.format("{0} {1}", secondOffset, timerLabel));
                        portraitOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setVisibility(View.VISIBLE);

                        landscapeOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setText(MessageFormat.format("{0} {1}", secondOffset, timerLabel));
                        landscapeOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setVisibility(View.VISIBLE);
                    } else {
                        portraitOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setVisibility(View.GONE);
                        landscapeOffsetTabs.get(TAB_OFFSET_ONE).getOffsetTab().setVisibility(View.GONE);
                    }
                    break;
                case TAB_PREVIOUS_TAGS:
                    if (previousFrameEnabled) {
                        portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setText(R.string.popupmenu_tag_offset_previous_frame_text);
                        landscapeOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setText(R.string.popupmenu_tag_offset_previous_frame_text_short);
                        portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setVisibility(View.VISIBLE);
                        landscapeOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setVisibility(View.VISIBLE);
                    } else {
                        portraitOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setVisibility(View.GONE);
                        landscapeOffsetTabs.get(TAB_PREVIOUS_TAGS).getOffsetTab().setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Reached only if more than three tab models exist.
                    throw new IllegalStateException("Unexpected value: " + index);
            }
        }

        // A remembered tab that is no longer enabled has its tags undone and falls back to -1, and
        // onOffsetTabSelected(-1) then resets the header. An enabled tab has its flags cleared
        // first, so the toggle in selectOffsetTab selects it again instead of deselecting it.
        if (selectedOffsetTab >= 0) {

            if (!isOffsetTabEnabled(selectedOffsetTab)) {
                applyPreviousTagsForTab(selectedOffsetTab, false);
                selectedOffsetTab = -1;
            } else {
                portraitOffsetTabs.get(selectedOffsetTab).setIsSelected(false);
                landscapeOffsetTabs.get(selectedOffsetTab).setIsSelected(false);
            }

            onOffsetTabSelected(selectedOffsetTab);

        } else {
            setOffsetTabsSelected(NO_TAB, false);
        }
    }
}
