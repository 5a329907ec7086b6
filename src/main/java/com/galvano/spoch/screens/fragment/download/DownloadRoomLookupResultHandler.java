/*
 * Handles the reply to one room lookup that loadDownloads sent for a thread without a team. On
 * success it stores the team id on every stored thread with that id and appends the held thread to
 * the presenter's list. Success and error both decrement pendingRequests and call refreshList, so
 * the list appears once all lookups are done.
 */
package com.galvano.spoch.screens.fragment.download;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.room.RoomResource;
import com.galvano.spoch.networks.downloads.DownloadThread;

class DownloadRoomLookupResultHandler implements NetworkResultHandler<Void, RoomResource, RetrofitException> {
	public final DownloadPresenter presenter;
	public final DownloadThread thread;
	public final String threadId;
	public final String teamId;

	public DownloadRoomLookupResultHandler(DownloadPresenter presenter, DownloadThread thread, String threadId, String teamId) {
		this.presenter = presenter;
		this.thread = thread;
		this.threadId = threadId;
		this.teamId = teamId;
	}

	@Override
	public final Void onError(RetrofitException error) {
		this.presenter.pendingRequests.decrementAndGet();
		this.presenter.refreshList();
		return null;
	}

	@Override
	public final Void onNext(RoomResource resource) {
		/* store the team on the downloaded thread */
		this.presenter.realm.executeTransaction(transactionRealm -> {
			// Queries by id instead of writing through the held thread object, inside the
			// transaction that executeTransaction provides.
			for (DownloadThread stored : transactionRealm.where(DownloadThread.class).equalTo("id", this.threadId).findAll()) {
				stored.realmSet$teamId(this.teamId);
			}
		});
		// Appended after the loop in loadDownloads has finished, so these threads follow the ones
		// that already matched the team.
		this.presenter.threads.add(this.thread);
		this.presenter.pendingRequests.decrementAndGet();
		this.presenter.refreshList();
		return null;
	}

	@Override
	public final Void onSuccess() {
		return null;
	}
}
