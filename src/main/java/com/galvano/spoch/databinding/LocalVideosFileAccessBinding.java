/*
 * Inflates the local video file access layout and binds its views, stopping with an exception if a
 * required child is absent. inflate() inflates the layout without attaching it and looks up each
 * child by id in a fixed order, with one nested null check per view. Only when every required view
 * is found does it call the private constructor, which stores most of them as public final fields.
 * The id variable holds the id of the last required lookup, so the NullPointerException at the end
 * names the view that was missing. The mime view is the one optional child.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.RecyclerViewEmptySupport;


public final class LocalVideosFileAccessBinding implements ViewBinding {
  /**
   * Unlike a private root, this one is public and also returned by getRoot(), so callers can use
   * either.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The field is typed as the app's RecyclerViewEmptySupport, so if the view found under its id
   * has another type, the assignment in inflate() throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport mediaListView;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final SwitchMaterial selectSwitch;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final View thumbnailView;

  @NonNull
  public final RelativeLayout frameImageContainer;

  /**
   * The constructor also receives directoryPathLayout, date, path, mime and frameImageView but
   * keeps no field for them. mime is the only argument allowed to be null, and inflate() passes
   * whatever its lookup returned.
   */
  private LocalVideosFileAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout directoryPathLayout, @NonNull RelativeLayout fileLayout,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerViewEmptySupport mediaListView, @NonNull TextView videoTitle,
      @NonNull TextView size, @NonNull TextView resolution, @NonNull TextView duration,
      @NonNull TextView date, @NonNull TextView path, @NonNull TextView detailText,
      @NonNull TextView extraText, @NonNull TextView noteText, @Nullable TextView mime,
      @NonNull SwitchMaterial selectSwitch, @NonNull View lineView,
      @NonNull RelativeLayout previewLayout, @NonNull View thumbnailView,
      @NonNull ImageView frameImageView, @NonNull RelativeLayout frameImageContainer) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.mediaListView = mediaListView;
    this.videoTitle = videoTitle;
    this.size = size;
    this.resolution = resolution;
    this.duration = duration;
    this.detailText = detailText;
    this.extraText = extraText;
    this.noteText = noteText;
    this.selectSwitch = selectSwitch;
    this.lineView = lineView;
    this.previewLayout = previewLayout;
    this.thumbnailView = thumbnailView;
    this.frameImageContainer = frameImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies LayoutParams for the root: because attachToRoot is false, the returned
   * root is not added to parent, so the caller has to attach it.
   */
  @NonNull
  public static LocalVideosFileAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.local_videos_file_access, parent, false);
    // Each required lookup first copies its id into id so that a failure can report the exact
    // view. For example, if fileLayout is absent, id was just set to that layout's id, and the
    // exception message names that resource.
    int id = 2131362619;
    // findChildViewById searches the root's descendants and returns null instead of throwing when
    // nothing matches, which is why each result is null-checked before the next lookup.
    RelativeLayout directoryPathLayout = ViewBindings.findChildViewById(root, 2131362619);
    if (directoryPathLayout != null) {
      id = 2131362620;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(root, 2131362620);
      if (fileLayout != null) {
        id = 2131362621;
        LinearLayout footerLayout = ViewBindings.findChildViewById(root, 2131362621);
        if (footerLayout != null) {
          id = 2131362622;
          RelativeLayout headerLayout = ViewBindings.findChildViewById(root, 2131362622);
          if (headerLayout != null) {
            id = R.id.image_area;
            RecyclerViewEmptySupport mediaListView = ViewBindings.findChildViewById(root, R.id.image_area);
            if (mediaListView != null) {
              id = 2131363293;
              TextView videoTitle = ViewBindings.findChildViewById(root, 2131363293);
              if (videoTitle != null) {
                id = 2131363294;
                TextView size = ViewBindings.findChildViewById(root, 2131363294);
                if (size != null) {
                  id = 2131363295;
                  TextView resolution = ViewBindings.findChildViewById(root, 2131363295);
                  if (resolution != null) {
                    id = 2131363296;
                    TextView duration = ViewBindings.findChildViewById(root, 2131363296);
                    if (duration != null) {
                      id = 2131363297;
                      TextView date = ViewBindings.findChildViewById(root, 2131363297);
                      if (date != null) {
                        id = 2131363298;
                        TextView path = ViewBindings.findChildViewById(root, 2131363298);
                        if (path != null) {
                          id = 2131363299;
                          TextView detailText = ViewBindings.findChildViewById(root, 2131363299);
                          if (detailText != null) {
                            id = 2131363300;
                            TextView extraText = ViewBindings.findChildViewById(root, 2131363300);
                            if (extraText != null) {
                              id = 2131363301;
                              TextView noteText = ViewBindings.findChildViewById(root, 2131363301);
                              if (noteText != null) {
                                // mime is fetched without updating id and without a null check, so
                                // a missing mime view neither stops binding nor changes which id a
                                // later failure reports.
                                TextView mime =
                                    ViewBindings.findChildViewById(root, 2131363302);
                                id = 2131363458;
                                SwitchMaterial selectSwitch = ViewBindings.findChildViewById(root, 2131363458);
                                if (selectSwitch != null) {
                                  id = 2131363621;
                                  View lineView = ViewBindings.findChildViewById(root, 2131363621);
                                  if (lineView != null) {
                                    id = 2131363675;
                                    RelativeLayout previewLayout = ViewBindings.findChildViewById(root, 2131363675);
                                    if (previewLayout != null) {
                                      id = 2131363676;
                                      View thumbnailView = ViewBindings.findChildViewById(root, 2131363676);
                                      if (thumbnailView != null) {
                                        id = 2131363677;
                                        ImageView frameImageView = ViewBindings.findChildViewById(root, 2131363677);
                                        if (frameImageView != null) {
                                          id = 2131363678;
                                          RelativeLayout frameImageContainer = ViewBindings.findChildViewById(root, 2131363678);
                                          if (frameImageContainer != null) {
                                            // The root is cast to RelativeLayout here, so if the
                                            // layout's top element has another type, this throws
                                            // ClassCastException instead of the
                                            // NullPointerException below.
                                            return new LocalVideosFileAccessBinding((RelativeLayout) root,
                                                directoryPathLayout, fileLayout, footerLayout, headerLayout,
                                                mediaListView, videoTitle, size, resolution, duration,
                                                date, path, detailText, extraText, noteText,
                                                mime, selectSwitch, lineView, previewLayout,
                                                thumbnailView, frameImageView, frameImageContainer);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only when a required lookup returned null, since every success path
    // returns above. getResourceName turns the stored id into a package:type/entry name for the
    // message, and it throws Resources.NotFoundException if the id matches no resource.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
