/*
 * Holds the views of one video row in the home screen's latest list, looking each one up once when
 * the holder is created. The bind methods then fill the duration and viewer-count views from a
 * thread item and make them visible. A mutable selected flag is kept per holder, starting false.
 */
package com.galvano.spoch.screens.fragment.home.latest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.TimeUtil;

public class PhoneVideoHolder extends RecyclerView.ViewHolder {
    public final TextView authorText;
    public final TextView commentsText;
    public final TextView dateText;
    public final View divider;
    public final TextView durationText;
    public final ImageView videoStatusIcon;
    public final ImageView likeIcon;
    public final TextView likesText;
    public final View footer;
    public final ImageView overlay;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView playIcon;
    public final ImageView viewersIcon;
    public final TextView statusText;
    public final TextView viewersText;
    /**
     * Only this field is mutable, so it can carry per-row state while the view references stay
     * fixed.
     */
    public boolean selected = false;

    /**
     * Every lookup must match an id in the inflated row layout; a missing id leaves that field
     * null and a later bind on it throws.
     */
    public PhoneVideoHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.img_thumb);
        this.playIcon = (ImageView) view.findViewById(R.id.ic_play);
        this.overlay = (ImageView) view.findViewById(R.id.img_thumb_overlay);
        this.title = (TextView) view.findViewById(R.id.text_title);
        this.subtitle = (TextView) view.findViewById(R.id.text_subtitle);
        this.dateText = (TextView) view.findViewById(R.id.text_date);
        this.authorText = (TextView) view.findViewById(R.id.text_author);
        this.divider = view.findViewById(R.id.divider);
        this.footer = view.findViewById(R.id.ln_footer);
        this.durationText = (TextView) view.findViewById(R.id.text_duration);
        this.viewersText = (TextView) view.findViewById(R.id.text_seen);
        this.statusText = (TextView) view.findViewById(R.id.text_status);
        this.likesText = (TextView) view.findViewById(R.id.text_like);
        this.commentsText = (TextView) view.findViewById(R.id.text_comment);
        this.viewersIcon = (ImageView) view.findViewById(R.id.ic_seen);
        this.videoStatusIcon = (ImageView) view.findViewById(R.id.ic_video_status);
        this.likeIcon = (ImageView) view.findViewById(R.id.ic_like);
        RecyclerView status = (RecyclerView) view.findViewById(R.id.list_member_status);
    }

    public final void bindDuration(com.galvano.spoch.models.threads.Thread item) {
        // The duration is scaled by 1000 and rounded for formatting, while the one-hour check gets
        // the truncated whole value; for example, 75.4 becomes 75400 for the formatter and 75 for
        // the check. The item must have a video with a non-null duration.
        String formatted = TimeUtil.formatDuration((int) Math.round(item.getThreadContentVideo().getDuration().doubleValue() * 1000), TimeUtil.isOverOneHour(item.getThreadContentVideo().getDuration().longValue()));
        this.durationText.setText(formatted);
        // Visibility is set on each bind, so the view shows even if an earlier use of this
        // recycled holder hid it.
        this.durationText.setVisibility(View.VISIBLE);
    }

    public final void bindViewers(com.galvano.spoch.models.threads.Thread item) {
        String seen = "0";
        // Without stats, the count shows "0"; for example, 12 viewers shows "12". The text and
        // icon are made visible in both cases.
        if (item.getThreadItemStat() != null) {
            seen = String.valueOf(item.getThreadItemStat().getViewers());
        }
        this.viewersText.setText(seen);
        this.viewersText.setVisibility(View.VISIBLE);
        this.viewersIcon.setVisibility(View.VISIBLE);
    }
}
