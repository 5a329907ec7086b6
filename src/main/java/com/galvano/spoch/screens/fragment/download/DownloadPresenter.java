/*
 * Builds the download list for the current user and team, and requests a thumbnail for each listed
 * thread. start opens the downloads Realm from the session and must run first, because
 * loadDownloads returns early while realm is null or closed. Threads without a team go through a
 * room lookup whose handler writes the team back and appends them. refreshList shows the list only
 * once no lookup is pending.
 */
package com.galvano.spoch.screens.fragment.download;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.downloads.DownloadThread;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.networks.services.TeamService;

import dagger.hilt.EntryPoints;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadPresenter implements DownloadContract.Presenter {
	public DownloadContract.View view;
	public Realm realm;

	/**
	 * Shared list that loadDownloads, the room lookup handler and ThreadRemoveListener all change;
	 * it is handed to the view as is.
	 */
	public final ArrayList threads = new ArrayList<DownloadThread>();

	/**
	 * Maps thread id to thumbnail URL; DownloadThumbnailResultHandler fills it and passes the
	 * whole map to refreshAdapter.
	 */
	public final HashMap thumbnails = new HashMap<String, String>();

	/**
	 * Holds the thread ids whose thumbnail fetch has been sent. Entries are never removed here, so
	 * each id is fetched at most once per presenter.
	 */
	public final HashMap requestedThreads = new HashMap<String, Boolean>();

	/**
	 * Counts room lookups still in flight. refreshList shows nothing until this is back at zero,
	 * so each increment needs exactly one decrement in DownloadRoomLookupResultHandler.
	 */
	public final AtomicInteger pendingRequests = new AtomicInteger(0);

	public DownloadPresenter(DownloadContract.View view) {
		this.view = view;
	}

	@Override
	public final void stop() {
		// With the view cleared, the handlers' null checks skip UI calls after stop.
		this.view = null;
	}

	@Override
	public final void start() {
		SpochApplication application = SpochApplication.getInstance();
		AppSession appSession = EntryPoints.get(application,
				LegacyUserSession.LegacyUserSessionInterface.class).appManager().currentSession;
		realm = Realm.getInstance(((UserAppSession) appSession).realmDownloadsDatabase);
	}

	public final void loadDownloads() {
		if (realm == null || realm.isClosed()) {
			return;
		}
		String userId = LegacyUserSession.getUserSession().getUserState().getValue().getId();
		// The sort is by createdAt, newest first. Threads appended later by lookup handlers land
		// at the end in the order their responses arrive.
		List<DownloadThread> allThreads = realm.where(DownloadThread.class).equalTo("userId", userId).findAll().sort("createdAt", Sort.DESCENDING);
		// The list is rebuilt on each load, but pendingRequests is not reset, so lookups from an
		// earlier call still hold refreshList back.
		threads.clear();
		LegacyUserSession.Companion companion = LegacyUserSession.Companion;
		String currentTeamId = companion.getTeamManager().getCurrentTeam().getId();
		for(DownloadThread thread : allThreads) {
			// The count rises before the request is sent, so the matching decrement in the handler
			// can never run first.
			if (Strings.isNullOrEmpty(thread.realmGet$teamId())) {
				/* if teamId is missing, fetch the room and store the current team on the thread */
				pendingRequests.incrementAndGet();
				String roomId = thread.getMediaId();
				String threadId = thread.realmGet$id();
				TeamService.getInstance();
				DownloadRoomLookupResultHandler handler = new DownloadRoomLookupResultHandler(this, thread, threadId, currentTeamId);
				// The thread's media id serves as the room id, always under the current team.
				CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchRoomResource("/v1/teams/" + currentTeamId + "/rooms/" + roomId), handler);
				continue;
			}
			if (thread.realmGet$teamId().equals(currentTeamId)) {
				threads.add(thread);
			}
		}
		// If no lookup was started, this shows the list at once; otherwise the handler whose
		// decrement reaches zero shows it.
		refreshList();
	}

	public final void refreshList() {
		/* if all room requests have finished */
		if (pendingRequests.intValue() == 0) {
			// A handler from an earlier load may add a thread that a later load added as well.
			HashSet<String> seenIds = new HashSet<String>();
			for (Iterator it = threads.iterator(); it.hasNext(); ) {
				if (!seenIds.add(((DownloadThread) it.next()).realmGet$id())) {
					it.remove();
				}
			}
			if (view != null && view.isActive()) {
				view.showThreads(threads);
			}
			/* request for thumbnails as well */
			for(int i = 0; i < threads.size(); i++) {
				DownloadThread item = (DownloadThread) threads.get(i);
				Object thumbnailUrl = thumbnails.get(item.realmGet$id());
				// A fetch goes out only when the thread has no URL and no recorded request.
				// Marking requestedThreads before the call keeps repeated refreshList calls from
				// sending duplicates.
				if (thumbnailUrl == null) {
					String threadId = item.realmGet$id();
					Object processThread = requestedThreads.get(threadId);
					if (processThread == null) {
						/* call the network service */
						String mediaId = item.getMediaId();
						requestedThreads.put(threadId, true);
						RoomService.fetchThreadWithHeaders(mediaId, threadId, new DownloadThumbnailResultHandler(this), true);
					}
				}
			}
		}
	}
}
