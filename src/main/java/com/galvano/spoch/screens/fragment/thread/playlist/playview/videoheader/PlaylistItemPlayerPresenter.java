/*
 * Drives the playlist video header. It takes the playlist thread and a start key from the view's
 * bundle, chooses which item to play, and fetches that item's details and the user's autoplay
 * times over the network. start must run first, because selectInitialItem, selectItem and showItem
 * all read the thread it sets. Each request calls showContent before it starts and finishScreen
 * when it ends, and results reach the view only while the view reports itself active. Fetched
 * items are written back into the thread's playlist, so later lookups by equality find the loaded
 * copy.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.os.Bundle;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.models.threads.UserPlaylistContentItem;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.UserService;

import java.util.ArrayList;

import rx.Observable;

public class PlaylistItemPlayerPresenter implements PlaylistItemPlayerContract.Presenter {

    /**
     * Playlist thread read from the bundle. Its item list is the source for positions and
     * selection.
     */
    public Thread thread;
    public PlaylistItemPlayerContract.View view;
    /**
     * Item being played, or null, in which case the empty state is shown.
     */
    public PlaylistContentItem currentItem;
    /**
     * Autoplay times from the user's app settings. It stays null until a settings response
     * arrives, and while null, loadItemDetails fetches settings along with the item.
     */
    public ArrayList<AutoplayTime> autoplayTimes;
    /**
     * Key of the item to open first, or empty when the bundle has none.
     */
    public String initialKey;

    public PlaylistItemPlayerPresenter(PlaylistItemPlayerContract.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
        // Reads the bundle only once, so later calls keep the thread and key already loaded.
        if (thread == null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                this.thread = (Thread) bundle.getSerializable("EXTRA_VIDEO_VIEW");
                this.initialKey = bundle.getString("EXTRA_VIDEO_INIT_KEY", "");
            }
        }
    }

    public final void selectInitialItem() {
        // Threads that are not playlists are ignored and nothing is shown.
        if (thread != null && thread.getContent() instanceof ThreadContentPlaylist) {
            ThreadContentPlaylist playlistData = this.thread.getThreadContentPlaylist();
            if (currentItem == null) {
                if (playlistData != null && playlistData.getPlaylistThreadsTotal().getItems() != null && playlistData.getPlaylistThreadsTotal().getItems().size() > 0) {
                    // With a start key, the first item whose key equals it is chosen; with no key,
                    // the first item in the list is chosen.
                    if (!Strings.isNullOrEmpty(initialKey)) {
                        for (PlaylistContentItem item : playlistData.getPlaylistThreadsTotal().getItems()) {
                            if (item.getKey().equals(initialKey)) {
                                currentItem = item;
                                break;
                            }
                        }
                        // No item matches the initial key: nothing is loaded
                        if (currentItem == null) {
                            return;
                        }
                    } else {
                        this.currentItem = playlistData.getPlaylistThreadsTotal().getItems().get(0);
                    }
                } else {
                    // With an empty or missing list there is no item, and loadItemDetails(null)
                    // then shows the empty state.
                    this.currentItem = null;
                }
            } else {
                // An existing selection is kept while the list still contains it. If it has been
                // removed, the selection falls back to the first item, or to none when the list is
                // empty.
                if (playlistData == null || playlistData.getPlaylistThreadsTotal().getItems() == null || playlistData.getPlaylistThreadsTotal().getItems().contains(currentItem)) {
                    return;
                } else if (playlistData.getPlaylistThreadsTotal().getItems().size() > 0) {
                    this.currentItem = playlistData.getPlaylistThreadsTotal().getItems().get(0);
                } else {
                    this.currentItem = null;
                }
            }
            loadItemDetails(currentItem);
        }
    }

    public final void loadItemDetails(PlaylistContentItem item) {
        // A missing item, or an item without a thread, goes straight to the empty state.
        if (item == null || item.getThread() == null) {
            showItem(null);
            return;
        }
        // The item counts as loaded when its video has at least one view entry and autoplay times
        // are known, and then nothing is fetched.
        if (item.getThread() != null
                && item.getThread().getThreadContentVideo() != null
                && item.getThread().getThreadContentVideo().getViewInfo() != null
                && item.getThread().getThreadContentVideo().getViewInfo().getViews() != null
                && item.getThread().getThreadContentVideo().getViewInfo().getViews().getItems() != null
                && item.getThread().getThreadContentVideo().getViewInfo().getViews().getItems().size() > 0
                && autoplayTimes != null) {
            //Thread was already loaded
            showItem(item);
        } else if (!Strings.isNullOrEmpty(item.getKey()) || autoplayTimes == null) {
            // Load the item together with the user's app settings
            loadItemWithSettings(item);
        } else {
            // Load the item's thread from its self link
            String itemSelfLink = "";
            // Reached only when the item has no key and autoplay times are known. The first link
            // with rel "self" is used, and if there is none the fetch gets an empty link.
            for (Link link : item.getLinks()) {
                if (link.getRel().equals("self")) {
                    itemSelfLink = link.getHref();
                    break;
                }
            }

            view.showContent();
            // onNext only stores the fetched thread, and onSuccess applies it, so the item changes
            // only after the request completes while the view is active.
            NetworkResultHandler<Void, Thread, RetrofitException> itemHandler = new NetworkResultHandler<Void, Thread, RetrofitException>() {
                Thread thread;

                @Override
                public Void onSuccess() {
                    if (view != null && view.isActive()) {
                        view.finishScreen();
                        item.setThread(thread);

                        // Take the item's duration from the loaded thread
                        item.getTimeRange().setDuration(thread.getThreadContentVideo().getDuration());

                        // The loaded item replaces its equal in the playlist, so positions and
                        // later containment checks see the loaded thread.
                        replaceItemInThread(PlaylistItemPlayerPresenter.this, item);
                        showItem(item);
                    }
                    return null;
                }

                @Override
                public Void onError(RetrofitException error) {
                    if (view != null && view.isActive()) {
                        view.finishScreen();
                    }
                    return null;
                }

                @Override
                public Void onNext(Thread thread) {
                    this.thread = thread;
                    return null;
                }
            };
            CommonNetworkService.subscribe(ServiceGenerator.getApiResource().fetchThread(itemSelfLink), itemHandler);
        }

    }

    /**
     * Fetches the playlist item and the user's app settings as one combined result, then updates
     * autoplay times and shows the item.
     */
    public final void loadItemWithSettings(PlaylistContentItem item) {
        view.showContent();
        String selfLink = item.getSelfLink();
        NetworkResultHandler<Void, UserPlaylistContentItem, RetrofitException> userPlaylistContentHandler = new NetworkResultHandler<Void, UserPlaylistContentItem, RetrofitException>() {
            PlaylistContentItem selectedItem;

            @Override
            public Void onSuccess() {
                if (view != null && view.isActive()) {
                    view.finishScreen();
                    view.showPlaylistItems(autoplayTimes);
                    if (selectedItem != null) {
                        showItem(selectedItem);
                    }
                }
                return null;
            }

            @Override
            public Void onError(RetrofitException e) {
                if (view != null && view.isActive()) {
                    view.finishScreen();
                    if (e != null && e.response != null) {
                        // Only 404 and 410 show the not-found state. Other errors, and errors
                        // without a response, only call finishScreen.
                        switch (e.response.code()) {
                            case 404:
                            case 410:
                                view.showNotFound();
                                break;
                        }
                    }
                }
                return null;
            }

            @Override
            public Void onNext(UserPlaylistContentItem userPlaylistContentItem) {
                if (userPlaylistContentItem != null && userPlaylistContentItem.getUserAppSettings() != null) {
                    // A new list is created for each response, so earlier times are replaced, not
                    // appended.
                    autoplayTimes = new ArrayList<>();
                    autoplayTimes.addAll(userPlaylistContentItem.getUserAppSettings().getPlayback().getAutoPlay().getAutoplayTimes());
                }
                if (userPlaylistContentItem != null && userPlaylistContentItem.getPlaylistContentItem() != null) {
                    // selectedItem stays null when the response carries no item, and onSuccess
                    // then only refreshes the autoplay list.
                    selectedItem = userPlaylistContentItem.getPlaylistContentItem();
                    replaceItemInThread(PlaylistItemPlayerPresenter.this, selectedItem);
                }
                return null;
            }
        };
        // Combine the user's app settings with the playlist item
        CommonNetworkService.subscribe(Observable.zip(ServiceGenerator.getApiResource().fetchAppSettings("v1/users/self/appsettings/"),
                ServiceGenerator.getApiResource().fetchPlaylistContentItem(selfLink),
                (settings, contentItem) -> new UserPlaylistContentItem(contentItem, settings)), userPlaylistContentHandler);
    }

    @Override
    public final void stop() {
        throw null;
    }

    public final void showItem(PlaylistContentItem selectedItem) {
        // The empty state also turns autoplay off and sets the position to 0 of 0.
        if (selectedItem == null || selectedItem.getThread() == null) {
            if (view != null && view.isActive()) {
                view.finishScreen();
                view.showEmptyState();
                view.setAutoplayEnabled(false);
                view.setPlaylistPosition(0, 0);
            }
        } else if (view != null && view.isActive()) {
            view.showCurrentItem(selectedItem);
            view.setAutoplayEnabled(true);
            // The position is shown 1-based: an item at index 2 of a 5-item list shows as 3 of 5.
            // An item not found by equality gives index -1 and shows as 0.
            int position = thread.getThreadContentPlaylist().getPlaylistThreadsTotal().getItems().indexOf(selectedItem);
            int playlistSize = thread.getThreadContentPlaylist().getPlaylistThreadsTotal().getItems().size();
            view.setPlaylistPosition(position + 1, playlistSize);
            view.showVideoItem(selectedItem);
        }
    }

    public static void replaceItemInThread(PlaylistItemPlayerPresenter presenter, PlaylistContentItem replacementItem) {
        // Only playlist threads with a non-empty item list are changed.
        if (presenter.thread == null || !(presenter.thread.getContent() instanceof ThreadContentPlaylist)) {
            return;
        }
        ThreadContentPlaylist playlist = presenter.thread.getThreadContentPlaylist();
        if (playlist == null || playlist.getPlaylistThreadsTotal().getItems() == null || playlist.getPlaylistThreadsTotal().getItems().size() <= 0) {
            return;
        }
        // The replacement takes the slot of the element equal to it, so it must already be in the
        // list by equals.
        int index = playlist.getPlaylistThreadsTotal().getItems().indexOf(replacementItem);
        playlist.getPlaylistThreadsTotal().getItems().set(index, replacementItem);
    }

    public final void refreshAfterChange(boolean settingsChanged, boolean itemChanged) {
        // When both changed, one combined request reloads the item and the settings. When neither
        // changed, nothing happens.
        if (settingsChanged && itemChanged) {
            PlaylistContentItem selectedItem = currentItem;
            if (selectedItem != null) {
                // also loads the app settings
                loadItemWithSettings(selectedItem);
            } else {
                showItem(null);
            }
        } else {
            // When only the settings changed, autoplay times are refreshed and pushed to the view,
            // and the current item is left as it is.
            if (settingsChanged) {
                view.showContent();
                UserService.loadAppSettings(new NetworkResultHandler<Void, UserAppSettings, RetrofitException>() {
                    @Override
                    public Void onSuccess() {
                        if (view != null && view.isActive()) {
                            view.finishScreen();
                            view.showPlaylistItems(autoplayTimes);
                        }
                        return null;
                    }

                    @Override
                    public Void onError(RetrofitException error) {
                        if (view != null && view.isActive()) {
                            view.finishScreen();
                        }
                        return null;
                    }

                    @Override
                    public Void onNext(UserAppSettings userAppSettings) {
                        if (userAppSettings != null) {
                            autoplayTimes = new ArrayList<>();
                            // Replaces the previous times rather than appending to them.
                            autoplayTimes.addAll(userAppSettings.getPlayback().getAutoPlay().getAutoplayTimes());
                        }
                        return null;
                    }
                });
            } else if (itemChanged) {
                // When only the item changed, the current item is fetched again from its self
                // link, without settings.
                PlaylistContentItem selectedItem = currentItem;
                if (selectedItem == null) {
                    showItem(null);
                    return;
                }
                view.showContent();
                NetworkResultHandler<Void, PlaylistContentItem, RetrofitException> userPlaylistContentHandler = new NetworkResultHandler<Void, PlaylistContentItem, RetrofitException>() {
                    // Separate from the outer selectedItem. onNext sets it, and it stays null if
                    // the response has no item.
                    PlaylistContentItem selectedItem;

                    @Override
                    public Void onSuccess() {
                        if (view != null && view.isActive()) {
                            view.finishScreen();
                            if (selectedItem != null) {
                                showItem(selectedItem);
                            }
                        }
                        return null;
                    }

                    @Override
                    public Void onError(RetrofitException e) {
                        if (view != null && view.isActive()) {
                            view.finishScreen();
                            if (e != null && e.response != null) {
                                switch (e.response.code()) {
                                    case 404:
                                    case 410:
                                        view.showNotFound();
                                        break;
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public Void onNext(PlaylistContentItem playlistContentItem) {
                        if (playlistContentItem != null) {
                            selectedItem = playlistContentItem;
                            replaceItemInThread(PlaylistItemPlayerPresenter.this, selectedItem);
                        }
                        return null;
                    }

                };
                CommonNetworkService.subscribe(ServiceGenerator.getApiResource().fetchPlaylistContentItem(selectedItem.getSelfLink()), userPlaylistContentHandler);
            }
        }
    }


    public final void selectItem(PlaylistContentItem item) {
        // Uses an identity comparison, so selecting the same instance again does nothing.
        if (currentItem != item) {
            // Needs start to have loaded a playlist thread, and items not in the list are ignored.
            ThreadContentPlaylist playlist = thread.getThreadContentPlaylist();
            if (playlist.getPlaylistThreadsTotal().getItems().contains(item)) {
                int index = playlist.getPlaylistThreadsTotal().getItems().indexOf(item);
                // currentItem takes the list's own element, which can be a different instance
                // equal to item, so later identity checks and replacements act on the list entry.
                currentItem = playlist.getPlaylistThreadsTotal().getItems().get(index);
                loadItemDetails(currentItem);
            }
        }
    }


}
