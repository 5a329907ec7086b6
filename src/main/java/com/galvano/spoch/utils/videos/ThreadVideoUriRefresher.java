/*
 * Refreshes a thread's video URIs by fetching the thread and storing its content video's view info
 * into the inherited params. It then hands the rebuilt DualVideoParams to the caller's handler. A
 * progress dialog covers the request and is dismissed on error or on success, but not in onNext.
 */
package com.galvano.spoch.utils.videos;

import android.content.Context;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.networks.services.RoomService;

public class ThreadVideoUriRefresher extends AbstractUriRefresher {

    public ThreadVideoUriRefresher(Context context, VideoParams params) {
        super(context, params);
    }

    @Override
    public final void refresh(final VideoUriRefreshHandler handler) {

        progressDialog.show();
        RoomService.fetchThreadWithHeaders(params.roomId, params.threadId,
                new NetworkResultHandler<Void, Thread, RetrofitException>() {

            @Override
            public Void onNext(Thread response) {

                // Save view info in VideoParams object
                params.viewInfo = response.getThreadContentVideo().getViewInfo();

                // Get result from the newly-saved VideoParams
                DualVideoParams result = params.getDualVideoParams();

                // The handler gets the result while the progress dialog is still showing;
                // onSuccess dismisses it later.
                handler.onUriRefreshed(result);
                return null;
            }

            @Override
            public Void onError(RetrofitException e) {
                progressDialog.dismiss();
                // The dialog is dismissed before the handler hears of the failure.
                handler.onUriRefreshError();
                return null;
            }

            @Override
            public Void onSuccess() {
                progressDialog.dismiss();
                return null;
            }
        }, true);
    }


}
