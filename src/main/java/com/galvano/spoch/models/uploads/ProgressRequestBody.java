/*
 * Streams one slice of a local file as an OkHttp request body: contentLength bytes starting at
 * offset. writeTo reopens the file on every call and copies it to the sink through a buffer of at
 * most 8192 bytes. For each read it posts a ProgressUpdater to the main thread, which forwards the
 * count to the UploadCallbacks listener.
 */
package com.galvano.spoch.models.uploads;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private static final long DEFAULT_BUFFER_SIZE = 0x2000;

    private final UploadCallbacks mListener;
    private final String filePath;

    private final long contentLength;
    /**
     * Reset at the start of each writeTo call, so a repeated write sends the whole slice again.
     */
    private long totalRead;
    private final long offset;

    public ProgressRequestBody(String file, long offset, long maxSize, UploadCallbacks listener) {
        filePath = file;
        mListener = listener;
        contentLength = maxSize;
        totalRead = 0;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        try {
            // An empty string is not a valid media type, so this returns null.
            return MediaType.get("");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long read;
        totalRead = 0;
        // The buffer is sized to the smaller of the slice and 8192, so a 5000-byte slice gets a
        // 5000-byte buffer and no read runs past it.
        byte[] buffer = new byte[(int) Math.min(contentLength - totalRead, DEFAULT_BUFFER_SIZE)];
        try ( FileInputStream in = new FileInputStream(filePath); ) {
            Handler handler = new Handler(Looper.getMainLooper());
            in.skip(offset + totalRead);
            while ((read = in.read(buffer)) != -1) {
                if (totalRead >= contentLength) {
                    break;
                }
                // Update progress
                handler.post(new ProgressUpdater(read, contentLength));

                sink.write(buffer, 0, (int) read);

                totalRead += read;
                long remaining = contentLength - totalRead;
                // Shrinking the buffer keeps the last read inside the slice: for 20000 bytes,
                // reads of 8192 and 8192 leave 3616, then comes a 0-byte buffer, whose read
                // returns 0, so the check above ends the loop.
                if (remaining < DEFAULT_BUFFER_SIZE) {
                    buffer = new byte[(int) remaining];
                }
            }
        }
    }

    /**
     * Interface used to listen to the progress of file uploads.
     */
    public interface UploadCallbacks {
        void onProgressUpdate(long current, long total);

        /**
         * Called when the upload finished uploading the file
         */
        void onFinish();

        /**
         * Called when an error occurred during the upload
         */
        void onError();
    }

    /**
     * Runnable that updates the progress of each
     * upload.
     */
    public class ProgressUpdater implements Runnable {
        private final long mUploaded;
        private final long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            mListener.onProgressUpdate(mUploaded, mTotal);
        }
    }
}
