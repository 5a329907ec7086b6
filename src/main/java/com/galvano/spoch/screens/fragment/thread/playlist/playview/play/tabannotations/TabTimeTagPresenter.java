/*
 * Loads the thread from the view's bundle once, then pushes its title and annotation data to the
 * view. start reads the thread under key EXTRA_THREAD_PLAYLIST only while none is cached. It then
 * sends the title, a new Annotations holding the video's items, and a new list of the video's
 * tagged users. With no thread, nothing is shown.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

import android.os.Bundle;

import com.galvano.spoch.models.videos.annotations.Annotations;

import java.util.ArrayList;

public class TabTimeTagPresenter implements TabTimeTagContract.Presenter {

    /**
     * Cleared by the fragment in onDestroy and set again when the fragment rebuilds its view.
     */
    public TabTimeTagContract.View view;
    public com.galvano.spoch.models.threads.Thread thread;

    public TabTimeTagPresenter(TabTimeTagContract.View targetView) {
        this.view = targetView;
    }

    @Override
    public void start() {
        if(thread == null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                thread = (com.galvano.spoch.models.threads.Thread) bundle.getSerializable("EXTRA_THREAD_PLAYLIST");
            }
        }

        if(thread != null) {
            final String title = thread.getTitle();
            view.showMessage(title);

            Annotations annots = new Annotations();
            ArrayList taggedUsers = new ArrayList();
            // Missing annotations or items leave the set empty, but showAnnotations is still
            // called, so the list is shown empty instead of being skipped.
            if (thread.getThreadContentVideo().getAnnotations() != null && thread.getThreadContentVideo().getAnnotations().getItems() != null) {
                annots.setItems(thread.getThreadContentVideo().getAnnotations().getItems());
            }

            if (thread.getThreadContentVideo().getTaggedUsers() != null) {
                taggedUsers.addAll(thread.getThreadContentVideo().getTaggedUsers());
            }

            view.showAnnotations(annots, taggedUsers);
        }
    }

    @Override
    public void stop() {
        throw null;
    }
}
