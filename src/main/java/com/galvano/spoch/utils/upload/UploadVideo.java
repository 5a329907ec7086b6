/*
 * Tracks one video upload from local files to a room on the server. It holds the video's metadata,
 * asks the server for an upload session, and hands the returned Upload to an UploadVideoTask that
 * does the transfer. The task reports back through the OnUploadStatusChangeListener callbacks
 * here, which rewrite the status string and, when a VideoUploadManager is attached, refresh its
 * list. The usual order is createUploadSession, then startUploading from the network callback,
 * then task callbacks until a finished status; failures loop back through onError into delayed
 * restartUpload calls. State survives persistence through toJson, which stores tags as a JSON
 * string that parseTags turns back into typed tags.
 */
package com.galvano.spoch.utils.upload;

import android.os.Handler;
import android.os.Looper;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.applications.singletons.UploadSessionManager;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.customs.ResponseError;
import com.galvano.spoch.models.customs.ResponseErrorDetail;
import com.galvano.spoch.models.requests.UploadSessionCreatingRequest;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TagType;
import com.galvano.spoch.models.tags.refactor.TeamTag;
import com.galvano.spoch.models.tags.refactor.TeamUserTag;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.models.uploads.Upload;
import com.galvano.spoch.networks.GsonFactory;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.sso.GalvanoSignOn;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

@SuppressWarnings("ALL")
public class UploadVideo implements UploadVideoTask.OnUploadStatusChangeListener, Serializable {

    /**
     * Set to a random UUID by the constructor and the only input to equals and hashCode, so two
     * instances restored from the same saved record compare equal.
     */
    @SerializedName("id")
    private String id;//unique identity

    @SerializedName("teamId")
    private String teamId;

    /**
     * Local files of this upload; each becomes one entry of the session request, and the task
     * reads the same list through dataDelegate.
     */
    @SerializedName("videoFileInfos")
    private List<VideoFileInfo> videoFileInfos = new ArrayList<>();

    @SerializedName("task")
    private UploadVideoTask task;

    @SerializedName("progress")
    private int progress;

    /**
     * Holds a raw value of UploadStatusType; isFinished compares it against the terminal raw
     * values, so it must always be set from rawValue().
     */
    @SerializedName("status")
    private String status;

    @SerializedName("roomId")
    private String roomId;

    /**
     * Transient, so default serialization skips it; toJson writes it by hand instead.
     */
    @SerializedName("recorded")
    private transient Date recorded;

    @SerializedName("tags")
    private List<TagBase> tags;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Counts automatic retries made by onError since the last reset; onError stops retrying once
     * it reaches 5.
     */
    @SerializedName("retry")
    private int retry;

    /**
     * JSON array text of the tags as toJson writes it; parseTags rebuilds the typed tag list from
     * it.
     */
    @SerializedName("tags_string")
    public String tagsString;

    @SerializedName("roomName")
    private String roomName;

    /**
     * True while a session request is in flight; createUploadSession returns early and
     * resumeUpload does nothing while it is set.
     */
    public boolean uploading = false;

    /**
     * Optional owner of the upload list; when it is null every callback only updates this object's
     * fields.
     */
    public VideoUploadManager videoUploadManager;

    public UploadVideo() {

        // dataDelegate is an instance field initializer, which Java runs before this constructor
        // body, so it is already non-null when handed to the task here.
        task = new UploadVideoTask ();
        task.setDataDelegate (dataDelegate);

        status = UploadStatusType.UPLOADING.rawValue ();

        id = UUID.randomUUID ().toString ();
    }

    public final String getId() {
        return id;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setRecorded(Date recorded) {
        this.recorded = recorded;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * The list must not be null, since the loop iterates it directly. Group tags with null or
     * empty text get their name as text; the list is changed in place and stored as given, not
     * copied.
     */
    public final void setTags(List<TagBase> tags) {

        for (TagBase tag : tags) {
            if (tag instanceof GroupTag && Strings.isNullOrEmpty (tag.text))
                tag.setText (((GroupTag) tag).getName ());
        }

        this.tags = tags;
    }

    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Called from the session callback with the server's Upload; does nothing but log when the
     * upload carries no files.
     */
    public static void startUploading(UploadVideo uploadVideo, Upload upload) {

        if (upload != null && upload.getFiles () != null && !upload.getFiles ().isEmpty ()) {
            // An upload already on the task is kept, so only a task without a session takes the
            // new one.
            if (uploadVideo.task.getUpload () == null) {
                uploadVideo.task.setUpload (upload);
            }


            // Tasks made by the constructor or restartUpload get the delegate but no status
            // listener, so both are bound here before the task runs.
            uploadVideo.task.setStatusListener (uploadVideo);
            uploadVideo.task.setDataDelegate (uploadVideo.dataDelegate);


            // deleteVideo followed by refreshVideoItem is the same pair most status callbacks use
            // to redraw this upload's entry.
            if (uploadVideo.videoUploadManager != null) {
                uploadVideo.videoUploadManager.deleteVideo (uploadVideo);
                uploadVideo.videoUploadManager.refreshVideoItem (uploadVideo);
            }

            uploadVideo.task.restart ();
        } else {
            CrashlyticsLogUtil.logError ("UploadVideo", "::startUploadingTask:: upload is null or upload.getFiles() is null or upload.getFiles() is Empty. So can not start UploadingTask");
            CrashlyticsLogUtil.logException (null, new Exception ("::startUploadingTask:: upload is null or upload.getFiles()..."));
        }
    }

    /**
     * Drops the old task and its progress and zeroes retry; when onError schedules this, it
     * restores the count afterwards. Failures thrown by createUploadSession (not logged in, no
     * token, missing file) are logged rather than rethrown, so a delayed retry on the main thread
     * cannot crash.
     */
    public final void restartUpload() {

        task = new UploadVideoTask ();

        task.setDataDelegate (dataDelegate);

        retry = 0;

        try {
            createUploadSession ();
        } catch (VideoUploadException e) {
            CrashlyticsLogUtil.logError ("UploadVideo", e.getMessage ());
            CrashlyticsLogUtil.logException (null, e);
        }
    }

    /**
     * Anonymous inner class that reads this instance's fields at call time, so later setter calls
     * reach the task without rebinding the delegate.
     */
    public final UploadVideoTask.DataDelegate dataDelegate = new UploadVideoTask.DataDelegate () {
        @Override
        public final List getFileList() {
            return tags;
        }

        @Override
        public final List getVideoFileInfos() {
            return videoFileInfos;
        }

        @Override
        public final long getDurationMillis() {
            long result = 0;

            for (VideoFileInfo v :
                    videoFileInfos) {
                result += v.getFileSize ();
            }

            return result;
        }

        @Override
        public final Date getDate() {
            return recorded;
        }

        @Override
        public final String getDescription() {
            return description;
        }

        @Override
        public final String getTitle() {
            return title;
        }



    };

    /**
     * A null tagsString leaves tags untouched apart from replacing null with an empty list;
     * otherwise tags is cleared and rebuilt, e.g. [{"userId":"u1","type":"User"}] yields one
     * UserTag typed User.
     */
    public final void parseTags() {

        if (tags == null) {
            tags = new ArrayList<>();
        }

        if (tagsString != null) {
            tags.clear ();

            // A JSONException, such as a missing "type" or a group entry without "name", ends the
            // loop; tags added before it stay in the list.
            try {
                JSONArray arr = new JSONArray ( tagsString);
                for (int i = 0; i < arr.length (); i++) {
                    JSONObject jobj = arr.getJSONObject (i);
                    TagBase base = null;

                    // Key presence alone picks the subclass: userId with teamId gives TeamUserTag,
                    // userId alone UserTag, teamId alone TeamTag, neither GroupTag.
                    if(jobj.has("userId")) {
                        if(jobj.has("teamId")) {
                            base = new TeamUserTag();
                            ((TeamUserTag)base).setUserId(jobj.getString("userId"));
                            ((TeamUserTag)base).setTeamId(jobj.getString("teamId"));
                        } else {
                            base = new UserTag();
                            ((UserTag)base).setUserId(jobj.getString("userId"));
                        }
                    } else if(jobj.has("teamId")) {
                        base = new TeamTag();
                        ((TeamTag)base).setTeamId(jobj.getString("teamId"));
                    } else {
                        base = new GroupTag();
                        ((GroupTag)base).setGroupName(jobj.getString("groupName"));
                        ((GroupTag)base).setName(jobj.getString("name"));
                        base.setText(((GroupTag)base).getName());
                    }

                    // The type comes from its own key, independent of the subclass chosen above;
                    // any string other than the four listed maps to Unknown.
                    String type = jobj.getString("type");
                    switch (type) {
                        case "TeamUser":
                            base.setType(TagType.TeamUser);
                            break;
                        case "Team":
                            base.setType(TagType.Team);
                            break;
                        case "User":
                            base.setType(TagType.User);
                            break;
                        case "Group":
                            base.setType(TagType.Group);
                            break;
                        default:
                            base.setType(TagType.Unknown);
                            break;
                    }

                    tags.add(base);
                }//for
            } catch (JSONException e) {
                CrashlyticsLogUtil.logError ("UploadVideo", "tags json data exception : " + e.getMessage ());
                CrashlyticsLogUtil.logException (null, e);
            }
        }
    }

    public final void addVideoFileInfo(VideoFileInfo info) {
        videoFileInfos.add(info);
    }

    /**
     * Acts only on unfinished uploads with no session request pending; without a task or session
     * it requests a new session, otherwise it continues the existing task.
     */
    public final void resumeUpload() {
        if(!isFinished() && !uploading) {
            if (task == null || task.getUpload () == null) {
                try {
                    createUploadSession ();
                } catch (VideoUploadException e) {
                    CrashlyticsLogUtil.logError ("UploadVideo", e.getMessage ());
                    CrashlyticsLogUtil.logException (null, e);
                }
            } else {
                task.setDataDelegate (dataDelegate);

                // Once every video is sent, only server-side processing remains, so progress
                // tracking starts instead of sending bytes; otherwise the byte counter is reset
                // before the job continues.
                if (!task.isAllVideosUploaded ()) {
                    status = UploadStatusType.UPLOADING.rawValue ();
                    task.resetByteCount ();
                    task.continueJob ();
                } else {
                    status = UploadStatusType.PROCESSING.rawValue ();
                    task.startProgressTracking ();
                }
            }
        }
    }

    /**
     * onError schedules this 2 seconds after a failure, so the entry shows RETRYING while the
     * delayed restart is pending.
     */
    public static void markRetrying(UploadVideo video) {
        video.status = UploadStatusType.RETRYING.rawValue ();

        if (video.videoUploadManager != null) {
            video.videoUploadManager.refreshVideoItem (video);
        }
    }

    public final int getProgress() {
        return progress;
    }

    public final String getRoomName() {
        return roomName;
    }

    public final String getStatus() {
        return status;
    }

    public final UploadVideoTask getTask() {
        return task;
    }

    public final String getTeamId() {
        return teamId;
    }

    public final String getTitle() {
        return title;
    }

    public final List<VideoFileInfo> getVideoFileInfoList() {
        return videoFileInfos;
    }

    public final void stopUpload() {
        task.cancel();
    }

    /**
     * Throws VideoUploadException when the user is not logged in, has no access token, or a listed
     * file is missing; otherwise sends the request and returns before the server answers.
     */
    public final void createUploadSession() {

        // Keeps two session requests for the same upload from running at once.
        if(uploading) return;

        uploading = true;

        status = UploadStatusType.UPLOADING.rawValue();

        progress = 0;

        // Saved and redrawn only when a manager is attached, so the UPLOADING status with progress
        // 0 is stored before the network call.
        if(videoUploadManager != null) {
            UploadSessionManager
                    .getInstance()
                    .saveOrUpdateUploadVideo(this);

            videoUploadManager.refreshVideoItem(this);
        }

        // Every failure path clears uploading before throwing, so the guard does not block a later
        // attempt.
        if(!GalvanoSignOn.Companion.getInstance().isLoggedIn()) {
            uploading = false;
            throw new VideoUploadException("User is not logged in");
        }

        String token = GalvanoSignOn.Companion.getInstance().requireSession().getSession().getSessionData().getAccessToken();
        if (Strings.isNullOrEmpty (token)) {
            uploading = false;
            throw new VideoUploadException("No permission to upload");
        }

        ArrayList<UploadSessionCreatingRequest.SingleVideoRequest> as = new ArrayList<> ();

        if(videoFileInfos != null) {
            for (VideoFileInfo info :
                    videoFileInfos) {
                String videoKey = "";

                final String LEGAL_CHARS
                        = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                final Random RND = new Random();
                int count = 12;

                // One missing file aborts the whole request, even when other files exist.
                File file = new File (info.getFilePath ());
                if(!file.exists()) {
                    uploading = false;
                    throw new
                        VideoUploadException("File does not exist \n " + info.getFilePath());
                }

                // random 12-character key identifying the video in the session request
                for (int i = 0; i < count; i++) {
                    // With 62 legal characters and 12 draws, each key is one of 62^12 strings.
                    int randomIndex = RND.nextInt (LEGAL_CHARS.length ());
                    videoKey += LEGAL_CHARS.substring (randomIndex, randomIndex + 1);
                }
                final String fileName = info.fileName;
                final long duration = info.fileDuration;
                // The size sent is measured from the file on disk now, not taken from the stored
                // fileSize.
                final long fileSize = file.length ();

                as.add (
                        new UploadSessionCreatingRequest.SingleVideoRequest (
                                videoKey,
                                fileName,
                                duration,
                                fileSize
                        )
                );
            }
        }

        // Relative request path built from roomId, so setRoomId must have been called first.
        final String url = "v2/rooms/" + roomId + "/uploads";

        // The first argument is true only for more than one video: two files give true, one gives
        // false.
        final UploadSessionCreatingRequest jsonObj = new UploadSessionCreatingRequest (as.size() > 1, as) ;

        CommonNetworkService.execute (
                ServiceGenerator.getApiResource()
                        .createUploadSession (url, jsonObj),
                new NetworkResultHandler<Void,
                        Upload,RetrofitException> () {
                    // onNext stores the response body and onSuccess starts the upload with it; if
                    // onSuccess arrives without onNext, startUploading receives null and only
                    // logs.
                    Upload upload;
                    @Override
                    public Void onSuccess() {
                        uploading = false;
                        startUploading(UploadVideo.this, upload);
                        return null;
                    }

                    @Override
                    public Void onError(RetrofitException e) {
                        // Clears the guard before onError, so its delayed restartUpload can issue
                        // a new request.
                        uploading = false;
                        UploadVideo.this.onError (e);
                        return null;
                    }

                    @Override
                    public Void onNext(Upload o) {
                        upload = o;
                        return null;
                    }
                }
        );
    }

    public final void runTask() {
        task.pause ();
    }

    /**
     * Gson-mapped record of one local file; createUploadSession reads fileName and fileDuration
     * directly, which the enclosing class may do with private fields.
     */
    public static class VideoFileInfo extends BaseModel {

        @SerializedName("filePath")
        private String filePath;

        @SerializedName("fileSize")
        private long fileSize;

        @SerializedName("fileDuration")
        private long fileDuration;

        @SerializedName("fileName")
        private String fileName;

        final public String getFilePath() {
            return filePath;
        }

        final public long getFileSize() {
            return fileSize;
        }

        public final void setFileDuration(long fileDuration) {
            this.fileDuration = fileDuration;
        }

        public final void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public final void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public final void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }
    }

    @Override
    public final void onProgressChanged(int progress) {
        this.progress = progress * 100 / 100;

        if (videoUploadManager != null && videoUploadManager.uploadTabFragment != null)
            videoUploadManager.uploadTabFragment.refreshProcessingItem(this);
    }

    public static class VideoUploadException extends RuntimeException {

        public VideoUploadException(String message) {
            super(message);
        }
    }

    @Override
    public final void onUploadStarted() {
        if(videoUploadManager != null) videoUploadManager.deleteVideo(this);
    }

    @Override
    public final void onUploadProgress(long current, long total) {
        // Integer percentage of bytes sent, e.g. 250 of 1000 gives 25; total must be positive,
        // since long division by zero throws ArithmeticException.
        progress = (int)(current*100/total);

        if (videoUploadManager != null && videoUploadManager.uploadTabFragment != null)
            videoUploadManager.uploadTabFragment.refreshUploadingItem(this);
    }

    @Override
    public final void onError(RetrofitException exception) {
        // ERROR is set first and is overwritten below by ERROR_STORAGE or FAILED where those
        // apply.
        status = UploadStatusType.ERROR.rawValue();

        // Only an HTTP 400 body is parsed for error codes; any other failure goes straight to the
        // retry logic.
        if(exception != null && exception.response != null
                && exception.response.code () == 400) {

            Response r = exception.response;

            Gson g = GsonFactory.createGson ();

            ResponseError responseError = null;

            // An unreadable body leaves responseError null, so the failure is retried like any
            // other.
            try {
                responseError = g.fromJson (r.errorBody().string(), ResponseError.class);
            } catch (IOException e) {

            }

            if(responseError != null && responseError.getErrors () != null && !responseError.getErrors ().isEmpty()) {

                for (ResponseErrorDetail detail :
                        responseError.getErrors ()) {

                    // A storage shortage ends the upload: ERROR_STORAGE is terminal for
                    // isFinished, and the return skips the retry below.
                    if(detail.getCode ().equalsIgnoreCase ("NOT_ENOUGH_STORAGE")) {

                        status = UploadStatusType.ERROR_STORAGE.rawValue();

                        if(videoUploadManager != null) {
                            videoUploadManager.deleteVideo(this);
                            videoUploadManager.refreshVideoItem (this);
                        }

                        return;
                    }
                }
            }
        }

        // Delay is 4 seconds doubled per retry already made: retry 0 waits 4 s, then 8, 16, 32,
        // 64; the sixth failure in a row sets FAILED.
        if (retry < 5) {

            // exponential backoff: 4 seconds doubled per retry, capped at 300 seconds
            int retryTime = (int) Math.min (Math.pow (2d, retry) * 4d, 300d);
            retry++;
            // Captured because restartUpload zeroes retry; assigning it afterwards keeps the
            // count, so the next failure continues the sequence instead of waiting 4 s again.
            final int nextRetry = retry;

            Handler uiHandler = new Handler (Looper.getMainLooper ());
            uiHandler.postDelayed (
                    () -> {
                        restartUpload ();
                        retry = nextRetry;
                    },
                    retryTime * 1000L
            );
            // Runs after 2 seconds, before the restart at 4 s or later, so the entry shows
            // RETRYING until restartUpload sets UPLOADING again.
            uiHandler.postDelayed (
                    () -> markRetrying (this),
                    2000L
            );
        } else {

            // After five retries the upload stops in FAILED, which isFinished treats as terminal,
            // so resumeUpload will not restart it.
            status = UploadStatusType.FAILED.rawValue ();

            if(videoUploadManager != null) {
                videoUploadManager.deleteVideo(this);
                videoUploadManager.refreshVideoItem(this);
            }
        }
    }

    @Override
    public final void onStorageExceeded() {
        // Same terminal state as a NOT_ENOUGH_STORAGE reply to the session request.
        status = UploadStatusType.ERROR_STORAGE.rawValue();

        if(videoUploadManager != null) {
            videoUploadManager.deleteVideo(this);
            videoUploadManager.refreshVideoItem (this);
        }
    }

    @Override
    public final void onTrackingStarted() {
        // Progress is reset so processing progress from onProgressChanged starts from zero instead
        // of the 100 left by the transfer.
        progress = 0;
        status = UploadStatusType.PROCESSING.rawValue ();

        if(videoUploadManager != null) {
            videoUploadManager.deleteVideo (this);
            videoUploadManager.refreshVideoItem (this);
        }
    }

    @Override
    public final void onProcessingProgress() {
        status = UploadStatusType.CANCEL_FAILED.rawValue ();

        if(videoUploadManager != null) {
            videoUploadManager.deleteVideo (this);
            videoUploadManager.refreshVideoItem (this);
        }
    }

    @Override
    public final void onSucceeded() {
        if(videoUploadManager != null) {
            videoUploadManager.deleteVideo (this);
            videoUploadManager.refreshVideoItem (this);
        }
    }

    @Override
    public final void onCanceled() {
        // Unlike the other callbacks, a cancelled upload is removed from the manager's list and
        // from the stored sessions, not just redrawn; without a manager only the status changes.
        status = UploadStatusType.CANCELLED.rawValue();

        if(videoUploadManager != null) {
            videoUploadManager.uploadVideos.remove (this);
            UploadSessionManager.getInstance ().removeUploadVideo (this);
            videoUploadManager.refreshVideoItem (this);
        }
    }

    @Override
    public final void onCompleted() {
        status = UploadStatusType.DONE.rawValue();

        // Forced to 100 so the finished entry shows complete whatever the last progress callback
        // reported.
        progress = 100;

        if(videoUploadManager != null) {
            videoUploadManager.deleteVideo (this);
            videoUploadManager.refreshVideoItem (this);
        }
    }

    @Override
    public final void onCancelling() {
        status = UploadStatusType.CANCELLING.rawValue();

        if(videoUploadManager != null) {
            videoUploadManager.deleteVideo (this);
            videoUploadManager.refreshVideoItem (this);
        }
    }

    /**
     * Only these four statuses count as finished; ERROR, RETRYING, UPLOADING, PROCESSING and
     * CANCELLING do not, so resumeUpload still acts on them.
     */
    public final boolean isFinished() {
        return UploadStatusType.FAILED.rawValue().equals(status)
                || UploadStatusType.ERROR_STORAGE.rawValue().equals(status)
                || UploadStatusType.CANCELLED.rawValue().equals(status)
                || UploadStatusType.DONE.rawValue().equals(status);
    }

    public final JSONObject toJson() {

        JSONObject object = null;

        try {

            Gson gson = GsonFactory.createGson ();

            object = new JSONObject ();

            object.put ("id", id);
            object.put("teamId", teamId);

            if(videoFileInfos != null) object
                    .put("videoFileInfos", new JSONArray (gson.toJson (videoFileInfos)));

            // task must be non-null here; its own JSON is nested as an object.
            object.put("task", task.toJson ());

            object.put("progress", progress);

            object.put("status", status);

            object.put("roomId", roomId);

            // A missing date is stored as an empty string rather than omitted.
            if(recorded != null) object.put("recorded",
                    gson.toJson (recorded));
            else object.put("recorded", "");

            if(tags != null) object.put("tags_string",
                    new JSONArray (gson.toJson (tags)).toString ());
            else object.put("tags_string",
                    new JSONArray ().toString ());

            object.put("title", title);

            object.put("description", description);

            object.put("retry", retry);

            object.put("roomName", roomName);
        } catch (Throwable throwable) {
            throw sneakyThrow (throwable);
        }

        return object;
    }

    @Override
    public final boolean equals(Object o) {
        if(o instanceof UploadVideo) {
            // Identity rests on id alone, so copies of the same upload are equal; with a null id
            // an instance equals nothing, not even itself.
            return id != null && id.equals (((UploadVideo) o).id);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals; id must be non-null here, which the constructor ensures for new
        // instances.
        return id.hashCode ();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public interface OnNeedUpdateListener {
    }
}
