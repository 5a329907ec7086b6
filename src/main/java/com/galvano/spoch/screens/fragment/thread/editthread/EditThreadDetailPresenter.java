/*
 * Holds the edit state for the thread detail dialog: the room, the existing thread, the per-video
 * list, the overall tags and the merged video. The multiple and overall flags decide where
 * selected tags are stored. The validation methods are called by the click listener, and applyTags
 * is called by the tag sheet. stop clears view, so a later applyTags call would fail on the null
 * view.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.text.TextUtils;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.eventbus.ThreadTagDrawViewCountRefreshEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.galvano.spoch.R;

public class EditThreadDetailPresenter implements EditThreadDetailContract.Presenter {

    public enum EditMode {
        EDIT,
        MULTIPLE_UPLOAD,
        MERGE_UPLOAD
    }

    public EditThreadDetailContract.View view;
    public RoomItem room;
    public com.galvano.spoch.models.threads.Thread thread;
    /**
     * Only multiple true with overall false sends tags to the per-video lists.
     */
    public boolean multiple;
    public boolean overall = false;
    /**
     * Starts at tab 1 and is updated by the tag sheet's finish callback.
     */
    public int lastTab = 1;

    public static class SingleVideo {
        public final ArrayList tags;
        public String title;
        public String description;
        public String filePath;
        public Date recordedDate;

        public SingleVideo() {
            tags = new ArrayList<>();
        }
    }

    /**
     * These final lists are changed in place, so any other holder of the same reference sees every
     * update.
     */
    public final ArrayList overallTags;
    public final ArrayList<SingleVideo> videos;

    public static class SingleMergeVideo {
        public ArrayList<String> filePaths;
        public String title;
        public String description;
        public Date recordedDate;
    }

    public SingleMergeVideo mergeVideo;

    public EditThreadDetailPresenter(EditThreadDetailContract.View view) {
        this.view = view;
        overallTags = new ArrayList<>();
        videos = new ArrayList<>();
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        view = null;
    }

    public final boolean isTitleAndDateValid(String title, Date recordedDate) {
        // The title is trimmed here too, so "  " fails. A null title throws on trim.
        return !TextUtils.isEmpty(title.trim()) && recordedDate != null;
    }

    public final boolean allVideosValid() {
        // An empty videos list passes.
        for (SingleVideo video : videos) {
            if (!isTitleAndDateValid(video.title, video.recordedDate)) return false;
        }
        return true;
    }

    public final void applyTags(List tags) {
        // A null list leaves all tags unchanged and posts nothing.
        if (tags != null) {
            // When editing several videos one by one, the tags belong to the video on screen
            if (multiple && !overall) {
                // The contents are replaced rather than the list itself, because each video's tags
                // field is final.
                videos.get(view.getCurrentIndex()).tags.clear();
                videos.get(view.getCurrentIndex()).tags.addAll(tags);
            } else {
                overallTags.clear();
                overallTags.addAll(tags);
            }
            // The event is posted after either branch so that tag count views refresh.
            EventBus.getDefault().post(new ThreadTagDrawViewCountRefreshEvent("video_draw_tag_view_count_update_event"));
            String fileName = SpochApplication.getInstance().getString(R.string.str_text);

            view.setFileName(fileName);
        }
    }


}
