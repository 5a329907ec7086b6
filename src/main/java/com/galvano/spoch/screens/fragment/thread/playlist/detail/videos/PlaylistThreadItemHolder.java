/*
 * Row holder that fills one playlist entry from a Thread: its title, date, thumbnail, author and
 * context. Views are looked up once in the constructor, and bind runs again each time the row is
 * recycled. For that reason every branch resets the author views, the margin and the constraint
 * weight that an earlier row may have changed. The author area is hidden for Hidden users, in edit
 * mode or when there is no author, and the context name then takes the full row width.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.Context;
import com.galvano.spoch.models.threads.Thread;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;

public class PlaylistThreadItemHolder extends RecyclerView.ViewHolder {
    public View overlayView;
    public View contentView;
    public View headerView;
    public ImageView thumbnail;
    public CircleImageView authorAvatar;
    public TextView authorNameView;
    public CircleImageView contextAvatar;
    public TextView contextNameView;
    public TextView dateView;
    public TextView titleView;
    public ConstraintLayout rootLayout;
    /**
     * Set from the edit-mode flag on every bind; when true it hides the author area.
     */
    public boolean authorHidden = false;
    /**
     * Integer.MIN_VALUE means the context avatar's start margin from the layout has not been
     * captured yet.
     */
    public int originalMarginStart = Integer.MIN_VALUE;

    public PlaylistThreadItemHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.content_view);
        headerView = itemView.findViewById(R.id.header_view);
        thumbnail = itemView.findViewById(R.id.thumbnail_view);
        dateView = itemView.findViewById(R.id.date_view);
        titleView = itemView.findViewById(R.id.title_view);
        authorAvatar = itemView.findViewById(R.id.author_avatar_view);
        authorNameView = itemView.findViewById(R.id.author_name_view);
        contextAvatar = itemView.findViewById(R.id.context_avatar_view);
        contextNameView = itemView.findViewById(R.id.context_name_view);
        overlayView = itemView.findViewById(R.id.overlay_view);
        rootLayout = itemView.findViewById(R.id.item_layout);
    }

    /**
     * Slides the content view to the given absolute horizontal offset, not by a delta, over 500 ms
     * with ease-in-out timing.
     */
    public void animateTranslationX(float translationX) {
        contentView.animate()
                .translationX(translationX)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(500)
                .start();
    }

    public void bind(Thread thread, Boolean isEditMode) {
        // The Boolean is unboxed here, so a null edit-mode flag throws NullPointerException.
        authorHidden = isEditMode;

        titleView.setText(thread.getTitle());

        CircleImageView contextAvatarView = contextAvatar;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contextAvatarView.getLayoutParams();

        // The margin is captured only on the first bind, before any branch below can set it to 0,
        // so later binds can restore the layout's value.
        if (originalMarginStart == Integer.MIN_VALUE) {
            originalMarginStart = layoutParams.getMarginStart();
        }

        // A null timestamp clears the text, so a recycled row does not keep the previous row's
        // date.
        if (thread.getUpdatedOrCreated() != null) {
            dateView.setText(MyDateFormat.format("yyyy/MM/dd HH:mm", thread.getUpdatedOrCreated()));
        } else {
            dateView.setText("");
        }
        String imageUrl = "";
        // Each link of the chain is checked, so a thread with no video or no thumbnail items falls
        // back to an empty URL and the placeholder image.
        if (thread.getThreadContentVideo() != null
                && thread.getThreadContentVideo().getRealThumbnail() != null
                && thread.getThreadContentVideo().getRealThumbnail().getItems() != null
                && thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {
            imageUrl = thread.getThreadContentVideo().getRealThumbnail().getItems().get(0).getUrl();
        }
        final String finalImageUrl = imageUrl;

        // The load is posted to the thumbnail view's message queue, so it runs after the current
        // pass on the UI thread.
        thumbnail.post(() -> {
            ImageUtil.loadImageWithDefaultPlaceholder(finalImageUrl, thumbnail);
        });

        if (thread.getThreadOriginAuthor() != null) {

            ConstraintSet constraintSet = new ConstraintSet();
            // The comparison ignores case, so "hidden" and "HIDDEN" both count as hidden; a null
            // user type would throw here.
            boolean hasUserType = thread.getThreadOriginAuthor().getUserType().equalsIgnoreCase("Hidden");
            if (hasUserType || authorHidden) {

                authorNameView.setVisibility(View.GONE);
                authorAvatar.setVisibility(View.GONE);
                // With the author hidden, the context avatar loses its start margin and the
                // context name gets weight 100, so it fills the row.
                layoutParams.setMarginStart(0);
                // re-constrain the context name for a row without the author
                constraintSet.clone(rootLayout);
                constraintSet.setHorizontalWeight(contextNameView.getId(), 100.0F);

            } else {

                authorNameView.setVisibility(View.VISIBLE);
                authorAvatar.setVisibility(View.VISIBLE);
                authorNameView.setText(thread.getThreadOriginAuthor().getName());

                String authorUrl = "";
                if (thread.getThreadOriginAuthor().getPicture() != null) {
                    authorUrl = thread.getThreadOriginAuthor().getPicture().getImageUrl();
                }
                ImageUtil.loadImageWithDefaultPlaceholder(authorUrl, authorAvatar);

                // The margin captured on the first bind is restored and the context name gets
                // weight 50, so it shares the row with the author name.
                layoutParams.setMarginStart(originalMarginStart);

                // re-constrain the context name to share the row with the author
                constraintSet.clone(rootLayout);
                constraintSet.setHorizontalWeight(contextNameView.getId(), 50.0F);

            }
            // Constraints are cloned from the root layout's current state on each bind, changed
            // and applied again, so only the weight differs from what is on screen now.
            constraintSet.applyTo(rootLayout);

            contextAvatarView.setLayoutParams(layoutParams);

        } else {
            // Rows with no author get the same layout as the Hidden-user case, and their name text
            // is cleared as well.
            authorNameView.setText("");
            authorNameView.setVisibility(View.GONE);
            authorAvatar.setVisibility(View.GONE);
            layoutParams.setMarginStart(0);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.setHorizontalWeight(contextNameView.getId(), 100.0F);
            constraintSet.applyTo(rootLayout);
            contextAvatarView.setLayoutParams(layoutParams);
        }

        if (thread.getContext() != null) {
            Context context = thread.getContext();

            if (contextNameView != null) {
                contextNameView.setText(context.name);
            }

            // A context with no picture loads an empty URL, so the placeholder replaces any image
            // left from a recycled row.
            ImageUtil.loadImageWithDefaultPlaceholder(context.picture != null ? context.picture.getImageUrl() : "", contextAvatar);
        } else {
            if (contextNameView != null) {
                contextNameView.setText("");
            }
            ImageUtil.loadImageWithDefaultPlaceholder("", contextAvatar);
        }
    }
}
