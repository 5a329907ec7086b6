/*
 * Receives the thread details requested by refreshList, records the URL of the video's first
 * thumbnail under the thread id, and passes the whole map to the view. Errors are ignored, so that
 * thread stays in requestedThreads and is not asked for again.
 */
package com.galvano.spoch.screens.fragment.download;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.common.Thumbnail;
import com.galvano.spoch.models.threads.Thread;

class DownloadThumbnailResultHandler implements NetworkResultHandler<Void, Thread, RetrofitException> {
	public final DownloadPresenter presenter;

	public DownloadThumbnailResultHandler(DownloadPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final Void onError(RetrofitException error) {
		return null;
	}

	@Override
	public final Void onNext(Thread thread) {
		// Each link of the chain is checked for null, and the list must hold at least one item,
		// before index 0 is read.
		if (thread != null && thread.getId() != null && thread.getThreadContentVideo() != null && thread.getThreadContentVideo().getRealThumbnail() != null && thread.getThreadContentVideo().getRealThumbnail().getItems() != null && thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {
			Thumbnail thumb = thread.getThreadContentVideo().getRealThumbnail().getItems().get(0);
			if (thumb != null) {
				this.presenter.thumbnails.put(thread.getId(), thumb.getUrl());
				if (this.presenter.view != null) {
					this.presenter.view.refreshAdapter(this.presenter.thumbnails);
				}
			}
		}

		return null;
	}

	@Override
	public final Void onSuccess() {
		return null;
	}
}
