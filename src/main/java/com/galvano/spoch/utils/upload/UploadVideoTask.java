/*
 * Runs a multi-video chunked upload and then tracks the server's processing of it. continueJob
 * drives a SingleVideoChunksUpload whose delegate reads this task's index and files. After the
 * last video, commitUpload posts the collected per-file ETags with metadata from the DataDelegate,
 * and UploadVideoCommitObserver stores the tracker and calls startProgressTracking, which polls
 * the tracker's self link and drives a FakeProcessingUpdater. Persistent state is named for Gson
 * and written out by toJson. The delegate, listener and tracker are transient and must be set
 * again, for example by attach, before continueJob, which throws without a data delegate.
 */
package com.galvano.spoch.utils.upload;

import android.os.Handler;

import androidx.compose.material.ripple.RippleDispatchRunnable;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.requests.CommitRequest.VideoParams;
import com.galvano.spoch.models.uploads.SingleFileCommitParam;
import com.galvano.spoch.models.uploads.Upload;
import com.galvano.spoch.models.uploads.UploadCommitParam;
import com.galvano.spoch.models.uploads.UploadTracker;
import com.galvano.spoch.networks.GsonFactory;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.sso.GalvanoSignOn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Scheduler;
import rx.internal.operators.OnSubscribeTimerPeriodically;
import rx.schedulers.Schedulers;

public class UploadVideoTask implements Serializable
{
    /**
     * One entry per finished video, appended by the chunks delegate in upload order; commitUpload
     * matches entry i against file i.
     */
    @SerializedName("filesCommitParam")
    List<SingleFileCommitParam> filesCommitParam = new ArrayList<>();
    /**
     * Filled from the upload on the first commit attempt and reused afterwards.
     */
    @SerializedName("commitUrl")
    private String commitUrl = null;
    @SerializedName("shouldStopUploader")
    private boolean shouldStopUploader;
    /**
     * Set by cancel; the commit observer reads it after the request ends to finish a cancel that
     * was deferred.
     */
    @SerializedName("isUserCanceled")
    private boolean isUserCanceled = false;
    @SerializedName("isCommitted")
    private boolean isCommitted;
    /**
     * True only while the commit request is in flight; cancel returns early during that time.
     */
    @SerializedName("isCommitting")
    private boolean isCommitting = false;

    @SerializedName("uploadTracker")
    private UploadTracker uploadTracker;
    /**
     * Transient, so startProgressTracking rebuilds it when it is null.
     */
    @Expose
    private transient CombineVideoProgressTracker progressTracker;
    @SerializedName("fakeProcessingUpdater")
    private FakeProcessingUpdater mFakeProcessingUpdater;

    @SerializedName("resourceUrl")
    private String trackingUrl;
    @SerializedName("cancelUrl")
    private String cancelUrl;
    /**
     * Index of the video being uploaded; after the last one it equals the number of videos.
     */
    @SerializedName("currentVideoIndex")
    private int currentVideoIndex;

    @SerializedName("upload")
    private Upload upload;

    /**
     * Read by isAllVideosUploaded and commitUpload, so it must be set before continueJob.
     */
    @Expose
    private transient DataDelegate dataDelegate;
    @Expose
    private transient OnUploadStatusChangeListener statusListener;

    @Expose
    private transient SingleVideoChunksUpload.Delegate chunksDelegate;
    @SerializedName("currentVideoChunksUpload")
    private SingleVideoChunksUpload currentVideoChunksUpload;

    //---------------------CurrentVideoChunkUpload-------------------------//
    public final void attachChunkDelegate()
    {
        // The delegate is created once, but it is set on the current uploader every time, because
        // initNewSingleVideoUpload replaces that uploader. It needs currentVideoChunksUpload to be
        // non-null.
        if (chunksDelegate == null)
        {
            chunksDelegate = new UploadVideoChunksDelegate(this);
        }
        currentVideoChunksUpload.setDelegate(chunksDelegate);
    }

    public final boolean isAllVideosUploaded()
    {
        // With 3 file infos, index 3 gives true and index 2 false; the non-zero check keeps an
        // empty info list at index 0 from counting as done.
        return currentVideoIndex >= dataDelegate.getVideoFileInfos().size() && currentVideoIndex != 0;
    }
    //----------------------------------------------------------------------//

    //---------------------Commit-------------------------//
    public final void commitUpload()
    {
        // A commit needs the upload, every video finished and one commit entry per file.
        boolean shouldCommit = upload != null && isAllVideosUploaded() && filesCommitParam.size() == getUpload().getFiles().size();
        if (shouldCommit)
        {
            for (int i = 0 ; i< filesCommitParam.size(); i++)
            {
                // Each entry must also hold one ETag per chunk of its file; a 4-chunk file with 3
                // ETags blocks the commit.
                if (filesCommitParam.get(i).chunkInfos.size() != getUpload().getFiles().get(i).getTotalChunks())
                {
                    shouldCommit = false;
                    break;
                }
            }
        }
        if (shouldCommit)
        {
            if (commitUrl == null)
            {
                commitUrl = getUpload().getCommitUrl();
            }

            // commit link might be null
            shouldCommit = !Strings.isNullOrEmpty(commitUrl);
        }

        if (shouldCommit)
        {
            UploadCommitParam commitParam = new UploadCommitParam();
            commitParam.videoParams = new VideoParams(dataDelegate.getDate(),
                    dataDelegate.getDescription(),
                    dataDelegate.getTitle(),
                    dataDelegate.getFileList());
            commitParam.files = new ArrayList<>(filesCommitParam);


            // Throws before the committing flag is set, so a later cancel is not deferred.
            if (!GalvanoSignOn.Companion.getInstance().isLoggedIn())
            {
                throw new UploadVideo.VideoUploadException("User is not logged in");
            }


            // permission doesn't allow to commit, report it as an error
            if (Strings.isNullOrEmpty(GalvanoSignOn.Companion.getInstance().requireSession().getSession().getSessionData().getAccessToken()))
            {
                if (statusListener != null)
                {
                    statusListener.onError(null);
                }
                throw new UploadVideo.VideoUploadException("No permission to call commit");
            }


            // Set before the request so that a cancel arriving meanwhile is left to the commit
            // observer.
            isCommitting = true;

            CommonNetworkService.execute(ServiceGenerator.getApiResource().postUploadTracker(commitUrl, commitParam), new UploadVideoCommitObserver(this));
        } else if (statusListener != null)
        {
            // Every failed precondition ends here and reports an error with a null exception.
            statusListener.onError(null);
        }
    }
    //----------------------------------------------------------------------//

    // Progress Tracking
    public final void startProgressTracking()
    {
        // If the commit result has not come back yet, uploadTracker is still null and only
        // onTrackingStarted fires. The commit observer calls this method again after storing the
        // tracker.
        if (!isCommitted)
        {
            commitUpload();
        }

        if (uploadTracker != null && uploadTracker.getLinks() != null && uploadTracker.getLinks().size() > 0)
        {
            // Links are read only when the tracker is first built; if several links share a rel,
            // the last one wins.
            if (progressTracker == null)
            {
                // find tracking url
                for (Link link : uploadTracker.getLinks())
                {
                    if ("self".equalsIgnoreCase(link.getRel()))
                    {
                        trackingUrl = link.getHref();
                    }
                    if ("cancel".equalsIgnoreCase(link.getRel()))
                    {
                        cancelUrl = link.getHref();
                    }
                }


                // assemble tracking systems
                progressTracker = new CombineVideoProgressTracker(trackingUrl);
                progressTracker.listener = new UploadVideoProgressFailureListener(this);
            }

            // The active check keeps repeated calls from adding a second polling subscription. The
            // first poll comes after 5000 ms and then every 5000 ms, on the io scheduler.
            if (!progressTracker.isActive())
            {
                // poll the tracking url every 5 seconds
                Scheduler scheduler = Schedulers.io();
                progressTracker.progressSubscription = Observable.unsafeCreate(new OnSubscribeTimerPeriodically(5000L, 5000L, TimeUnit.MILLISECONDS, scheduler))
                        .subscribe(new CombineVideoProgressPollSubscriber(progressTracker));
            }


            // assemble progress handlers
            if (mFakeProcessingUpdater == null)
            {
                // Built once from the video duration; a restored updater without a listener gets
                // the current one below.
                mFakeProcessingUpdater = new FakeProcessingUpdater(dataDelegate.getDurationMillis(), statusListener);
            }

            if (!mFakeProcessingUpdater.hasListener())
            {
                mFakeProcessingUpdater.setListener(statusListener);
            }

            // schedule the fake processing updates after a short delay
            mFakeProcessingUpdater.finished = false;
            if (mFakeProcessingUpdater.updateRunnable == null)
            {
                mFakeProcessingUpdater.updateRunnable = new RippleDispatchRunnable(mFakeProcessingUpdater, 22);
            }
            if (mFakeProcessingUpdater.handler == null)
            {
                // A Handler made with no arguments posts to the calling thread's Looper, so this
                // has to run on a thread that has one.
                mFakeProcessingUpdater.handler = new Handler();
            }
            mFakeProcessingUpdater.handler.postDelayed(mFakeProcessingUpdater.updateRunnable, 400L);
        }

        // Fires even when there is no tracker yet and nothing above ran.
        if (statusListener != null)
        {
            statusListener.onTrackingStarted();
        }
    }


    public final JSONObject toJson() throws JSONException
    {
        // Writes the persistent fields by hand under the same keys as their SerializedName
        // annotations, so trackingUrl goes out as resourceUrl.
        Gson gson = GsonFactory.createGson();
        JSONObject result = new JSONObject();

        // A missing upload, chunk upload or tracker is written as an empty object and missing
        // commit entries as an empty array, so those keys are always present.
        // fakeProcessingUpdater is left out when null.
        if (upload != null)
        {
            result.put("upload", new JSONObject(gson.toJson(upload)));
        } else
        {
            result.put("upload", new JSONObject());
        }

        if (currentVideoChunksUpload != null)
        {
            result.put("currentVideoChunksUpload", currentVideoChunksUpload.toJson());
        } else
        {
            result.put("currentVideoChunksUpload", new JSONObject());
        }

        if (filesCommitParam != null)
        {
            result.put("filesCommitParam", new JSONArray(gson.toJson(filesCommitParam)));
        } else
        {
            result.put("filesCommitParam", new JSONArray());
        }

        result.put("shouldStopUploader", shouldStopUploader);

        // org.json drops a key whose value is null, so a null commitUrl or URL below leaves its
        // key out.
        result.put("commitUrl", commitUrl);

        if (uploadTracker != null)
        {
            result.put("uploadTracker", uploadTracker.toJson());
        } else
        {
            result.put("uploadTracker", new JSONObject());
        }

        if (mFakeProcessingUpdater != null)
        {
            result.put("fakeProcessingUpdater", mFakeProcessingUpdater.toJson());
        }

        result.put("resourceUrl", trackingUrl);

        result.put("cancelUrl", cancelUrl);

        result.put("isCommitted", isCommitted);

        result.put("isUserCanceled", isUserCanceled);

        result.put("isCommitting", isCommitting);

        result.put("currentVideoIndex", currentVideoIndex);

        return result;
    }

    public final void cancel()
    {
        // mostly from user cancel action
        isUserCanceled = true;

        // do nothing since it will be handled by commit semantic method
        if (isCommitting)
        {
            return;
        }

        // not committed yet, cancel locally
        if (!isCommitted)
        {
            // Before commit nothing exists on the server, so stopping chunks, polling and the
            // updater and reporting onCanceled is enough.
            if (currentVideoChunksUpload != null)
            {
                currentVideoChunksUpload.cancelChunkUpload();
            }

            if (progressTracker != null && progressTracker.isActive())
            {
                progressTracker.cancel();
            }
            if (mFakeProcessingUpdater != null)
            {
                mFakeProcessingUpdater.finish();
            }


            if (statusListener != null)
            {
                statusListener.onCanceled();
            }
        } else // already committed, cancel remotely
        {
            // After commit the server copy must be deleted through the cancel link; onCancelling
            // is reported now and UploadVideoCancelHandler handles the result. Unlike the local
            // path, the processing updater is not finished here.
            if (currentVideoChunksUpload != null)
            {
                currentVideoChunksUpload.cancelChunkUpload();
            }

            if (progressTracker != null && progressTracker.isActive())
            {
                progressTracker.cancel();
            }

            if (statusListener != null)
            {
                statusListener.onCancelling();
            }
            String cancelUrl = this.cancelUrl;
            CommonNetworkService.execute(ServiceGenerator.getApiResource().deleteItem(cancelUrl), new UploadVideoCancelHandler(this));
        }
    }

    public final Upload getUpload()
    {
        return upload;
    }

    public final void initNewSingleVideoUpload()
    {
        if (upload != null && upload.getFiles() != null && !upload.getFiles().isEmpty())
        {
            // Each video gets a fresh uploader; the index is not changed here, so callers set it
            // first.
            currentVideoChunksUpload = new SingleVideoChunksUpload();
            attachChunkDelegate();
        } else
        {
            // When there are no files, the current uploader is kept and the problem is only
            // logged.
            CrashlyticsLogUtil.logError("UploadVideoTask", "::initNewSingleVideoUpload:: upload is null " +
                    "or upload.getFiles() is null or upload.getFiles() is Empty. " +
                    "So can not start UploadingTask");
            CrashlyticsLogUtil.logException(null, new Exception("::initNewSingleVideoUpload:: upl.."));
        }
    }

    public final void resetByteCount()
    {
        if (upload == null || currentVideoChunksUpload == null || upload.getFiles() == null|| upload.getFiles().isEmpty())
        {
            CrashlyticsLogUtil.logError("UploadVideoTask", "::resetByteCount:: upload is null " +
                    "or upload.getFiles() is null or upload.getFiles() is Empty. " +
                    "So can not start UploadingTask");
            CrashlyticsLogUtil.logException(null, new Exception("::resetByteCount:: upload is null or upload.getFiles()"));

            return;
        }
        // The delegate is attached again before updateProgress, which may read its byte totals.
        attachChunkDelegate();
        currentVideoChunksUpload.updateProgress();
    }

    public final void continueJob()
    {
        if (upload == null || upload.getFiles() == null || upload.getFiles().isEmpty())
        {
            CrashlyticsLogUtil.logError("UploadVideoTask", "::continueJob:: upload is null " +
                    "or upload.getFiles() is null or upload.getFiles() is Empty. " +
                    "So can not start UploadingTask");
            CrashlyticsLogUtil.logException(null, new Exception(":continueJob:: upload is null.."));
            return;
        }

        if (dataDelegate == null)
        {
            // upload chunk needs information to get required headers
            throw new RuntimeException("upload params are not delegated");
        }
        attachChunkDelegate();
        // Uploads a chunk of the current video until the index passes the last one, then commits.
        if (!isAllVideosUploaded())
        {
            currentVideoChunksUpload.uploadNextChunk();
        } else
        {
            commitUpload();
        }

    }

    public final void pause()
    {
        // Stops the same work as a cancel before commit, but leaves isUserCanceled unset and tells
        // the listener nothing, so continueJob can resume from the saved index.
        if (currentVideoChunksUpload != null)
        {
            currentVideoChunksUpload.cancelChunkUpload();
        }

        if (progressTracker != null && progressTracker.isActive())
        {
            progressTracker.cancel();
        }
        if (mFakeProcessingUpdater != null)
        {
            mFakeProcessingUpdater.finish();
        }
    }

    public final void restart()
    {
        // Starts again from the first video with a new uploader; the commit entries gathered so
        // far are kept.
        currentVideoIndex = 0;
        initNewSingleVideoUpload();
        continueJob();
    }

    public final void setStatusListener(UploadVideo statusListener)
    {
        this.statusListener = statusListener;
    }

    /**
     * Makes the task report to the given video and read its data, as a start does.
     */
    public final void attach(UploadVideo video)
    {
        setStatusListener(video);
        setDataDelegate(video.dataDelegate);
    }

    public final void setDataDelegate(DataDelegate dataDelegate)
    {
        this.dataDelegate = dataDelegate;
    }

    public final void setUpload(Upload upload)
    {
        this.upload = upload;
    }


    /**
     * Supplies the video metadata sent with the commit and the per-video file infos; the lists are
     * raw, and callers cast the elements.
     */
    public interface DataDelegate
    {
        List getFileList();

        String getDescription();

        String getTitle();

        Date getDate();

        long getDurationMillis();

        List getVideoFileInfos();
    }

    /**
     * Callbacks for upload and tracking events; in this class onError also receives null when a
     * commit cannot be made.
     */
    public interface OnUploadStatusChangeListener
    {
        void onUploadStarted();

        void onUploadProgress(long current, long total);

        void onProgressChanged(int percentage);

        void onTrackingStarted();

        void onSucceeded();

        void onError(RetrofitException error);

        void onProcessingProgress();

        void onCancelling();

        void onCanceled();

        void onCompleted();

        void onStorageExceeded();
    }

    /**
     * Static accessors give the delegate and observer classes in this package access to this
     * task's private state.
     */
    public static int getCurrentVideoIndex(UploadVideoTask instance)
    {
        return instance.currentVideoIndex;
    }

    public static DataDelegate getDataDelegate(UploadVideoTask instance)
    {
        return instance.dataDelegate;
    }

    public static boolean isUserCanceled(UploadVideoTask instance)
    {
        return instance.isUserCanceled;
    }

    public static FakeProcessingUpdater getFakeProcessingUpdater(UploadVideoTask instance)
    {
        return instance.mFakeProcessingUpdater;
    }

    public static OnUploadStatusChangeListener getStatusListener(UploadVideoTask instance)
    {
        return instance.statusListener;
    }

    public static String getTrackingUrl(UploadVideoTask instance)
    {
        return instance.trackingUrl;
    }

    public static Upload getUploadOf(UploadVideoTask instance)
    {
        return instance.upload;
    }

    public static UploadTracker getUploadTracker(UploadVideoTask instance)
    {
        return instance.uploadTracker;
    }

    public static void setCurrentVideoIndex(UploadVideoTask instance, int currentVideoIndex)
    {
        instance.currentVideoIndex = currentVideoIndex;
    }

    public static void markCommitted(UploadVideoTask instance)
    {
        instance.isCommitted = true;
    }

    public static void clearCommitting(UploadVideoTask instance)
    {
        instance.isCommitting = false;
    }

    public static void setUploadTracker(UploadVideoTask instance, UploadTracker uploadTracker)
    {
        instance.uploadTracker = uploadTracker;
    }
}
