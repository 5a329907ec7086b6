/*
 * Removes a download row when its control is tapped. The thread is dropped from the adapter and
 * presenter lists, the row removal is announced to the adapter, and the download manager deletes
 * the stored download using both ids, the room, the team slug and the current user id. Any
 * exception shows the download failed message.
 */
package com.galvano.spoch.screens.fragment.download;

import android.view.View;

import com.galvano.core.screens.abstractbase.AbstractFragment;
import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.networks.downloads.DownloadThread;

import java.util.ArrayList;

public final class ThreadRemoveListener implements View.OnClickListener {
	public final DownloadAdapter adapter;
	public final DownloadThread thread;
	public final String firstDownloadId;
	public final String secondDownloadId;
	public final String roomId;
	public final String teamSlug;

	public ThreadRemoveListener(DownloadAdapter adapter, DownloadThread thread, String firstDownloadId, String secondDownloadId, String roomId, String teamSlug) {
		this.adapter = adapter;
		this.thread = thread;
		this.firstDownloadId = firstDownloadId;
		this.secondDownloadId = secondDownloadId;
		this.roomId = roomId;
		this.teamSlug = teamSlug;
	}

	@Override
	public final void onClick(View v) {
		final DownloadThread thread =  this.thread;
		final String firstDownloadId = this.firstDownloadId;
		final String secondDownloadId = this.secondDownloadId;
		final String roomId = this.roomId;
		final String teamSlug = this.teamSlug;

		final DownloadAdapter adapter = this.adapter;
		try {
			final ArrayList threads = adapter.threads;
			// indexOf relies on the thread's equals. A tap on a row that is already gone finds -1
			// and only refreshes the label.
			int index = threads.indexOf(thread);
			if (index >= 0) {
				/* only when the thread is still listed */
				threads.remove(index);
				/* run event that allows the list to be updated */
				adapter.notifyItemRemoved(index);

				DownloadFragment fragment = adapter.fragment;

				if (fragment != null) {
					ArrayList threadList = fragment.presenter.threads;
					if (threadList != null) {
						// The thread is also taken out of the presenter's list, which
						// updateSizeLabel reads below.
						threadList.remove(thread);
					}
				}

				/* remove it from the download database */
				String userId = LegacyUserSession.getUserSession().getUserState().getValue().getId();
				adapter.downloadManager.removeThreadDownload(thread.realmGet$id(), firstDownloadId, secondDownloadId, roomId, teamSlug, userId);
			}
		} catch (Exception exc) {
			AbstractFragment fragment = adapter.fragment;
			if (fragment != null) {
				fragment.onShowError(adapter.context.getString(R.string.download_failed));
			}
		}

		// This runs after the try block, so the size label updates whether or not the removal
		// failed.
		DownloadFragment fragment = adapter.fragment;
		if (fragment != null && fragment.adapter != null) {
			fragment.updateSizeLabel(fragment.presenter.threads);
		}
	}
}
