/*
 * Inflates a tag management dialog layout and binds its children in one pass. inflate creates the
 * view tree without attaching it to the parent, then looks up each child by resource id in a fixed
 * order, and stops with a NullPointerException at the first required child that is absent. Some
 * lookups use a bare numeric id with no null check, so the matching fields are @Nullable and may
 * hold null. The nested empty-state view is wrapped by LayoutTagManagementEmptyBinding.bind, and
 * the constructor then copies the results into public final fields, storing fewer views than it
 * receives.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galvano.spoch.R;


public final class LayoutTagManagementDialogBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same ConstraintLayout that inflate cast
   * from the inflated view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tagNameContainer;

  @NonNull
  public final ConstraintLayout tagColorContainer;

  @NonNull
  public final ConstraintLayout tagOffsetContainer;

  @NonNull
  public final ConstraintLayout tagSortContainer;

  /**
   * May be null, because inflate fetches it with no check; callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout tagDeleteContainer;

  @NonNull
  public final ConstraintLayout tagMergeContainer;

  /**
   * Nullable for the same reason as tagDeleteContainer; the import and reset containers below
   * follow the same rule.
   */
  @Nullable
  public final ConstraintLayout tagExportContainer;

  @Nullable
  public final ConstraintLayout tagImportContainer;

  @Nullable
  public final ConstraintLayout tagResetContainer;

  @NonNull
  public final ImageView tagIconImage;

  @NonNull
  public final ImageView tagArrowImage;

  /**
   * Nullable, because it is fetched by a numeric id with no null check.
   */
  @Nullable
  public final ImageView tagCheckImage;

  @NonNull
  public final ImageView tagEditImage;

  @NonNull
  public final ImageView tagRemoveImage;

  @NonNull
  public final ImageView tagMoveImage;

  @NonNull
  public final AppCompatImageView tagBadgeImage;

  /**
   * Nullable, like tagLockImage, tagStatusText and the optional containers above.
   */
  @Nullable
  public final AppCompatImageView tagHintImage;

  @Nullable
  public final ImageView tagLockImage;

  @NonNull
  public final ImageView tagStarImage;

  /**
   * A nested binding over the empty_view_0362 child, which reaches that subtree's views through
   * its own binding class.
   */
  @NonNull
  public final LayoutTagManagementEmptyBinding emptyView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextInputLayout tagNameInput;

  @NonNull
  public final TextInputLayout tagDescriptionInput;

  @NonNull
  public final TextView tagTitleText;

  @NonNull
  public final TextView tagSubtitleText;

  @NonNull
  public final TextView tagCountText;

  /**
   * Nullable; it is the only optional TextView.
   */
  @Nullable
  public final TextView tagStatusText;

  @NonNull
  public final TextView tagHelpText;

  @NonNull
  public final View tagDividerView;

  @NonNull
  public final View tagSeparatorView;

  @NonNull
  public final View tagFooterView;

  /**
   * Receives the root plus forty views in lookup order and assigns thirty-one of them. The header,
   * body, options, actions, settings and bottom containers, closeImage, scrollView and
   * tagLabelText are checked by inflate but not stored, so they must be present in the layout yet
   * cannot be read from the binding.
   */
  private LayoutTagManagementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout tagNameContainer,
      @NonNull ConstraintLayout bodyContainer, @NonNull ConstraintLayout tagColorContainer,
      @NonNull ConstraintLayout tagOffsetContainer, @NonNull ConstraintLayout tagSortContainer,
      @Nullable ConstraintLayout tagDeleteContainer, @NonNull ConstraintLayout optionsContainer,
      @NonNull ConstraintLayout tagMergeContainer, @NonNull ConstraintLayout actionsContainer,
      @NonNull ConstraintLayout settingsContainer, @Nullable ConstraintLayout tagExportContainer,
      @Nullable ConstraintLayout tagImportContainer, @Nullable ConstraintLayout tagResetContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView tagIconImage,
      @NonNull ImageView tagArrowImage, @Nullable ImageView tagCheckImage,
      @NonNull ImageView tagEditImage, @NonNull ImageView tagRemoveImage,
      @NonNull ImageView closeImage, @NonNull ImageView tagMoveImage,
      @NonNull AppCompatImageView tagBadgeImage, @Nullable AppCompatImageView tagHintImage,
      @Nullable ImageView tagLockImage, @NonNull ImageView tagStarImage,
      @NonNull LayoutTagManagementEmptyBinding emptyView, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView tagRecyclerView, @NonNull TextInputLayout tagNameInput,
      @NonNull TextInputLayout tagDescriptionInput, @NonNull TextView tagTitleText,
      @NonNull TextView tagSubtitleText, @NonNull TextView tagLabelText,
      @NonNull TextView tagCountText, @Nullable TextView tagStatusText,
      @NonNull TextView tagHelpText, @NonNull View tagDividerView,
      @NonNull View tagSeparatorView, @NonNull View tagFooterView) {
    this.rootView = rootView;
    this.tagNameContainer = tagNameContainer;
    this.tagColorContainer = tagColorContainer;
    this.tagOffsetContainer = tagOffsetContainer;
    this.tagSortContainer = tagSortContainer;
    this.tagDeleteContainer = tagDeleteContainer;
    this.tagMergeContainer = tagMergeContainer;
    this.tagExportContainer = tagExportContainer;
    this.tagImportContainer = tagImportContainer;
    this.tagResetContainer = tagResetContainer;
    this.tagIconImage = tagIconImage;
    this.tagArrowImage = tagArrowImage;
    this.tagCheckImage = tagCheckImage;
    this.tagEditImage = tagEditImage;
    this.tagRemoveImage = tagRemoveImage;
    this.tagMoveImage = tagMoveImage;
    this.tagBadgeImage = tagBadgeImage;
    this.tagHintImage = tagHintImage;
    this.tagLockImage = tagLockImage;
    this.tagStarImage = tagStarImage;
    this.emptyView = emptyView;
    this.tagRecyclerView = tagRecyclerView;
    this.tagNameInput = tagNameInput;
    this.tagDescriptionInput = tagDescriptionInput;
    this.tagTitleText = tagTitleText;
    this.tagSubtitleText = tagSubtitleText;
    this.tagCountText = tagCountText;
    this.tagStatusText = tagStatusText;
    this.tagHelpText = tagHelpText;
    this.tagDividerView = tagDividerView;
    this.tagSeparatorView = tagSeparatorView;
    this.tagFooterView = tagFooterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller is responsible for attaching getRoot to a container or dialog, because the inflated
   * tree comes back without a parent; parent may be null.
   */
  @NonNull
  public static LayoutTagManagementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false leaves the inflated tree detached; parent, when not null, only supplies layout
    // parameters for the new root.
    View root = inflater.inflate(2131558607, parent, false);
    // Views fetched without a null check are optional and may be absent.
    int id;
    // Each required lookup writes its id before searching, so a break leaves id at the missing
    // child. For example, if tag_sort_container is absent, the first five lookups succeed, id
    // holds R.id.tag_sort_container, and the message below names that resource.
    missingId: {
      id = R.id.header_container_00db;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(root, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tag_name_container;
      ConstraintLayout tagNameContainer = ViewBindings.findChildViewById(root, id);
      if (tagNameContainer == null) {
        break missingId;
      }

      id = R.id.body_container;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(root, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.tag_color_container;
      ConstraintLayout tagColorContainer = ViewBindings.findChildViewById(root, id);
      if (tagColorContainer == null) {
        break missingId;
      }

      id = R.id.tag_offset_container;
      ConstraintLayout tagOffsetContainer = ViewBindings.findChildViewById(root, id);
      if (tagOffsetContainer == null) {
        break missingId;
      }

      id = R.id.tag_sort_container;
      ConstraintLayout tagSortContainer = ViewBindings.findChildViewById(root, id);
      if (tagSortContainer == null) {
        break missingId;
      }

      // Optional lookups leave id unchanged; no break follows them, so id never needs to name
      // them.
      ConstraintLayout tagDeleteContainer = ViewBindings.findChildViewById(root, 2131362028);
      id = R.id.options_container;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(root, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.tag_merge_container;
      ConstraintLayout tagMergeContainer = ViewBindings.findChildViewById(root, id);
      if (tagMergeContainer == null) {
        break missingId;
      }

      id = R.id.actions_container;
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(root, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.list_layout;
      // The view found by R.id.list_layout is bound as settingsContainer and passed to the
      // constructor, which does not store it.
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(root, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // Three optional containers are fetched one after another; any of them may be null and goes
      // unchanged into its @Nullable field.
      ConstraintLayout tagExportContainer = ViewBindings.findChildViewById(root, 2131362047);
      ConstraintLayout tagImportContainer = ViewBindings.findChildViewById(root, 2131362053);
      ConstraintLayout tagResetContainer = ViewBindings.findChildViewById(root, 2131362061);
      id = R.id.footer_layout_0139;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(root, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.tag_icon_image;
      ImageView tagIconImage = ViewBindings.findChildViewById(root, id);
      if (tagIconImage == null) {
        break missingId;
      }

      id = R.id.tag_arrow_image;
      ImageView tagArrowImage = ViewBindings.findChildViewById(root, id);
      if (tagArrowImage == null) {
        break missingId;
      }

      ImageView tagCheckImage = ViewBindings.findChildViewById(root, 2131362502);
      id = R.id.tag_edit_image;
      ImageView tagEditImage = ViewBindings.findChildViewById(root, id);
      if (tagEditImage == null) {
        break missingId;
      }

      id = R.id.image_back;
      // tagRemoveImage comes from the R.id.image_back child, so the field name and the id name
      // differ; tagMoveImage below likewise comes from R.id.image_search.
      ImageView tagRemoveImage = ViewBindings.findChildViewById(root, id);
      if (tagRemoveImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      // Required even though the constructor does not keep it: a layout without close_image fails
      // here.
      ImageView closeImage = ViewBindings.findChildViewById(root, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView tagMoveImage = ViewBindings.findChildViewById(root, id);
      if (tagMoveImage == null) {
        break missingId;
      }

      id = R.id.tag_badge_image;
      AppCompatImageView tagBadgeImage = ViewBindings.findChildViewById(root, id);
      if (tagBadgeImage == null) {
        break missingId;
      }

      AppCompatImageView tagHintImage = ViewBindings.findChildViewById(root, 2131362533);
      ImageView tagLockImage = ViewBindings.findChildViewById(root, 2131362535);
      id = R.id.tag_star_image;
      ImageView tagStarImage = ViewBindings.findChildViewById(root, id);
      if (tagStarImage == null) {
        break missingId;
      }

      id = R.id.empty_view_0362;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind checks the empty-state layout's own children and can throw its own
      // NullPointerException, naming an id inside that subtree, before the remaining lookups run.
      LayoutTagManagementEmptyBinding binding_emptyView = LayoutTagManagementEmptyBinding.bind(emptyView);

      id = R.id.scroll_view_043b;
      // Required but not stored, like closeImage.
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view_04f9;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(root, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_name_input;
      TextInputLayout tagNameInput = ViewBindings.findChildViewById(root, id);
      if (tagNameInput == null) {
        break missingId;
      }

      id = R.id.tag_description_input;
      TextInputLayout tagDescriptionInput = ViewBindings.findChildViewById(root, id);
      if (tagDescriptionInput == null) {
        break missingId;
      }

      id = R.id.tag_title_text;
      TextView tagTitleText = ViewBindings.findChildViewById(root, id);
      if (tagTitleText == null) {
        break missingId;
      }

      id = R.id.tag_subtitle_text;
      TextView tagSubtitleText = ViewBindings.findChildViewById(root, id);
      if (tagSubtitleText == null) {
        break missingId;
      }

      id = R.id.tag_label_text;
      // Required here, but the constructor drops it.
      TextView tagLabelText = ViewBindings.findChildViewById(root, id);
      if (tagLabelText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_06bc;
      // The field tagCountText is filled from R.id.subtitle_text_06bc.
      TextView tagCountText = ViewBindings.findChildViewById(root, id);
      if (tagCountText == null) {
        break missingId;
      }

      TextView tagStatusText = ViewBindings.findChildViewById(root, 2131363553);
      id = R.id.tag_help_text;
      TextView tagHelpText = ViewBindings.findChildViewById(root, id);
      if (tagHelpText == null) {
        break missingId;
      }

      id = R.id.tag_divider_view;
      View tagDividerView = ViewBindings.findChildViewById(root, id);
      if (tagDividerView == null) {
        break missingId;
      }

      id = R.id.tag_separator_view;
      View tagSeparatorView = ViewBindings.findChildViewById(root, id);
      if (tagSeparatorView == null) {
        break missingId;
      }

      id = R.id.tag_footer_view;
      View tagFooterView = ViewBindings.findChildViewById(root, id);
      if (tagFooterView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here even after every lookup has passed.
      return new LayoutTagManagementDialogBinding((ConstraintLayout) root, headerContainer,
          tagNameContainer, bodyContainer, tagColorContainer, tagOffsetContainer, tagSortContainer,
          tagDeleteContainer, optionsContainer, tagMergeContainer, actionsContainer,
          settingsContainer, tagExportContainer, tagImportContainer, tagResetContainer,
          bottomContainer, tagIconImage, tagArrowImage, tagCheckImage, tagEditImage,
          tagRemoveImage, closeImage, tagMoveImage, tagBadgeImage, tagHintImage, tagLockImage,
          tagStarImage, binding_emptyView, scrollView, tagRecyclerView, tagNameInput,
          tagDescriptionInput, tagTitleText, tagSubtitleText, tagLabelText, tagCountText,
          tagStatusText, tagHelpText, tagDividerView, tagSeparatorView, tagFooterView);
    }
    // Reached only through a break, because the successful path returns above; getResourceName
    // turns id into a package:type/entry string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
