/*
 * Feeds a RecyclerView for one user's profile with two tabs: position 0 is a header, followed by
 * thread rows (tab 0) or video rows (tab 1), plus a trailing loading row when the selected tab has
 * more pages. getItemCount and getItemViewType both derive the row layout from selectedTab, the
 * tab's list size and its hasMore flag, so changing any of them needs a full refresh, which
 * updateLoadingState issues. Binding the loading row asks the dialog's presenter to fetch the
 * tab's next page through TeamService. Video rows show the thread's title, date, origin author,
 * context and the profile user's first time tag, and all rows share two margin values captured
 * from the first bound row.
 */
package com.galvano.spoch.screens.dialog.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.adapter.DisposableViewHolder;
import com.galvano.spoch.models.common.Thumbnail;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;
import com.galvano.spoch.utils.TimeUtil;

import java.util.ArrayList;
import com.galvano.spoch.R;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * When null, binding the loading row requests nothing.
    */
   public ProfileDialog dialog;
   public final DeviceInfo deviceInfo;
   /**
    * Integer.MIN_VALUE means not yet captured; filled from the first bound row's context avatar
    * and reused to indent context avatars when an origin author is shown.
    */
   public int indentedMarginStart;
   /**
    * Integer.MIN_VALUE means not yet captured; filled from the first bound row's author avatar and
    * used as the context avatar's margin when the author is collapsed.
    */
   public int originalMarginStart;
   /**
    * Receives empty-view visibility in updateLoadingState, so it must be set before that method
    * runs.
    */
   public ProfileDialogCallback loadingListener;
   /**
    * 0 selects threads; any other value selects videos, both in counting rows and in binding them.
    */
   public int selectedTab;
   /**
    * While true, origin author views are collapsed on every row.
    */
   public Boolean showOriginAuthor;
   /**
    * getItemCount returns 0 while this is null, so no row is bound before a user is set.
    */
   public User user;
   /**
    * Entries are cast to Thread when bound, so only thread objects may be added.
    */
   public final ArrayList videos;
   public boolean videosHasMore;
   /**
    * While false the header progress bar is visible on the videos tab; while true
    * updateLoadingState may show the empty view.
    */
   public boolean videosHidden;
   /**
    * Entries are cast to Thread when bound; position p maps to index p - 1.
    */
   public final ArrayList threads;
   public boolean threadsHasMore;
   /**
    * Same role as videosHidden, for the threads tab.
    */
   public boolean threadsHidden;
   public final Context context;


   public ProfileAdapter(Context context, DeviceInfo deviceInfo) {
      this.originalMarginStart = Integer.MIN_VALUE;
      this.indentedMarginStart = Integer.MIN_VALUE;
      this.showOriginAuthor = Boolean.valueOf(false);
      this.context = context;
      this.deviceInfo = deviceInfo;
      this.threads = new ArrayList();
      this.videos = new ArrayList();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof HeaderHolder) {
         HeaderHolder headerHolder = (HeaderHolder)holder;
         ImageView avatarView = headerHolder.avatarView;
         if(this.user.getPicture() != null && avatarView != null) {
            headerHolder.unsubscribe();
            ImageUtil.loadImageWithAvatarPlaceholder(this.user.getPicture().getUrl(), avatarView);
         }

         TextView titleView = headerHolder.titleView;
         if(titleView != null) {
            titleView.setText(this.user.getName());
         }

         View firstLayout = headerHolder.firstLayout;
         View secondLayout = headerHolder.secondLayout;
         if(firstLayout != null && secondLayout != null) {
            // Tab 0 shows the first layout and tab 1 the second, so exactly one of the pair is
            // visible.
            if(this.selectedTab == 0) {
               firstLayout.setVisibility(View.VISIBLE);
               secondLayout.setVisibility(View.GONE);
            } else {
               firstLayout.setVisibility(View.GONE);
               secondLayout.setVisibility(View.VISIBLE);
            }
         }

         ProgressBar progressBar = headerHolder.progressBar;
         if(progressBar != null) {
            // The progress bar follows the selected tab's hidden flag: threadsHidden false on tab
            // 0 shows it, true removes it.
            if(this.selectedTab == 0) {
               progressBar.setVisibility(!this.threadsHidden ? View.VISIBLE : View.GONE);
            } else {
               progressBar.setVisibility(!this.videosHidden ? View.VISIBLE : View.GONE);
            }
         }

         View firstButton = headerHolder.firstButton;
         if(firstButton != null) {
            // The tab buttons pass 0 and 1, the same values selectedTab uses.
            firstButton.setOnClickListener(new ProfileItemClickListener(this, 0));
         }

         View secondButton = headerHolder.secondButton;
         if(secondButton != null) {
            secondButton.setOnClickListener(new ProfileItemClickListener(this, 1));
         }

         if(avatarView != null) {
            avatarView.setOnClickListener(new ProfileStubClickListener(this));
         }
      } else if(holder instanceof VideoHolder) {
         com.galvano.spoch.models.threads.Thread thread;
         if(this.selectedTab == 0) {
            // Offset by one because position 0 is the header; position 1 binds index 0.
            thread = (com.galvano.spoch.models.threads.Thread)this.threads.get(position - 1);
         } else {
            thread = (com.galvano.spoch.models.threads.Thread)this.videos.get(position - 1);
         }

         VideoHolder videoHolder = (VideoHolder)holder;
         ImageView authorAvatar = videoHolder.authorAvatar;
         ImageView thumbnailView = videoHolder.thumbnailView;
         TextView authorNameText = videoHolder.authorNameText;
         ConstraintLayout authorLayout = videoHolder.authorLayout;
         TextView durationText = videoHolder.durationText;
         View contextAvatar = videoHolder.contextAvatar;
         View contextNameText = videoHolder.contextNameText;
         // remember the layout margins once so rows can be switched back and forth
         if(authorAvatar != null && this.originalMarginStart == Integer.MIN_VALUE) {
            this.originalMarginStart = ((ConstraintLayout.LayoutParams)authorAvatar.getLayoutParams()).getMarginStart();
         }

         if(contextAvatar != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)contextAvatar.getLayoutParams();
            // Captured once from whichever row is bound first, before any margin change below
            // overwrites the layout params.
            if(this.indentedMarginStart == Integer.MIN_VALUE) {
               this.indentedMarginStart = layoutParams.getMarginStart();
            }
         }

         Annotations annotations = thread.getThreadContentVideo().getAnnotations();
         double firstTimeTag;
         boolean hasTimeTag;
         // The time tag is looked up only when annotations exist and are non-empty; -1.0 means the
         // profile user has no tag in this video.
         if(annotations != null && annotations.getItems() != null && annotations.getItems().size() > 0) {
            firstTimeTag = annotations.findFirstTimeTagByUserId(this.user.getId());
            if(firstTimeTag != -1.0 && durationText != null) {
               // Seconds become milliseconds, and the hour format is chosen from the video's
               // length; a tag of 75.5 becomes 75500 ms.
               String time = TimeUtil.formatDuration((long)(firstTimeTag * 1000.0),
                     TimeUtil.isOverOneHour(thread.getThreadContentVideo().getDuration().longValue()));
               if(Strings.isNullOrEmpty(time)) {
                  durationText.setText("");
               } else {
                  // The formatted time is inserted into a string resource template; an empty
                  // result clears the text instead.
                  durationText.setText(String.format(this.context.getString(2131951785), time));
               }

               hasTimeTag = true;
            } else {
               hasTimeTag = false;
            }
         } else {
            firstTimeTag = -1.0;
            hasTimeTag = false;
         }

         if(durationText != null) {
            // hasTimeTag can only be true when durationText exists, so the text shows only for
            // rows with a found tag.
            durationText.setVisibility(hasTimeTag ? View.VISIBLE : View.GONE);
         }

         View overlayView = videoHolder.overlayView;
         if(overlayView != null) {
            // The overlay is shown only on the videos tab.
            if(this.selectedTab == 0) {
               overlayView.setVisibility(View.GONE);
            } else {
               overlayView.setVisibility(View.VISIBLE);
            }
         }

         // A thumbnail is loaded only when the thumbnail list has at least one item; otherwise no
         // image load is started for this row.
         if(thread.getThreadContentVideo().getRealThumbnail() != null
               && thread.getThreadContentVideo().getRealThumbnail().getItems() != null
               && thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {
            if(hasTimeTag) {
               // prefer the thumbnail taken at the user's first time tag
               String url = ((Thumbnail)thread.getThreadContentVideo().getRealThumbnail().getItems().get(0)).getUrl();
               for(Thumbnail thumbnail : thread.getThreadContentVideo().getRealThumbnail().getItems()) {
                  // Picks the thumbnail whose timestamp is within 0.0001 of the tag; a tag of 12.0
                  // matches 12.00005, and with no match the first thumbnail's URL stays.
                  if(Math.abs(firstTimeTag - thumbnail.getTimeStamp().doubleValue()) <= 0.0001) {
                     url = thumbnail.getUrl();
                     break;
                  }
               }

               if(thumbnailView != null) {
                  ImageUtil.loadImageWithErrorPlaceholder(url, thumbnailView);
               }
            } else {
               String url = ((Thumbnail)thread.getThreadContentVideo().getRealThumbnail().getItems().get(0)).getUrl();
               if(thumbnailView != null) {
                  ImageUtil.loadImageWithErrorPlaceholder(url, thumbnailView);
               }
            }
         }

         TextView titleText = videoHolder.titleText;
         if(titleText != null) {
            titleText.setText(thread.getTitle());
         }

         TextView dateText = videoHolder.dateText;
         if(dateText != null) {
            // Creation time is shown with a fixed year/month/day hour:minute pattern.
            dateText.setText(MyDateFormat.format("yyyy/MM/dd HH:mm", thread.getCreated()));
         }

         if(thread.getThreadOriginAuthor() != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            // The author is shown only when its user type is not "Hidden" (case-insensitive) and
            // showOriginAuthor is false; otherwise the else branch collapses it.
            if(!thread.getThreadOriginAuthor().getUserType().equalsIgnoreCase("Hidden") && !this.showOriginAuthor) {
               if(contextAvatar != null) {
                  ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)contextAvatar.getLayoutParams();
                  // With the author visible, the context avatar takes the indented margin captured
                  // from the first row.
                  layoutParams.setMarginStart(this.indentedMarginStart);
                  contextAvatar.setLayoutParams(layoutParams);
               }

               if(authorLayout != null) {
                  constraintSet.clone(authorLayout);
                  if(contextNameText != null) {
                     // The context name leaves the vertical chain and gets weights of 50 in both
                     // directions, sharing space with the author views.
                     constraintSet.removeFromVerticalChain(contextNameText.getId());
                     constraintSet.getConstraint(contextNameText.getId()).layout.verticalWeight = 50.0F;
                     constraintSet.getConstraint(contextNameText.getId()).layout.horizontalWeight = 50.0F;
                  }

                  constraintSet.applyTo(authorLayout);
               }

               if(authorNameText != null) {
                  authorNameText.setVisibility(View.VISIBLE);
                  authorNameText.setText(thread.getThreadOriginAuthor().getName());
               }

               if(authorAvatar != null) {
                  authorAvatar.setVisibility(View.VISIBLE);
                  ImageUtil.loadImageWithDefaultPlaceholder(thread.getThreadOriginAuthor().getPicture() != null
                        ? thread.getThreadOriginAuthor().getPicture().getImageUrl() : "", authorAvatar);
               }
            } else {
               // author not shown: collapse the author views and move the context row to the avatar's margin
               if(authorNameText != null) {
                  authorNameText.setVisibility(View.GONE);
               }

               if(authorAvatar != null) {
                  authorAvatar.setVisibility(View.GONE);
               }

               if(contextAvatar != null) {
                  ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)contextAvatar.getLayoutParams();
                  layoutParams.setMarginStart(this.originalMarginStart);
                  contextAvatar.setLayoutParams(layoutParams);
               }

               if(authorLayout != null && contextNameText != null) {
                  constraintSet.clone(authorLayout);
                  constraintSet.removeFromHorizontalChain(contextNameText.getId());
                  // With the author collapsed, the context name leaves the horizontal chain and
                  // takes a horizontal weight of 100 and vertical weight of 0.
                  constraintSet.getConstraint(contextNameText.getId()).layout.verticalWeight = 0.0F;
                  constraintSet.getConstraint(contextNameText.getId()).layout.horizontalWeight = 100.0F;
                  constraintSet.applyTo(authorLayout);
               }
            }
         } else if(authorNameText != null) {
            // Without an origin author only the name text is cleared; author avatar visibility and
            // the constraint set are left unchanged.
            authorNameText.setText("");
         }

         // Context name and avatar are bound last, after the author layout has been rearranged.
         videoHolder.bindThread(thread);
         // A click on the row passes action 1, this adapter and the thread to ActionClickListener.
         holder.itemView.setOnClickListener(new ActionClickListener(1, this, thread));
      } else {
         // loading row: request the next page of the selected tab
         ProfileDialog profileDialog = this.dialog;
         if(profileDialog != null) {
            ProfilePresenter presenter = profileDialog.presenter;
            if(this.selectedTab == 0) {
               // A null next URL means the tab has no further page, so nothing is fetched; results
               // go to the tab's own append handler on the presenter.
               if(presenter.firstTabNextUrl != null) {
                  TeamService.getInstance().fetchThreads(presenter.firstTabNextUrl, new FirstTabAppendHandler(presenter));
               }
            } else if(presenter.secondTabNextUrl != null) {
               TeamService.getInstance().fetchThreads(presenter.secondTabNextUrl, new SecondTabAppendHandler(presenter));
            }
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = this.context;
      View view;
      // View types come from getItemViewType: 0 header, 1 thread or video row, 2 loading row.
      if(viewType == 0) {
         view = LayoutInflater.from(context).inflate(2131558598, parent, false);
         return new HeaderHolder(view);
      } else if(viewType == 1) {
         view = LayoutInflater.from(context).inflate(2131558744, parent, false);
         return new VideoHolder(view, this.deviceInfo);
      } else if(viewType == 2) {
         view = LayoutInflater.from(context).inflate(2131558735, parent, false);
         return new LoadingHolder(view);
      } else {
         return null;
      }
   }

   @Override
   public final int getItemCount() {
      if(this.user == null) {
         return 0;
      } else {
         // header row, the items and an optional loading row
         int count;
         // With 5 threads and more pages, the count is 7: header, 5 threads and a loading row;
         // without more pages it is 6.
         if(this.selectedTab == 0) {
            if(this.threadsHasMore) {
               count = this.threads.size() + 2;
            } else {
               count = this.threads.size() + 1;
            }
         } else if(this.videosHasMore) {
            count = this.videos.size() + 2;
         } else {
            count = this.videos.size() + 1;
         }

         return count;
      }
   }

   @Override
   public final int getItemViewType(int position) {
      if(position == 0) {
         return 0;
      } else {
         boolean isLoadingRow;
         if(this.selectedTab == 0) {
            // With 5 threads and more pages, position 6 is the loading row and positions 1 to 5
            // are items.
            isLoadingRow = this.threadsHasMore && position >= this.threads.size() + 1;
         } else {
            isLoadingRow = this.videosHasMore && position >= this.videos.size() + 1;
         }

         return isLoadingRow ? 2 : 1;
      }
   }

   public final void updateLoadingState() {
      // The empty view is hidden first, then shown only when the selected tab is hidden and its
      // list is empty.
      this.loadingListener.setEmptyViewVisible(false);
      if(this.selectedTab == 0) {
         if(this.threadsHidden) {
            this.loadingListener.setEmptyViewVisible(this.threads.size() <= 0);
         }
      } else if(this.videosHidden) {
         this.loadingListener.setEmptyViewVisible(this.videos.size() <= 0);
      }

      // A full refresh is needed because the row count and view types may change with the tab,
      // lists and flags.
      this.notifyDataSetChanged();
   }

   /**
    * Views are looked up once by id; any view missing from the layout stays null and binding skips
    * it.
    */
   public static class HeaderHolder extends DisposableViewHolder {
      public final ImageView avatarView;
      public final View firstButton;
      public final View firstLayout;
      public final ProgressBar progressBar;
      public final View secondButton;
      public final View secondLayout;
      public final TextView titleView;


      public HeaderHolder(View view) {
         super(view);
         this.progressBar = (ProgressBar)view.findViewById(R.id.progress_bar_04a4);
         this.avatarView = (ImageView)view.findViewById(R.id.avatar_view);
         this.firstButton = view.findViewById(R.id.first_button);
         this.secondButton = view.findViewById(R.id.second_button);
         this.titleView = (TextView)view.findViewById(R.id.title_view_060f);
         this.firstLayout = view.findViewById(R.id.first_layout);
         this.secondLayout = view.findViewById(R.id.second_layout);
      }
   }

   public static class LoadingHolder extends RecyclerView.ViewHolder {
      public LoadingHolder(View view) {
         super(view);
      }
   }

   public interface OnClickListener {
   }

   public interface OnEmptyViewListener {
   }

   public static class VideoHolder extends RecyclerView.ViewHolder {
      public final ConstraintLayout authorLayout;
      public final ImageView authorAvatar;
      public final TextView authorNameText;
      public final View bottomRow;
      public final ImageView contextAvatar;
      public final TextView contextNameText;
      public final TextView dateText;
      public final TextView durationText;
      public final View footerView;
      public final View overlayView;
      public final View separatorView;
      public final ImageView thumbnailView;
      public final TextView titleText;


      public VideoHolder(View view, DeviceInfo deviceInfo) {
         super(view);
         this.titleText = (TextView)view.findViewById(R.id.title_text_058c);
         this.dateText = (TextView)view.findViewById(R.id.date_text);
         this.authorNameText = (TextView)view.findViewById(R.id.author_name_text);
         this.contextNameText = (TextView)view.findViewById(R.id.context_name_text);
         this.authorAvatar = (ImageView)view.findViewById(R.id.author_avatar);
         this.thumbnailView = (ImageView)view.findViewById(R.id.thumbnail_view_0268);
         this.contextAvatar = (ImageView)view.findViewById(R.id.context_avatar);
         this.overlayView = view.findViewById(R.id.overlay_view_036f);
         this.durationText = (TextView)view.findViewById(R.id.duration_text_0660);
         this.bottomRow = view.findViewById(R.id.bottom_row);
         this.separatorView = view.findViewById(R.id.separator_view);
         this.footerView = view.findViewById(R.id.footer_view_051b);
         // Tablets and phones use different author layout ids, so authorLayout refers to the one
         // present on the current device.
         if(deviceInfo.isTablet) {
            this.authorLayout = (ConstraintLayout)view.findViewById(R.id.author_layout);
         } else {
            this.authorLayout = (ConstraintLayout)view.findViewById(R.id.author_layout_0782);
         }
      }

      /**
       * Context name and avatar are set only when the thread has a context; otherwise the views
       * are cleared.
       */
      public final void bindThread(com.galvano.spoch.models.threads.Thread thread) {
         if(thread.getContext() != null) {
            com.galvano.spoch.models.threads.Context threadContext = thread.getContext();
            TextView contextNameText = this.contextNameText;
            if(contextNameText != null) {
               contextNameText.setText(threadContext.name);
            }

            ImageView contextAvatar = this.contextAvatar;
            if(contextAvatar != null) {
               ImageUtil.loadImageWithDefaultPlaceholder(threadContext.picture != null ? threadContext.picture.getImageUrl() : "", contextAvatar);
            }
         } else {
            if(this.contextNameText != null) {
               this.contextNameText.setText("");
            }

            if(this.contextAvatar != null) {
               ImageUtil.loadImageWithDefaultPlaceholder("", this.contextAvatar);
            }
         }

      }
   }
}
