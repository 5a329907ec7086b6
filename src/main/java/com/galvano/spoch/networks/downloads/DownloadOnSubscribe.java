/*
 * Runs one resumable HTTP download as the body of an RxJava observable. Each subscription sends a
 * Range request that starts at the file's current length and appends the response body to the
 * file. It emits percent progress to the subscriber and reports progress, completion, pauses and
 * stops to a DownloadTask.DownloadListener. The task's running flag is the state they share: it is
 * set on entry, polled by the copy loop and cleared on the exit paths. A stream reset closes both
 * streams and calls startDownload on the task again.
 */
package com.galvano.spoch.networks.downloads;

import android.os.Build;

import androidx.media3.common.util.Util;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.StreamResetException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.BufferedSink;
import okio.Sink;

import rx.Observable;
import rx.Subscriber;

public final class DownloadOnSubscribe implements Observable.OnSubscribe {

    public final DownloadTask task;

    public final File file;

    public final DownloadTask.DownloadListener listener;

    public final String url;

    public DownloadOnSubscribe(DownloadTask downloadTask, File file, String url, DownloadTask.DownloadListener downloadListener) {
        this.task = downloadTask;
        this.file = file;
        this.url = url;
        this.listener = downloadListener;
    }

    @Override
    public void call(Object rawSubscriber) {
        Subscriber subscriber = (Subscriber) rawSubscriber;
        DownloadTask downloadTask = this.task;
        File file = this.file;
        String url = this.url;
        DownloadTask.DownloadListener downloadListener = this.listener;
        BufferedSink sink = null;
        BufferedSource bufferedSource = null;
        try {
            // The read loop below runs only while isRunning() returns true, so setting it to false
            // anywhere stops the copy after the current chunk.
            downloadTask.setRunning(true);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // The existing file length is the resume offset: a 1000-byte partial file asks for
            // bytes=1000- and the new data goes after it.
            long length = file.length();
            StringBuilder sb = new StringBuilder();
            sb.append("Teams Android/2.70.2 (Android ");
            sb.append(Build.VERSION.RELEASE);
            sb.append(") OkHttp");
            Request.Builder builder = new Request.Builder();
            builder.header("User-Agent", sb.toString());
            // Resume from the bytes already written to the file
            StringBuilder rangeHeader = new StringBuilder();
            rangeHeader.append("bytes=");
            rangeHeader.append(String.valueOf(length));
            rangeHeader.append("-");
            builder.addHeader("Range", rangeHeader.toString());
            builder.url(url);
            Request request = builder.build();
            Call call = new OkHttpClient().newCall(request);
            // The call runs synchronously, so the subscribing thread blocks until the response
            // headers arrive.
            Response response = FirebasePerfOkHttpClient.execute(call);
            // A 403 (expired link) goes to the listener's onSuccess, which cancels the task and
            // restarts it under a fresh url.
            if (response.code() == 403) {
                response.close();
                downloadListener.onSuccess(downloadTask);
                return;
            }
            // A 416 means the file already holds every byte: the download is complete.
            if (response.code() == 416) {
                response.close();
                downloadTask.setRunning(false);
                subscriber.onCompleted();
                downloadListener.onCompleted(url);
                return;
            }
            // Any other unsuccessful status returns here after sending onError to the subscriber.
            if (!response.isSuccessful()) {
                response.close();
                downloadTask.setRunning(false);
                subscriber.onError(new IOException("HTTP " + response.code()));
                return;
            }
            ResponseBody body = response.body();
            // This counts only the remaining bytes sent for the range and is -1 when the server
            // gives no length.
            long contentLength = body.contentLength();
            if (DownloadTask.getAvailableStorageBytes() < contentLength) {
                downloadTask.setRunning(false);
                downloadListener.onPaused(downloadTask.taskId);
                downloadListener.onStopped();
            }
            // The total adds the resume offset, so 1000 bytes on disk plus 4000 remaining gives
            // 5000.
            long total = contentLength + length;
            bufferedSource = body.source();
            // Append mode keeps the bytes already on disk, which the Range header skipped.
            Sink fileSink = Okio.sink(new FileOutputStream(file, true));
            sink = Okio.buffer(fileSink);
            Buffer buffer = sink.getBuffer();
            long downloaded = 0;
            int i = 0;
            while (downloadTask.isRunning()) {
                // Reads up to 8192 bytes straight into the sink's buffer, and -1 means the body
                // has ended.
                long read = bufferedSource.read(buffer, 8192);
                if (read == -1) {
                    break;
                }
                // Writes complete segments to the file and keeps a partial one buffered, so memory
                // stays bounded; the flush after the loop writes the rest.
                sink.emitCompleteSegments();
                downloaded += read;
                if (contentLength > 0) {
                    // The percent covers this response only: after 2000 of 4000 remaining bytes it
                    // emits 50, although the file then holds 3000 of 5000.
                    subscriber.onNext(Integer.valueOf((int) ((100 * downloaded) / contentLength)));
                }
                // Progress is reported to the listener once every 20 chunks
                if (i == 0) {
                    // An unknown length gives no total yet (-1 would read as finished); the size
                    // is reported at the end.
                    if (contentLength >= 0) {
                        downloadListener.onProgress(downloaded + length, total, url);
                    }
                    // A file deleted during the download stops the loop at the next check, which
                    // comes at most 20 chunks later.
                    if (!file.exists()) {
                        downloadTask.setRunning(false);
                    }
                }
                i++;
                if (i == 20) {
                    i = 0;
                }
            }
            sink.flush();
            // The flag still being set means the body ran to its end and the loop was not stopped.
            if (downloadTask.isRunning()) {
                if (contentLength < 0) {
                    // With no known length, the final size is sent as both the done count and the
                    // total.
                    downloadListener.onProgress(downloaded + length, downloaded + length, url);
                }
                subscriber.onCompleted();
                downloadListener.onCompleted(url);
                downloadTask.setRunning(false);
                return;
            }
        } catch (StreamResetException e) {
            // The stream was reset: release resources and start the download again
            Util.closeQuietly(sink);
            Util.closeQuietly(bufferedSource);
            downloadTask.setRunning(false);
            // Restarts through the task with the same listener after the flag is cleared.
            downloadTask.startDownload(downloadListener);
            return;
        } catch (IOException e) {
            subscriber.onError(e);
            downloadTask.setRunning(false);
            String message = e.getMessage();
            // An IOException whose message mentions space also tells the listener the download
            // stopped.
            if (message != null && message.contains("space")) {
                downloadListener.onStopped();
            }
            return;
        } catch (Exception e) {
            downloadTask.setRunning(false);
            subscriber.onError(e);
            return;
        } finally {
            // Runs on every exit, including the early returns; either stream may still be null if
            // the failure came before it was opened.
            Util.closeQuietly(sink);
            Util.closeQuietly(bufferedSource);
        }
        // If the flag is still true here, clearing it ends the task.
        if (downloadTask.isRunning()) {
            downloadListener.onCompleted(url);
            downloadTask.setRunning(false);
        }
        // Reached when the loop ended because the flag was cleared, so a stopped download still
        // completes the observable.
        subscriber.onCompleted();
    }
}
