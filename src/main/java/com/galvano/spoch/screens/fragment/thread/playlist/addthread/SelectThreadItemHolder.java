/*
 * Caches the views of one thread row and fills them from a thread model: title, formatted date,
 * thumbnail, author name and avatar, and context name and icon. When data is missing, the row gets
 * blank text and an empty image URL rather than being skipped, so a recycled row does not keep the
 * previous thread's text. The adapter calls bind and then sets the selection overlay and click
 * listener itself.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.common.Author;
import com.galvano.spoch.models.common.Thumbnail;
import com.galvano.spoch.models.threads.Thread;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;

import java.util.Date;
import java.util.List;

public class SelectThreadItemHolder extends RecyclerView.ViewHolder {


    // Member

    public View            contentView;
    public ImageView       thumbnailView;
    public TextView        dateView;
    public TextView        titleView;
    public CircleImageView authorAvatar;
    public TextView        authorNameView;
    public ImageView       contextIcon;
    public TextView        contextNameView;
    /**
     * bind leaves these two untouched; the adapter sets their visibility for each position.
     */
    public View            selectedOverlay;
    public View            selectedIcon;
    public View            moreButton;


    // Constructors

    public SelectThreadItemHolder(@NonNull View itemView) {
        super(itemView);

        // Views are looked up once per holder, so rebinding a recycled row does no further
        // searching.
        this.contentView = itemView.findViewById(R.id.itemThreadContentLayout);
        this.thumbnailView = itemView.findViewById(R.id.threadItemTeamLogo);
        this.dateView = itemView.findViewById(R.id.threadItemCreateDate);
        this.titleView = itemView.findViewById(R.id.threadItemTitle);
        this.authorAvatar = itemView.findViewById(R.id.threadItemAuthorAvatar);
        this.authorNameView = itemView.findViewById(R.id.threadItemAuthorName);
        // The context icon and name are null-checked wherever they are used, so a layout without
        // them still binds.
        this.contextIcon = itemView.findViewById(R.id.threadItemTeamIcon);
        this.contextNameView = itemView.findViewById(R.id.threadItemTeamName);
        this.selectedOverlay = itemView.findViewById(R.id.threadItemSelectedOverlay);
        this.selectedIcon = itemView.findViewById(R.id.threadItemSelectedIcon);
        this.moreButton = itemView.findViewById(R.id.threadItemMoreBtn);
    }


    public final void bind(Thread thread) {
        // thread title.
        this.titleView.setText(thread.getTitle());

        // thread updated or created date.
        Date createdDate = thread.getUpdatedOrCreated();
        // A null date clears the text so a recycled row shows no stale date; otherwise the date is
        // formatted as year/month/day with a 24-hour time.
        if (createdDate != null) {
            String rawTime = MyDateFormat.format("yyyy/MM/dd HH:mm", createdDate);
            this.dateView.setText(rawTime);
        } else {
            this.dateView.setText("");
        }

        // thumbnail.
        this.loadThumbnail(thread);

        // thread owner.
        Author owner = thread.getThreadOriginAuthor();
        // A missing picture falls back to an empty URL, which ImageUtil receives just as in the
        // branch with no author.
        if (owner != null) {
            this.authorNameView.setText(thread.getThreadOriginAuthor().getName());
            String ownerAvatar = thread.getThreadOriginAuthor().getPicture() != null ?
                thread.getThreadOriginAuthor().getPicture().getUrl() : "";
            ImageUtil.loadImageWithDefaultPlaceholder(ownerAvatar, authorAvatar);
        } else {
            authorNameView.setText("");
            ImageUtil.loadImageWithDefaultPlaceholder("", authorAvatar);
        }

        // thread context.
        com.galvano.spoch.models.threads.Context thisContext = thread.getContext();
        // Context views are filled from the context, or cleared when the thread has none.
        if (thisContext != null) {
            this.loadContext(thread.getContext());
        } else {
            if (contextNameView != null) {
                contextNameView.setText("");
            }
            if (contextIcon != null) {
                ImageUtil.loadImageWithDefaultPlaceholder("", contextIcon);
            }
        }

        // more button.
        moreButton.setVisibility(View.GONE);
        // The more button is hidden and the inner content is made non-clickable, leaving taps to
        // the itemView listener that the adapter sets.
        contentView.setClickable(false);
    }

    /**
     * Load thread context.
     */
    private void loadContext(com.galvano.spoch.models.threads.Context context) {

        if (contextNameView != null) {
            contextNameView.setText(context.name);
        }

        if (contextIcon != null) {
            ImageUtil.loadImageWithDefaultPlaceholder(context.picture.getUrl(), contextIcon);
        }
    }

    public void loadThumbnail(Thread thread) {

        String thumbnailUrl = "";

        // Only the first thumbnail of the video is used; each link of the chain is checked, so a
        // thread without a video, thumbnail set or items gets an empty URL.
        if (thread.getThreadContentVideo() != null &&
            thread.getThreadContentVideo().getRealThumbnail() != null &&
            thread.getThreadContentVideo().getRealThumbnail().getItems() != null &&
            thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {

            List<Thumbnail> thumbnails = thread.getThreadContentVideo().getRealThumbnail()
                    .getItems();
            thumbnailUrl = thumbnails.get(0).getUrl();
        }

        ImageUtil.loadImageWithDefaultPlaceholder(thumbnailUrl, this.thumbnailView);
    }

}
