/*
 * Keeps offline copies of thread videos. Thread and media records live in a Realm database opened
 * from the given configuration, and running DownloadTask objects sit in an in-memory map keyed by
 * each media's download url. enqueueThread writes the records and starts or resumes tasks through
 * startTask. Every task reports to the one shared listener, which saves byte counts through
 * updateProgress and posts EventBus events for the UI. The query methods each open and close their
 * own Realm instance, and removeThreadDownload cancels tasks before deleting records that no other
 * thread still references.
 */
package com.galvano.spoch.networks.downloads;

import android.content.Context;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.services.DefaultIdGenerator;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.common.Thumbnail;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.eventbus.DownloadDataUpdatedEvent;
import com.galvano.spoch.models.eventbus.DownloadFailedUnknownEvent;
import com.galvano.spoch.models.eventbus.DownloadNoWifiEvent;
import com.galvano.spoch.models.eventbus.DownloadStateChangedEvent;
import com.galvano.spoch.models.media.Media;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.videos.View;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.PushNotificationHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpochDownloadManager {
    /**
     * Each method opens its own Realm instance from this configuration and closes it before
     * returning.
     */
    public final RealmConfiguration realmConfiguration;
    /**
     * Running tasks, keyed by the DownloadMedia name, which enqueueThread sets to the media's
     * high-resolution download url. startTask adds entries, onCompleted and removeThreadDownload
     * remove them, and onSuccess re-keys one when its url changes.
     */
    public final HashMap<String, DownloadTask> downloadTasks = new HashMap<>();
    /**
     * Gate for pauseAll, which only pauses tasks while this is true and then clears it, so
     * repeated calls do nothing until something sets it again.
     */
    public boolean resumed = false;
    /**
     * Offline saving is offered while this is set; otherwise the thread header only shows a notice.
     */
    public boolean enabled = true;
    /**
     * Single listener handed to every task this manager starts or resumes, so all task callbacks
     * turn into Realm updates and EventBus posts here.
     */
    public final DownloadTask.DownloadListener listener = new DownloadTask.DownloadListener() {
        @Override
        public void onStarted(String threadId) {
            final DownloadStateChangedEvent event = new DownloadStateChangedEvent(true, threadId);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onProgress(long bytesDownloaded, long fileSize, String linkId) {
            // The count is written before the event goes out, so a subscriber that re-reads Realm
            // on the event sees it.
            updateProgress(bytesDownloaded, fileSize, linkId);
            EventBus.getDefault().post(new DownloadDataUpdatedEvent());
        }

        @Override
        public void onSuccess(DownloadTask task) {
            // Stops the finished task, then fetches the thread again by task.fileName and taskId
            // to read a high-resolution url for the media whose id equals task.userId. A null id
            // or file name ends the callback here.
            task.cancel();
            final String taskId = task.taskId;
            if (taskId == null || task.fileName == null)
                return;
            RoomService.fetchThreadWithHeaders(task.fileName, taskId, new NetworkResultHandler<Void, Thread, RetrofitException>() {
                @Override
                public Void onSuccess() {
                    return null;
                }

                @Override
                public Void onNext(Thread thread) {
                    // Only the first view whose media id equals task.userId is handled; the break
                    // after it skips later views even when that url is empty.
                    List<View> views = thread.getThreadContentVideo().getViewInfo().getViews().getItems();
                    for (View view : views) {
                        Media media = view.getMedia();
                        if (media == null || media.getId() == null)
                            continue;
                        String id = media.getId();
                        String highResUrl;
                        if (id.equals(task.userId)) {
                            highResUrl = media.getPlaybacks().getHighResolutionPlayback().getUrl();

                            // A null or empty url leaves the record, the map key and the task as
                            // they are.
                            if (!Strings.isNullOrEmpty(highResUrl)) {
                                HashMap<String, DownloadTask> availableTasks = downloadTasks;

                                // The stored name is both the download url and the map key, so it
                                // is rewritten inside a transaction before the task is re-keyed.
                                Realm realm = Realm.getInstance(realmConfiguration);
                                realm.beginTransaction();
                                RealmQuery<DownloadMedia> query = realm.where(DownloadMedia.class);

                                query.equalTo("mediaId", task.userId);
                                DownloadMedia download = query.findFirst();

                                if (download != null) {
                                    download.setName(highResUrl);
                                    realm.copyToRealmOrUpdate(download);
                                }
                                realm.commitTransaction();

                                // Re-key the running task under the new download url
                                DownloadTask t = availableTasks.remove(task.url);
                                // With no task under the old url nothing is re-keyed or restarted,
                                // though the Realm name has already been changed.
                                if (t != null) {
                                    t.url = highResUrl;
                                    availableTasks.put(highResUrl, t);
                                }
                                realm.close();

                                // The task is restarted with the same shared listener only after
                                // this Realm instance is closed.
                                if (t != null)
                                    t.startDownload(listener);
                            }
                            break;
                        }
                    }
                    return null;
                }

                @Override
                public Void onError(RetrofitException error) {
                    return null;
                }
            }, false);
        }

        @Override
        public void onError(RuntimeException e, String threadId) {
            // Only these two exception types lead to an event; any other RuntimeException is
            // dropped without a post.
            if (e instanceof DownloadTask.DownloadNoWifiException) {
                DownloadNoWifiEvent event = new DownloadNoWifiEvent();
                EventBus.getDefault().post(event);
            } else if (e instanceof DownloadTask.DownloadFailedUnknownException) {
                String reason = new StringBuilder("unknown reason threadId : ").append(threadId).append(" , message : ").append(e.getMessage()).toString();

                // The logged text is the cause's message when there is a cause, otherwise the
                // built string with the thread id and message.
                CrashlyticsLogUtil.logInfo("DownloadLog", e.getCause() != null ? e.getCause().getMessage() : reason);
                EventBus.getDefault().post(new DownloadFailedUnknownEvent(threadId));
            }
        }

        @Override
        public void onPaused(String threadId) {
            final DownloadStateChangedEvent event = new DownloadStateChangedEvent(false, threadId);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onCompleted(String threadId) {
            DownloadDataUpdatedEvent event = new DownloadDataUpdatedEvent();
            event.isCompleted = true;
            EventBus.getDefault().post(event);
            // The -1 values are passed on to DownloadMediaUpdate for the record whose link field
            // equals this id.
            updateProgress(-1L, -1L, threadId);
            // enqueueThread calls this with download names, which are the map keys, so on that
            // path the matching task entry is removed.
            downloadTasks.remove(threadId);
        }

        @Override
        public void onStopped() {
            // Stopping is reported to the user as a notification titled with the app label and
            // carrying the no_wifi_title text.
            Context appContext = SpochApplication.getInstance();
            String wifiText = appContext.getResources().getString(R.string.no_wifi_title);
            PushNotificationHelper.showNotification(appContext, appContext.getString(R.string.status_app_label), wifiText, null, null);
        }
    };

    public SpochDownloadManager(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }


    /**
     * deleteOnExit only schedules removal for when the virtual machine terminates normally, so the
     * file stays on disk until then. A SecurityException from that call is logged rather than
     * thrown.
     */
    public static void deleteFileOnExit(String path) {
        File file = new File(path);
        try {
            file.deleteOnExit();
        } catch (SecurityException e) {
            CrashlyticsLogUtil.logError("SpochDownloadManager", e.getMessage());
            CrashlyticsLogUtil.logException(null, e);
        }
    }

    /**
     * Stores the thread and its media in the Realm database and starts or resumes a download task
     * for every media that is not fully downloaded yet. Media that are already complete are reported
     * through {@link DownloadTask.DownloadListener#onCompleted(String)}.
     *
     * @param thread - The thread that is being handled
     * @param userId - the current userId to enqueue thread to.
     */

    public void enqueueThread(Thread thread, String userId) {
        DownloadThread downloaded;
        ArrayList<String> completed = new ArrayList<String>();
        // One transaction covers the thread record and all media records, and startTask runs while
        // it is still open.
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();

        RealmQuery<DownloadThread> query = realm.where(DownloadThread.class);
        query.equalTo("id", thread.getId());

        RealmResults<DownloadThread> results = query.findAll();
        // An existing thread record is reused as is; its fields are only filled on the first
        // enqueue.
        if (results.size() > 0) {
            downloaded = results.get(0);
        } else {
            // The thread id becomes the primary key of the new record.
            downloaded = realm.createObject(DownloadThread.class, thread.getId());
            downloaded.realmSet$userId(userId);
            downloaded.realmSet$teamId(LegacyUserSession.getCurrentTeamId());
            downloaded.setMediaId(thread.getContext().id);
            downloaded.setFilePath(thread.getTitle());
            if (thread.getThreadOriginAuthor() != null) {
                if (thread.getThreadOriginAuthor().getName() != null) {
                    downloaded.setUrl(thread.getThreadOriginAuthor().getName());
                }
                if (thread.getThreadOriginAuthor().getPicture() != null && thread.getThreadOriginAuthor().getPicture().getUrl() != null) {
                    downloaded.setChecksum(thread.getThreadOriginAuthor().getPicture().getUrl());
                }
            }
            if (thread.getCreated() != null) {
                downloaded.setCreatedAt(thread.getCreated());
            }
            if (thread.getDescription() != null) {
                downloaded.setMessage(thread.getDescription().getText());
            }
            if (thread.getThreadContentVideo() != null) {
                Thumbnails thumbnails = thread.getThreadContentVideo().getThumbnails();

                if (thumbnails.getItems() != null && thumbnails.getItems().size() > 0) {
                    Thumbnail thumbnail = thumbnails.getItems().get(0);
                    if (thumbnail != null && thumbnail.getUrl() != null) {
                        downloaded.setLocalPath(thumbnail.getUrl());
                    }
                }
            }
            ViewInfo viewInfo = thread.getThreadContentVideo().getViewInfo();

            if (viewInfo != null) {
                List<View> views = viewInfo.getViews().getItems();
                if (views != null) {
                    for (View view : views) {
                        Media media = view.getMedia();
                        // The first media id goes to name and each later one to state, so with
                        // three views state ends up holding the third id. isDownloading and
                        // getTotalBytes read these two fields to find the thread's media.
                        if (downloaded.getName() == null) {
                            downloaded.setName(media.getId());
                        } else {
                            downloaded.setState(media.getId());
                        }
                    }
                }
            }
            realm.copyToRealm(downloaded);
        }

        ViewInfo viewInfo = thread.getThreadContentVideo().getViewInfo();
        DownloadTask.DownloadListener listener = this.listener;

        if (viewInfo != null) {
            List<View> views = viewInfo.getViews().getItems();
            if (views != null) {
                for (View view : views) {
                    final Media media = view.getMedia();
                    RealmQuery<DownloadMedia> subQuery = realm.where(DownloadMedia.class);
                    subQuery.equalTo("mediaId", media.getId());
                    DownloadMedia download = subQuery.findFirst();
                    // A media with no record gets a new one and a new task; its url field holds
                    // the media id.
                    if (download == null) {
                        download = new DownloadMedia();
                        download.url = media.getId();
                        download.name = media.getPlaybacks().getHighResolutionPlayback().getUrl();//Name is the download url for the media.
                        // Files go to a file_download directory under the app's files dir, created
                        // on first use, and the file name is derived from the download url, so the
                        // same url maps to the same path.
                        String localPath = FileDownloadUtils.generateFilePath(SpochApplication.getInstance().getFilesDir().getAbsolutePath(), "file_download");
                        File file = new File(localPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        download.localPath = file.getAbsolutePath() + File.separator + FileDownloadUtils.generateFileName(download.name);
                        // The record id comes from FileDownloader's id generator for
                        // media.getUrl() and the local path, with the configured generator cast to
                        // DefaultIdGenerator.
                        download.id = String.valueOf(((DefaultIdGenerator) CustomComponentHolder.getImpl().getIdGeneratorInstance()).generateId(media.getUrl(), download.localPath, false));
                        download.fileName = "STATUS_CREATED";

                        // copyToRealm returns the managed copy, which replaces the local object so
                        // that startTask reads the stored record.
                        download = realm.copyToRealm(download);
                        startTask(download, thread.getId(), downloaded.getMediaId());
                    } else {
                        // Unfinished media reuse the task stored under their url when there is
                        // one, else get a new task; for example 400 of 1000 bytes resumes. A
                        // record with both counts at 0 fails this check and is treated as
                        // complete.
                        if (download.getBytesDownloaded() < download.realmGet$fileSize()) {

                            final DownloadTask task = downloadTasks.get(download.getName());
                            if (task == null) {

                                startTask(download, thread.getId(), downloaded.getMediaId());
                            } else {

                                task.resume(listener);
                            }
                        } else {

                            // Complete media are only collected here and are reported after the
                            // loop.
                            completed.add(download.getName());
                        }
                    }
                }
            }

        }
        realm.commitTransaction();
        // Completed media are reported after commitTransaction() and outside the loop, each by its name, which is
        // the download url.
        for (String data : completed) {
            listener.onCompleted(data);
        }
        realm.close();
    }

    /**
     * A record counts as complete only when its size is positive and its stored bytes reach that
     * size, and a missing record for either id returns false. For example, 500 of 500 bytes and
     * 200 of 300 bytes give false. With otherMediaId empty, the first result alone is returned,
     * which is false when mediaId is null.
     */
    public boolean isMediaDownloaded(String mediaId, String otherMediaId) {
        Realm realm = Realm.getInstance(realmConfiguration);
        boolean mediaDownloaded = false;

        if (mediaId != null) {
            RealmQuery<DownloadMedia> query = realm.where(DownloadMedia.class);
            query.equalTo("mediaId", mediaId);
            DownloadMedia download = query.findFirst();
            if (download == null) {
                realm.close();
                return false;
            }

            long downloaded = download.getBytesDownloaded();
            long total = download.realmGet$fileSize();
            if (total > 0 && downloaded >= total)
                mediaDownloaded = true;
        }

        if (Strings.isNullOrEmpty(otherMediaId)) {
            realm.close();
            return mediaDownloaded;
        }

        RealmQuery<DownloadMedia> query = realm.where(DownloadMedia.class);
        query.equalTo("mediaId", otherMediaId);
        DownloadMedia download = query.findFirst();
        if (download == null) {
            realm.close();
            return false;
        }

        long downloaded = download.getBytesDownloaded();
        long total = download.realmGet$fileSize();
        // With mediaId null only the second media decides; otherwise both media must be complete.
        boolean isMediaDownloaded = (mediaId == null || mediaDownloaded) && total > 0 && downloaded >= total;

        realm.close();
        CrashlyticsLogUtil.logError("VideoErrorTracking", "reason : no Realm instance");
        return isMediaDownloaded;
    }

    /**
     * removeThreadDownload for thread downloads done in the Realm database. It cancels the running
     * download tasks of the thread, deletes the referenced media from the database when no other
     * thread uses them, marks their local files for deletion and removes the thread entry.
     *
     * @param threadId         - id of the downloadThread
     * @param mediaIdPlayback1 - key of the first running download task
     * @param mediaIdPlayback2 - key of the second running download task
     * @param mediaId          - media id of the downloadMedia entry
     * @param otherMediaId     - media id of the downloadMedia entry
     * @param userId           - user id of the downloadThread
     */
    public void removeThreadDownload(String threadId, String mediaIdPlayback1, String mediaIdPlayback2, String mediaId, String otherMediaId, String userId) {
        // Tasks are cancelled and dropped from the map before any record is touched; the second
        // key is optional.
        HashMap<String, DownloadTask> download = downloadTasks;
        if (download.get(mediaIdPlayback1) != null) {
            download.get(mediaIdPlayback1).cancel();
            download.remove(mediaIdPlayback1);
        }
        if (mediaIdPlayback2 != null) {
            if (download.get(mediaIdPlayback2) != null) {
                download.get(mediaIdPlayback2).cancel();
                download.remove(mediaIdPlayback2);
            }
        }
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();

        // Counts threads that reference the media in either slot. The thread being removed is
        // still in the table at this point and counts as one, so a total of at most one means no
        // other thread needs the media, and its file is marked for deletion and its record
        // removed. For example, media1 here plus media2 in another thread gives 2, and the media
        // stays.
        int amountToDelete = 0;
        RealmQuery<DownloadThread> query = realm.where(DownloadThread.class);
        query.equalTo("media1", mediaId);
        amountToDelete += query.count();
        query = realm.where(DownloadThread.class);
        query.equalTo("media2", mediaId);
        amountToDelete += query.count();
        if (amountToDelete <= 1) {
            RealmQuery<DownloadMedia> subQuery = realm.where(DownloadMedia.class);
            subQuery.equalTo("mediaId", mediaId);
            DownloadMedia media = subQuery.findFirst();
            if (media != null) {
                deleteFileOnExit(media.getLocalPath());
                media.deleteFromRealm();
            }
        }
        // The same reference check runs for the second media only when its id is given.
        amountToDelete = 0;
        if (otherMediaId != null) {
            query = realm.where(DownloadThread.class);
            query.equalTo("media1", otherMediaId);
            amountToDelete += query.count();
            query = realm.where(DownloadThread.class);
            query.equalTo("media2", otherMediaId);
            amountToDelete += query.count();
            if (amountToDelete <= 1) {
                RealmQuery<DownloadMedia> subQuery = realm.where(DownloadMedia.class);
                subQuery.equalTo("mediaId", otherMediaId);
                DownloadMedia media = subQuery.findFirst();
                if (media != null) {
                    deleteFileOnExit(media.getLocalPath());
                    media.deleteFromRealm();
                }
            }
        }

        // Only records matching both the thread id and the user id are removed, so another user's
        // entry for the same thread stays.
        RealmQuery<DownloadThread> subQuery = realm.where(DownloadThread.class);
        subQuery.equalTo("id", threadId);
        subQuery.equalTo("userId", userId);
        RealmResults<DownloadThread> results = subQuery.findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns 0 for a missing thread id, -1 when the thread was never enqueued, and otherwise the
     * percent of bytes stored over all of the thread's media.
     */
    public int getProgress(Thread event) {
        if (event == null || Strings.isNullOrEmpty(event.getId()))
            return 0;
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmQuery<DownloadThread> query = realm.where(DownloadThread.class);

        query.equalTo("id", event.getId());

        DownloadThread data = query.findFirst();
        if (data == null || Strings.isNullOrEmpty(data.realmGet$id())) {
            realm.close();
            return -1;
        }
        long downloaded = 0, total = 0;

        List<View> views;
        ViewInfo viewInfo = event.getThreadContentVideo().getViewInfo();
        if (viewInfo != null) {
            views = viewInfo.getViews().getItems();
            if (views != null) {
                for (View view : views) {
                    Media media = view.getMedia();
                    RealmQuery<DownloadMedia> subQuery = realm.where(DownloadMedia.class);
                    subQuery.equalTo("mediaId", media.getId());
                    DownloadMedia download = subQuery.findFirst();
                    if (download != null) {
                        // Bytes count only while the local file exists. A missing file resets the
                        // stored count to 0 in its own short transaction, yet its size still adds
                        // to the total, so the percentage drops.
                        String path = download.getLocalPath();
                        if (path != null) {
                            File f = new File(path);
                            if (f.exists()) {
                                downloaded += download.getBytesDownloaded();
                            } else {
                                realm.beginTransaction();
                                download.setBytesDownloaded(0L);
                                realm.commitTransaction();
                            }
                        }
                        total += download.realmGet$fileSize();
                    }
                }
            }
        }

        realm.close();
        // With no known sizes yet the result is 0, which avoids dividing by zero.
        if (total == 0)
            return 0;
        // Multiplying by 100 in long before the cast keeps large byte counts from overflowing int.
        // For example, 300 of 1200 bytes gives 25, and the min caps any count that exceeds the
        // size at 100.
        int percent = (int) (downloaded * 100 / total);
        return Math.min(100, percent);
    }

    /**
     * Sums the stored bytes of the media named in each thread's name and state fields; a media
     * shared by two threads is added once per thread.
     */
    public long getTotalBytes(List<DownloadThread> downloadThreads) {
        long totalBytes = 0;
        Realm real = Realm.getInstance(realmConfiguration);
        for (DownloadThread thread : downloadThreads) {
            if (thread.getName() != null) {
                RealmQuery<DownloadMedia> subQuery = real.where(DownloadMedia.class);
                subQuery.equalTo("mediaId", thread.getName());
                DownloadMedia download = subQuery.findFirst();
                if (download != null) {
                    totalBytes += download.getBytesDownloaded();
                }
            }
            if (thread.getState() != null) {
                RealmQuery<DownloadMedia> subQuery = real.where(DownloadMedia.class);
                subQuery.equalTo("mediaId", thread.getState());
                DownloadMedia download = subQuery.findFirst();
                if (download != null) {
                    totalBytes += download.getBytesDownloaded();
                }
            }
        }
        real.close();
        return totalBytes;
    }

    /**
     * @param event - the thread data for the current thread.
     * @return - returns true if thread data exists and false otherwise. <br/>
     * If the current Thread is included in DownloadThread, then it is downloaded.
     */
    public boolean hasThreadDownload(Thread event) {
        if (event == null || Strings.isNullOrEmpty(event.getId()))
            return false;
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmQuery<DownloadThread> query = realm.where(DownloadThread.class);

        query.equalTo("id", event.getId());

        DownloadThread data = query.findFirst();
        realm.close();
        // True as soon as a record exists, whether or not any bytes are stored.
        return data != null;
    }

    public boolean isDownloading(String threadId) {
        // The result defaults to true, including when no thread record exists.
        boolean isActive = true;
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmQuery<DownloadThread> query = realm.where(DownloadThread.class);

        query.equalTo("id", threadId);

        DownloadThread data = query.findFirst();
        if (data != null) {
            boolean firstActive;
            RealmQuery<DownloadMedia> realmQuery = realm.where(DownloadMedia.class);
            realmQuery.equalTo("mediaId", data.getName());
            DownloadMedia download = realmQuery.findFirst();
            HashMap<String, DownloadTask> downloadTaskHashMap = downloadTasks;
            if (download != null) {
                DownloadTask task = downloadTaskHashMap.get(download.getName());
                // The first media is active when its record has no task in the map or its task is
                // running, and inactive when its record is missing.
                firstActive = task != null ? task.isRunning() : true;
            } else {
                firstActive = false;
            }
            if (data.getState() != null) {
                realmQuery = realm.where(DownloadMedia.class);
                realmQuery.equalTo("mediaId", data.getState());
                download = realmQuery.findFirst();
                // If the second media has a record, its running task state decides, and the
                // default true stands when it has no task; otherwise the first media's result is
                // returned.
                if (download != null) {
                    DownloadTask task = downloadTaskHashMap.get(download.getName());
                    if (task != null) {
                        isActive = task.isRunning();
                    }
                } else {
                    isActive = firstActive;
                }
            } else {
                isActive = firstActive;
            }
        }
        realm.close();
        return isActive;
    }

    public void startTask(DownloadMedia download, String threadId, String mediaId) {
        // The task gets the record's name as its download url and its local path; the thread id
        // and media id are passed through as given.
        DownloadTask newTask = new DownloadTask(download.getName(), download.getLocalPath(), threadId, download.getUrl(), mediaId);
        newTask.startDownload(listener);
        // Keyed by the download url that enqueueThread, resumeMedia and isDownloading look up. A
        // second call for the same name replaces the map entry, and the earlier task object is not
        // touched here.
        downloadTasks.put(download.getName(), newTask);
    }

    public void resumeMedia(String mediaId) {
        if (Strings.isNullOrEmpty(mediaId)) return;

        Realm realm = Realm.getInstance(realmConfiguration);

        RealmQuery<DownloadMedia> query = realm.where(DownloadMedia.class);
        query.equalTo("mediaId", mediaId);
        DownloadMedia download = query.findFirst();
        if (download != null) {
            DownloadTask task = downloadTasks.get(download.getName());
            if (task == null) {
                // A task started from here is given null for the thread id and media id arguments.
                startTask(download, null, null);
            } else {
                task.resume(listener);
            }
        }
        // startTask reads the record before this close, since a managed Realm object cannot be
        // used once its Realm is closed.
        realm.close();
    }

    /**
     * Synchronized only against other pauseAll calls. Running tasks are marked as not running
     * rather than cancelled or removed from the map.
     */
    public synchronized void pauseAll() {
        if (!resumed) return;
        resumed = false;
        for (String key : downloadTasks.keySet()) {
            DownloadTask task = downloadTasks.get(key);
            if (task == null)
                continue;
            if (task.isRunning()) {
                task.setRunning(false);
            }
        }
    }

    /**
     * Looks the record up by its link field rather than by mediaId and writes nothing when no
     * record matches. The write runs synchronously through executeTransaction on this instance.
     */
    public void updateProgress(long bytesDownloaded, long fileSize, String linkId) {
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmQuery<DownloadMedia> query = realm.where(DownloadMedia.class);

        query.equalTo("link", linkId);
        DownloadMedia update = query.findFirst();
        if (update != null) {
            realm.executeTransaction(new DownloadMediaUpdate(linkId, bytesDownloaded, fileSize));
        }
        realm.close();
    }
}
