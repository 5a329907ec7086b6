/*
 * Drives the playlist player screen: it reads the playlist, selected item and tag filter from the
 * view's arguments, shows the playlist at once, then runs two loads in parallel, the team tags
 * with members and the full playlist thread. A shared counter collects their results. Only when
 * both succeed is the data marked ready and the view refreshed; any failure calls finishScreen and
 * shows an error. Later selections update the selected key and the filtered display.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.os.Bundle;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.models.tags.list.TeamTagList;
import com.galvano.spoch.models.threads.EmptyThreadContentPlaylist;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.utils.TagsDataLoader;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PlaylistPlayerPresenter implements PlaylistPlayerContract.Presenter {

  public PlaylistPlayerContract.View view;
  public Thread playlistThread;
  public Thread thread;
  /**
   * Set once both loads succeed; while it is true, start does not load again.
   */
  public final AtomicBoolean dataReady = new AtomicBoolean(false);
  /**
   * Loads still outstanding; set to 2 by start and counted down by finishLoading.
   */
  public final AtomicInteger pendingLoads = new AtomicInteger();
  public String selectedItemKey = "";
  public AnnotationListViewAdapter.FilterCondition filterCondition;

  public PlaylistPlayerPresenter(PlaylistPlayerContract.View view){
    this.view = view;
  }

  @Override
  public void start() {
    // Arguments are read only on the first start, while no playlist is held yet.
    if(playlistThread == null){
      final Bundle bundle = view.getBundle();
      if(bundle != null){
        playlistThread = (Thread) bundle.getSerializable("EXTRA_THREAD_PLAYLIST");
        selectedItemKey = bundle.getString("EXTRA_PLAYLIST_SELECTED_ITEM_KEY", "");
        Serializable filterCondition = bundle.getSerializable("EXTRA_PLAYLIST_FILTERED_TAGS");
        // Only a List under the filtered-tags key becomes a filter, wrapped with false and null
        // for the other two constructor arguments; anything else leaves the filter unchanged.
        if(filterCondition instanceof List){
          AnnotationListViewAdapter.FilterCondition condition =
              new AnnotationListViewAdapter.FilterCondition(false, (List) filterCondition, null);
          this.filterCondition = condition;
        }
      }
    }

    if(!dataReady.get()){
      // An empty playlist has nothing to fetch, so it is rendered straight away and no loads are
      // counted.
      if(playlistThread instanceof EmptyThreadContentPlaylist){
        view.showThread(playlistThread, selectedItemKey);
        refreshView();
      } else {
        view.showThread(playlistThread, selectedItemKey);
        // Set before either load starts, so an early callback cannot drive the count below what is
        // still outstanding.
        pendingLoads.set(2);
        // load tags (with members)
        TagsDataLoader tagsDataLoader = new TagsDataLoader(view.getTeamMemberDataSource(), view.getSelectedTeamManager());
        tagsDataLoader.organizationPending = false;
        tagsDataLoader.listener = new TagsDataLoader.OnLoadDataResultListener() {
          @Override
          public void onLoadSuccess(TeamTagList data, RoleMemberGroup.MemberData mappedMemberDataByUserKey) {
            finishLoading(true);
          }
          @Override
          public void onLoadFailed() {
            finishLoading(false);
          }
        };
        view.showContent();
        tagsDataLoader.loadData();

        // load full playlist thread
        String contextId = playlistThread.getContext().id;
        String threadId = playlistThread.getId();
        RoomService.fetchThreadWithHeaders(contextId, threadId, new NetworkResultHandler<Void, Thread, RetrofitException>(){
          @Override
          public Void onNext(Thread networkResult) {
            // The fetched thread replaces the one taken from the arguments, so the later refresh
            // plays the fetched version.
            playlistThread = networkResult;
            return null;
          }

          @Override
          public Void onError(RetrofitException error) {
            finishLoading(false);
            return null;
          }

          @Override
          public Void onSuccess() {
            // Completion of the fetch, not onNext, counts as the second successful load.
            finishLoading(true);
            return null;
          }
        }, true);
      }
    }
  }

  @Override
  public void stop() {
    throw null;
  }

  /**
   * Keeps the chosen tag thread and key so that refreshView later reuses them for the filtered
   * display.
   */
  public void showThread(Thread tag, String threadKey) {
    this.thread = tag;
    selectedItemKey = threadKey;
    view.showThreadFiltered(playlistThread, selectedItemKey, thread, filterCondition);
    view.hideControls();
  }

  public void onItemSelected(PlaylistContentAdapterItem item) {
    // Only records the key; nothing is redrawn until the next show or refresh.
    selectedItemKey = item.getPlaylistContentItem().getKey();
  }

  public void refreshView() {
    // Skipped when the view is gone or inactive, so late load callbacks do nothing on a closed
    // screen.
    if (view != null && view.isActive()) {
      view.playThread(playlistThread, selectedItemKey);
      view.showThreadFiltered(playlistThread, selectedItemKey, thread, filterCondition);
      view.hideControls();
    }
  }

  /**
   * Synchronized so the two callbacks update the count and the ready flag one at a time. Example:
   * count 2, tags succeed giving 1, thread fetch succeeds giving 0, so the data becomes ready and
   * the view refreshes.
   */
  private synchronized void finishLoading(boolean success) {
    if(success){
      int numPendingLoads = pendingLoads.decrementAndGet();
      if(numPendingLoads == 0){
        dataReady.set(true);
        if (view != null && view.isActive()) {
          view.finishScreen();
          refreshView();
        }
      }
    }else {
      // A failure clears readiness whatever the count, so a later start runs both loads again.
      dataReady.set(false);
      if (view != null && view.isActive()) {
        view.finishScreen();
        if (view != null && view.isActive()) {
          view.finishScreen();
          view.showError(R.string.error_unable_to_load_tag_list);
        }
      }
    }
  }
}
