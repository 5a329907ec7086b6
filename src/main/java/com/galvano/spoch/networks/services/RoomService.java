/*
 * Builds room and thread REST paths and passes each API observable, with the caller's handler, to
 * CommonNetworkService.subscribe. Annotation paths gain an extra "/content/thread" segment for
 * Share threads. fetchThreadWithHeaders wraps the caller's handler so it receives the Thread body,
 * not the raw Response. That wrapper turns unsuccessful HTTP statuses into a RetrofitException.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.responsehandler.ResponseHelper;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.utils.DefaultHttpHeadersHelper;
import com.galvano.spoch.models.reply.ThreadAnnotationRepliesRequest;
import com.galvano.spoch.models.requests.ThreadRevisionParams;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.videos.annotations.AnnotationsRequest;
import com.galvano.spoch.networks.ApiResource;
import com.galvano.spoch.networks.ServiceGenerator;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

public class RoomService extends CommonNetworkService {
    public static void deleteThread(String roomId, String threadId, NetworkResultHandler handler) {
        // The handler gets whatever the delete call emits, and no result type is checked here.
        Observable<?> obs = ServiceGenerator.getApiResource().deleteObject("v1/rooms/" + roomId + "/threads/" + threadId);
        CommonNetworkService.subscribe(obs, handler);
    }

    /**
     * Example: roomId r1, threadId t1, a Share thread and annotationId a1 give
     * "v1/rooms/r1/threads/t1/content/thread/content/annotations/a1/replies". Any other content
     * type leaves out "/content/thread".
     */
    public static String buildRepliesPath(ThreadAnnotationRepliesRequest request) {
        StringBuilder pathBuilder = new StringBuilder("v1/rooms/");
        pathBuilder.append(request.getRoomId());
        pathBuilder.append("/threads/");
        pathBuilder.append(request.getThreadId());
        if (request.getThreadContentType() == ThreadContentType.Share) {
            pathBuilder.append("/content/thread");
        }
        pathBuilder.append("/content/annotations/");
        pathBuilder.append(request.getAnnotationId());
        pathBuilder.append("/replies");
        return pathBuilder.toString();
    }

    /**
     * Builds the same path as buildRepliesPath without "/replies", so it addresses the annotation
     * itself. It returns the Subscription so the caller can cancel.
     */
    public static Subscription fetchAnnotation(ThreadAnnotationRepliesRequest request, NetworkResultHandler handler) {
        StringBuilder pathBuilder = new StringBuilder("v1/rooms/");
        pathBuilder.append(request.getRoomId());
        pathBuilder.append("/threads/");
        pathBuilder.append(request.getThreadId());
        if (request.getThreadContentType() == ThreadContentType.Share) {
            pathBuilder.append("/content/thread");
        }
        pathBuilder.append("/content/annotations/");
        pathBuilder.append(request.getAnnotationId());

        ApiResource api = ServiceGenerator.getApiResource();

        return subscribe(api.fetchCanvasAnnotation(pathBuilder.toString()), handler);
    }

    /**
     * With disableCache true the header map stays empty. Otherwise DefaultHttpHeadersHelper fills
     * in its default headers before the request.
     */
    public static Subscription fetchThreadWithHeaders(String roomId, String threadId, NetworkResultHandler handler, boolean disableCache) {

        Map<String, String> headerMap = new HashMap<>();
        if (!disableCache) {
            DefaultHttpHeadersHelper headerHelper = new DefaultHttpHeadersHelper();
            headerHelper.addDefaultHeaders(headerMap);
        }

        // Adapts the raw Response to the caller's handler. Each callback checks handler for null,
        // so a caller may pass none.
        NetworkResultHandler<Void, Response<com.galvano.spoch.models.threads.Thread>, RetrofitException> customHandler = new NetworkResultHandler<Void, Response<com.galvano.spoch.models.threads.Thread>, RetrofitException>() {
            public Void onSuccess() {
                if (handler != null) {
                    handler.onSuccess();
                }
                return null;
            }
            @Override
            public Void onNext(Response<com.galvano.spoch.models.threads.Thread> value) {
                // A non-success status becomes an HTTP RetrofitException carrying the response, so
                // no body reaches handler.onNext.
                if (ResponseHelper.isUnsuccessful(value)) {
                    throw RetrofitException.httpError(null,value,null);
                }
                // The handler receives the parsed Thread, not the Retrofit Response.
                com.galvano.spoch.models.threads.Thread result = value.body();
                if (handler != null) {
                    handler.onNext(result);
                }
                return null;
            }
            @Override
            public Void onError(RetrofitException throwable) {
                if (handler != null) {
                    handler.onError(throwable);
                }
                return null;
            }
        };

        Observable<Response<com.galvano.spoch.models.threads.Thread>> observable = ServiceGenerator.getApiResource().fetchThreadWithHeaders(("v1/rooms/" + roomId + "/threads/" + threadId), headerMap);

        return CommonNetworkService.subscribe(observable, customHandler);
    }

    public static void createAnnotations(String roomId, String threadId, AnnotationsRequest request, NetworkResultHandler handler) {
        // POSTs the annotations request under the thread's content, and the handler receives the
        // raw result.
        Observable<?> obs = ServiceGenerator.getApiResource().postAnnotations("/v1/rooms/"+roomId+"/threads/"+threadId+"/content/annotations", request);
        CommonNetworkService.subscribe(obs, handler);
    }

    public static void createRevision(String roomId, String threadId, ThreadRevisionParams params, NetworkResultHandler handler) {
        // POSTs the revision parameters to the thread's revisions collection.
        Observable<?> obs = ServiceGenerator.getApiResource().postThreadRevision("v1/rooms/"+roomId+"/threads/"+threadId+"/revisions", params);
        CommonNetworkService.subscribe(obs, handler);
    }
}
