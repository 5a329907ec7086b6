/*
 * Handles a tap on a download row. If both the video and thumbnail downloads are complete, it
 * posts a DownloadClickEvent with the room and thread ids on the default EventBus. Otherwise it
 * resumes each download whose id is set and asks the fragment to redraw its visible rows.
 */
package com.galvano.spoch.screens.fragment.download;

import android.view.View;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.models.eventbus.DownloadClickEvent;
import com.galvano.spoch.networks.downloads.DownloadThread;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import org.greenrobot.eventbus.EventBus;

public final class ThreadClickListener implements View.OnClickListener {

	public final DownloadAdapter adapter;

	public final String videoDownloadId;

	public final String thumbnailDownloadId;
	public final DownloadThread thread;

	public ThreadClickListener(DownloadAdapter adapter, String videoDownloadId, String thumbnailDownloadId, DownloadThread thread) {
		this.adapter = adapter;
		this.videoDownloadId = videoDownloadId;
		this.thumbnailDownloadId = thumbnailDownloadId;
		this.thread = thread;
	}

	@Override
	public final void onClick(View v) {
		SpochDownloadManager downloadManager = this.adapter.downloadManager;
		String videoDownloadId = this.videoDownloadId;
		String thumbnailDownloadId = this.thumbnailDownloadId;
		// This completion check picks the branch, and the return keeps a finished item from also
		// being resumed.
		if (downloadManager.isMediaDownloaded(videoDownloadId, thumbnailDownloadId)) {
			DownloadClickEvent event = new DownloadClickEvent();
			event.roomId = this.thread.getMediaId();
			event.threadId = this.thread.realmGet$id();
			EventBus.getDefault().post(event);
			return;
		}

		// Null or empty ids are skipped, so a row with only one download id resumes just that one.
		if (!Strings.isNullOrEmpty(videoDownloadId)) {
			downloadManager.resumeMedia(videoDownloadId);
		}

		if (!Strings.isNullOrEmpty(thumbnailDownloadId)) {
			downloadManager.resumeMedia(thumbnailDownloadId);
		}

		DownloadFragment fragment = this.adapter.fragment;
		if (fragment != null) {
			fragment.refreshVisibleItems();
		}
	}
}
