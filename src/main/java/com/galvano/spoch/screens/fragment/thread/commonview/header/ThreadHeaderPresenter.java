/*
 * Holds the header's current thread and view, and turns the thread's statistics into the three
 * counts the view displays.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import com.galvano.spoch.models.threads.Content;
import com.galvano.spoch.models.threads.ThreadContentVideo;
import com.galvano.spoch.models.threads.VideoContentStat;
import com.galvano.spoch.utils.ScreenName;

import rx.Subscription;

public class ThreadHeaderPresenter implements ThreadHeaderContract.Presenter {

    public ThreadHeaderContract.View view;
    public ScreenName screenName;

    public Subscription subscription;

    public com.galvano.spoch.models.threads.Thread thread;

    public int page = 1;

    public ThreadHeaderPresenter(ThreadHeaderContract.View view) {
        this.view = view;
    }

    /**
     * Requires thread to be set. Each count defaults to 0. Viewers come from the thread's item
     * stat when present, and tagging and drawing users come only from a video content's stat. For
     * example, a non-video thread with 12 viewers sends 12, 0 and 0 to the view.
     */
    public final void updateStats() {
        int viewersCount = 0;
        int drawingUsers = 0;
        int taggingUsers = 0;

        if (thread.getThreadItemStat() != null) viewersCount = thread.getThreadItemStat().getViewers();
        Content content = thread.getContent();
        VideoContentStat videoContentStat = null;
        if (content instanceof ThreadContentVideo) {
            videoContentStat = ((ThreadContentVideo) content).getVideoStat();
        }
        if (videoContentStat != null) {
            taggingUsers = videoContentStat.getTaggingUsers();
            drawingUsers = videoContentStat.getDrawingUsers();
        }

        view.setViewers(viewersCount);
        view.setDrawingUsers(drawingUsers);
        view.setTaggingUsers(taggingUsers);
    }
}
