/*
 * Fetches a fresh playlist content item for a thread so the video's view info can be replaced. A
 * progress dialog is shown before the request and cancelled on either error or success. On success
 * the new view info is written into the shared params and handed to the caller's handler.
 */
package com.galvano.spoch.utils.videos;

import android.content.Context;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.networks.ServiceGenerator;

public class PlaylistThreadVideoUriRefresher extends AbstractUriRefresher {

    /**
     * Thread whose playlist content item is fetched on each refresh.
     */
    public final String threadId;

    public PlaylistThreadVideoUriRefresher(Context context, VideoParams params, String threddId) {
        super(context, params);
        this.threadId = threddId;
    }

    @Override
    public final void refresh(final VideoUriRefreshHandler handler) {
        progressDialog.show();

        CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchPlaylistContentItem(threadId), new NetworkResultHandler<Void, PlaylistContentItem, RetrofitException>() {

            // Holds the last item delivered by onNext, so onSuccess can read it after the stream
            // completes.
            PlaylistContentItem contentItem;

            @Override
            public Void onError(RetrofitException error) {
                PlaylistThreadVideoUriRefresher.this.progressDialog.cancel();
                // The dialog is cancelled before the handler runs, so the handler can show its own
                // UI.
                handler.onUriRefreshError();

                return null;
            }

            @Override
            public Void onNext(PlaylistContentItem item) {
                contentItem = item;
                return null;
            }

            @Override
            public Void onSuccess() {
                PlaylistThreadVideoUriRefresher.this.progressDialog.cancel();

                // If no item arrived, the request completes without calling either handler method.
                if (contentItem != null) {
                    // Updates params in place, so the dual video params built next already carry
                    // the new view info.
                    params.viewInfo = contentItem.getThread().getThreadContentVideo().getViewInfo();
                    handler.onUriRefreshed(params.getDualVideoParams());
                }
                return null;
            }
        });
    }
}
