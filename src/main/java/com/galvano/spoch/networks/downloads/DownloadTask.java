/*
 * Runs one file download as an RxJava Observable and reports its lifecycle to a DownloadListener.
 * startDownload checks connectivity, calls onStarted, then subscribes a DownloadOnSubscribe that
 * is given this task. The work runs on the io scheduler, results arrive on the main thread, and
 * the Subscription is kept so cancel can unsubscribe it. The synchronized running flag is read and
 * written from both threads. resume either stops or starts the task depending on that flag, and
 * tasks compare equal by url.
 */
package com.galvano.spoch.networks.downloads;

import android.os.StatFs;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.utils.NetworkUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadTask {

    /**
     * equals and hashCode derive from url, and the field is not final, so changing it while the
     * task sits in a hash-based collection leaves it under its old hash.
     */
    public String     url;

    public final String      taskId;
    public final String      userId;
    public final String      filePath;
    public final String fileName;
    public boolean   running;
    public Subscription subscription;

    public DownloadTask(String url, String filePath, String taskId, String userId, String fileName) {
        this.url = url;
        this.filePath = filePath;
        running = false;
        this.taskId = taskId;
        this.userId = userId;
        this.fileName = fileName;
    }

    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(SpochApplication.getInstance().getFilesDir().getAbsolutePath());
        // Gives the free bytes on the filesystem holding the app files directory; for example,
        // 4096-byte blocks times 1000 available blocks gives 4,096,000 bytes.
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        return bytesAvailable;
    }

    /**
     * Synchronized so the running flag reads consistently whether it is used from the io thread or
     * the main thread.
     */
    public final synchronized boolean isRunning() {
        return running;
    }

    public final synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public final void startDownload(final DownloadListener listener) {

        // When offline, the listener gets onPaused then onError, and no subscription is made, so
        // subscription keeps any earlier value.
        if (!NetworkUtils.isNetworkConnected(SpochApplication.getInstance())) {
            listener.onPaused(taskId);
            listener.onError(new DownloadNoWifiException(), url);
            return;
        }

        listener.onStarted(taskId);

        final File file = new File(filePath);
        final String url = this.url;

        Observable<Integer> observable = Observable.create(new DownloadOnSubscribe(this, file, url, listener));

        // throttleFirst passes only the first item in each one-second window, and onNext ignores
        // items anyway. The work runs on the io scheduler and the callbacks arrive on the main
        // thread.
        subscription = observable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        listener.onPaused(taskId);
                        // Reads the field at failure time, which may differ from the url captured
                        // in startDownload when the download began.
                        listener.onError(new DownloadFailedUnknownException(e), DownloadTask.this.url);
                    }

                    @Override public void onNext(Integer integer) {

                    }
                });

    }

    /**
     * A null listener is tolerated only when the task is running. The start path calls the listener
     * directly.
     */
    public final void resume(DownloadListener listener) {
        // Acts as a toggle. A running task is only flagged as stopped and reported paused, without
        // unsubscribing, while an idle task starts.
        if (isRunning()) {
            // resume
            setRunning(false);
            if (listener != null) {
                listener.onPaused(taskId);
            }
        } else {
            // start new download
            startDownload(listener);
        }
    }

    @Override public final boolean equals(Object obj) {
        if (obj instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) obj;
            // Two tasks match when they share a non-null url; otherwise object identity decides.
            if (url != null && url.equals(task.url)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override public final int hashCode() {
        // Matches equals: tasks with equal urls hash alike, and a null url falls back to the
        // identity hash.
        return url != null ? url.hashCode() : super.hashCode();
    }

    /**
     * If the task was never started or is already unsubscribed, this only clears the running flag.
     */
    public final void cancel() {
        setRunning(false);
        // Skipping an already-unsubscribed subscription makes repeated cancel calls harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface DownloadListener {

        void onSuccess(DownloadTask task);

        void onStopped();

        void onPaused(final String taskId);

        void onCompleted(final String taskId);

        void onError(RuntimeException e, final String url);

        void onProgress(long writtenLength, long totalLength, final String taskId);

        void onStarted(String taskId);
    }




    public static class DownloadNoWifiException extends RuntimeException {

    }

    public static class DownloadFailedUnknownException extends RuntimeException {
        public DownloadFailedUnknownException(Throwable e) {
            super(e);
        }
    }

}
