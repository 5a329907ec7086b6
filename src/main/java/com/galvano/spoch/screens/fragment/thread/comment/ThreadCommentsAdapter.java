/*
 * RecyclerView adapter that shows a thread's comments as text rows or video rows. It can add one
 * trailing row that is either a "load more" button or a loading spinner. The fragment fills the
 * `comments` list in place and sets `loadMoreHidden`, `loadingMore` and `remainingCount`; these
 * fields decide the item count and the footer's view type. View types are plain ints: 1 video, 2
 * load more, 3 text, 4 loading. A long press on any comment row goes to
 * `itemClickListener.showDeleteDialog`.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.common.Thumbnails;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.VideoActionListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadCommentsAdapter
      extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and mutated in place by the fragment. `getItemCount` and `getItemViewType` index it
     * directly, so any change must be followed by a notify call.
     */
    public final ArrayList<Comment> comments;
    public final Context context;
    /**
     * Starts as true, so no footer row appears until the fragment clears it.
     */
    public boolean loadMoreHidden;
    /**
     * When true, the footer uses type 4 (spinner) instead of type 2 (button). `showComments` in
     * the fragment resets it to false.
     */
    public final AtomicBoolean loadingMore;
    /**
     * Read without a null check in the long-press handlers, so it must be set before rows are
     * shown.
     */
    public CommentItemListener itemClickListener;
    public CommentsResultHandler loadMoreListener;
    /**
     * Number of comments not yet loaded. The footer label shows at most 10 of them.
     */
    public int remainingCount;
    /**
     * Checked in both comment branches after the user-type test. When true, every author name is
     * hidden, whatever the author's user type.
     */
    public Boolean hideHiddenAuthors;

    public ThreadCommentsAdapter(Context context) {
        this.loadMoreHidden = true;
        this.loadingMore = new AtomicBoolean(false);
        this.remainingCount = 0;
        this.hideHiddenAuthors = false;
        this.context = context;
        this.comments = new ArrayList<Comment>();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TextCommentHolder) {
            final TextCommentHolder textCommentHolder = (TextCommentHolder) viewHolder;

            TextView timeView;
            CircleImageView avatarView;
            TextView authorView;
            TextView bodyView;
            bodyView = textCommentHolder.body;
            // Binding is skipped for a negative position or a null list entry, and the row then
            // keeps whatever a recycled view last showed.
            if (i >= 0) {
                final Comment comment;
                if ((comment = this.comments.get(i)) != null) {
                    authorView = textCommentHolder.authorName;
                    timeView = textCommentHolder.date;
                    avatarView = textCommentHolder.avatar;
                    String body;
                    if (comment.getBody() != null) {
                        body = comment.getBody();
                    } else {
                        body = "";
                    }
                    bodyView.setText(body);
                    // `addLinks` runs after `setText` because it turns links in the text that is
                    // already set into clickable spans.
                    Linkify.addLinks(bodyView, Linkify.ALL);

                    // The time label falls back to an empty string when formatting fails
                    String timeText = "";
                    // Uses the updated date when present, otherwise the created date. The
                    // `finally` always writes the label, an empty one if formatting threw, so a
                    // recycled row never keeps an old time.
                    try {
                        Date date;
                        if ((date = comment.getUpdated()) == null) {
                            date = comment.getCreated();
                        }
                        timeText = TimeUtil.getRelativeTimeString(date);
                    } catch (IllegalFormatException ex) {
                        CrashlyticsLogUtil.logError("ThreadCommentsAdapter", "format string error");
                        CrashlyticsLogUtil.logException(null, ex);
                    } catch (NullPointerException ex) {
                        CrashlyticsLogUtil.logError("ThreadCommentsAdapter", "format string null");
                        CrashlyticsLogUtil.logException(null, ex);
                    } finally {
                        timeView.setText(timeText);
                    }

                    if (comment.getAuthor() != null) {
                        // The "Hidden" user-type test ignores case, so "hidden" and "HIDDEN" also
                        // hide the name. It calls `equalsIgnoreCase` on `getUserType()`, so that
                        // value must not be null.
                        if (comment.getAuthor().getUserType().equalsIgnoreCase("Hidden") || this.hideHiddenAuthors) {
                            authorView.setVisibility(View.GONE);
                            avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_avatar));
                        } else {
                            authorView.setVisibility(View.VISIBLE);
                            authorView.setText(comment.getAuthor().getName());
                            String pictureUrl;
                            // With no picture an empty URL goes to `ImageUtil`, which decides what
                            // to show.
                            if (comment.getAuthor().getPicture() != null) {
                                pictureUrl = comment.getAuthor().getPicture().getUrl();
                            } else {
                                pictureUrl = "";
                            }
                            ImageUtil.loadImageWithErrorPlaceholder(pictureUrl, avatarView);
                        }
                    } else {
                        // With no author the name is cleared and the avatar becomes the default
                        // icon.
                        authorView.setText("");
                        avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_avatar));
                    }

                    // Set again on every bind so the listener captures the comment now at this
                    // position, not the one the recycled holder last showed.
                    textCommentHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View view) {
                            ThreadCommentsAdapter.this.itemClickListener.showDeleteDialog(comment);
                            return true;
                        }
                    });
                }
            }
        } else if (viewHolder instanceof VideoCommentHolder) {
            final VideoCommentHolder videoCommentHolder = (VideoCommentHolder) viewHolder;
            TextView bodyView = videoCommentHolder.body;
            if (i >= 0) {
                final Comment comment;
                if ((comment = comments.get(i)) != null) {
                    TextView authorView;
                    TextView timeView;
                    timeView = videoCommentHolder.date;
                    authorView = videoCommentHolder.authorName;
                    final ImageView imageView = videoCommentHolder.thumbnail;
                    String body;
                    if (comment.getBody() != null) {
                        body = comment.getBody();
                    } else {
                        body = "";
                    }
                    bodyView.setText(body);
                    Linkify.addLinks(bodyView, Linkify.ALL);

                    // Unlike the text branch, nothing is caught here. The `finally` still writes
                    // the empty label, and then any exception reaches the caller.
                    String timeText = "";
                    try {
                        Date date;
                        if ((date = comment.getUpdated()) == null) {
                            date = comment.getCreated();
                        }
                        timeText = TimeUtil.getRelativeTimeString(date);
                    } finally {
                        timeView.setText(timeText);
                    }

                    // `&&` binds tighter than `||`, so `hideHiddenAuthors` hides the name even
                    // when the author is null. With a null author and the flag false, the name is
                    // shown as "".
                    if (comment.getAuthor() != null && comment.getAuthor().getUserType().equalsIgnoreCase("Hidden") || this.hideHiddenAuthors) {
                        authorView.setVisibility(View.GONE);
                    } else {
                        authorView.setVisibility(View.VISIBLE);
                        String authorName;
                        if (comment.getAuthor() != null) {
                            authorName = comment.getAuthor().getName();
                        } else {
                            authorName = "";
                        }
                        authorView.setText(authorName);
                    }

                    String thumbnailUrl = "";
                    Thumbnails realThumbnail = comment.getRealThumbnail();
                    // Only the first thumbnail item is used. A missing thumbnail object, or a null
                    // or empty item list, leaves the URL as "".
                    if (realThumbnail != null && realThumbnail.getItems() != null && realThumbnail.getItems().size() > 0) {
                        thumbnailUrl = realThumbnail.getItems().get(0).getUrl();
                    }

                    ImageUtil.loadImageWithDefaultPlaceholder(thumbnailUrl, imageView);
                    // A tap on a video row goes to `VideoPreviewClickListener`, which gets this
                    // adapter and the bound comment.
                    videoCommentHolder.itemView.setOnClickListener(new VideoPreviewClickListener(this, comment));
                    videoCommentHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View view) {
                            ThreadCommentsAdapter.this.itemClickListener.showDeleteDialog(comment);
                            return true;
                        }
                    });
                }
            }
        } else if (viewHolder instanceof LoadMoreCommentHolder) {
            LoadMoreCommentHolder loadMoreCommentHolder = (LoadMoreCommentHolder) viewHolder;
            Context context = this.context;

            // The count is capped at 10. With 25 remaining the label uses the plural string with
            // 10; with 1 it uses the singular string with 1; with 0 it uses the plural string with
            // 0.
            int commentCount = Math.min(remainingCount, 10);
            String loadMoreString = context.getString(commentCount == 1 ? R.string.load_more_singular : R.string.load_more_plural);
            // The format string is expected to take one integer argument, the same capped value
            // computed above.
            String string = String.format(loadMoreString, Math.min(this.remainingCount, 10));
            loadMoreCommentHolder.loadMoreText.setText(string);
            // The click listener gets this footer's position, which equals `comments.size()`.
            loadMoreCommentHolder.itemView.setOnClickListener(new LoadMoreClickListener(this, i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view) {
        RecyclerView.ViewHolder viewHolder;
        // Maps view types to holders: 1 video, 2 load more, 3 text, 4 loading. Any other type
        // yields null.
        if (view != 1) {
            if (view != 2) {
                if (view != 3) {
                    if (view != 4) {
                        viewHolder = null;
                    } else {
                        // The loading row inflates with the adapter's context, while the other
                        // rows use the parent's context.
                        viewHolder = new LoadingHolder(LayoutInflater.from(context).inflate(R.layout.rv_loading_more, viewGroup, false));
                    }
                } else {
                    viewHolder = new TextCommentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comments_cell, viewGroup, false));
                }
            } else {
                viewHolder = new LoadMoreCommentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mvp_comments_rv_cell_load_more, viewGroup, false));
            }
        } else {
            viewHolder = new VideoCommentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_comments_cell, viewGroup, false));
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        ArrayList commentsList = this.comments;
        // An empty list gives zero items even when the footer is enabled, so a lone "load more"
        // row never shows.
        if (commentsList == null || commentsList.size() == 0) {
            return 0;
        }
        boolean isHidden = this.loadMoreHidden;
        if (isHidden) {
            return this.comments.size();
        }
        // One extra row for the footer, placed at index `comments.size()`.
        return this.comments.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        boolean loadMoreHidden = this.loadMoreHidden;
        int commentCount = this.comments.size();
        // Only the position just past the last comment can be the footer, and only when it is not
        // hidden. Every other position reads a comment, so the position must be within the list.
        if (!loadMoreHidden && position == commentCount) {
            if (this.loadingMore.get()) {
                commentCount = 4;
            } else {
                commentCount = 2;
            }
            return commentCount;
        } else if (((Comment) this.comments.get(position)).getCommentType().equalsIgnoreCase(CommentType.getValue(CommentType.CommentTypeText))) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Holds the spinner row, which needs no binding.
     */
    public static class LoadingHolder
            extends RecyclerView.ViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the footer row; `loadMoreText` gets the capped-count label on bind.
     */
    public static class LoadMoreCommentHolder
            extends RecyclerView.ViewHolder {
        public final TextView loadMoreText;

        public LoadMoreCommentHolder(View view) {
            super(view);
            this.loadMoreText = (TextView) view.findViewById(R.id.load_more_btn);
        }
    }

    /**
     * Holds the text-comment row, whose avatar is a `CircleImageView`.
     */
    public static class TextCommentHolder
            extends RecyclerView.ViewHolder {
        public final TextView authorName;
        public final TextView body;
        public final TextView date;
        public final CircleImageView avatar;

        public TextCommentHolder(View view) {
            super(view);
            this.authorName = (TextView) view.findViewById(R.id.commentAuthor);
            this.body = (TextView) view.findViewById(R.id.commentBody);
            this.date = (TextView) view.findViewById(R.id.comment_time);
            TextView textView = (TextView) view.findViewById(R.id.commentLikesCount);
            this.avatar = (CircleImageView) view.findViewById(R.id.authorPhoto);
        }
    }

    /**
     * Holds the video-comment row, which shows a preview thumbnail instead of an avatar.
     */
    public static class VideoCommentHolder
            extends RecyclerView.ViewHolder {
        public final TextView authorName;
        public final TextView body;
        public final TextView date;
        public final ImageView thumbnail;

        public VideoCommentHolder(View view) {
            super(view);
            this.authorName = (TextView) view.findViewById(R.id.commentAuthor);
            this.body = (TextView) view.findViewById(R.id.commentBody);
            this.date = (TextView) view.findViewById(R.id.comment_time);
            TextView textView = (TextView) view.findViewById(R.id.commentLikesCount);
            this.thumbnail = (ImageView) view.findViewById(R.id.video_preview_thumbnail_iv);
        }
    }

    /**
     * Pairs each comment kind with the string that `getItemViewType` compares against
     * `Comment.getCommentType()`.
     */
    public enum CommentType {
        CommentTypeText("comment"),
        CommentTypeVideo("videoComment");

        private String value;

        CommentType(String value) {
            this.value = value;
        }

        /**
         * Returns the same string as `toString()`; the adapter calls this form.
         */
        public static String getValue(CommentType commentType) {
            return commentType.value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    public interface OnCommentItemClickListener extends VideoActionListener {
    }

    public interface OnNeedLoadMoreCommentsListener {
    }
}
