/*
 * Estimates a processing percentage from elapsed time alone and reports it to an upload status
 * listener. The constructor turns the byte size into an expected duration in seconds.
 * advanceProgress reports a percentage measured from construction and reposts updateRunnable after
 * 400 ms until 100. finish removes pending posts and resets the duration. Only the start time and
 * duration are serialized, so a listener must be reattached with setListener.
 */
package com.galvano.spoch.utils.upload;

import android.os.Handler;

import androidx.compose.material.ripple.RippleDispatchRunnable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FakeProcessingUpdater implements Serializable {
    @SerializedName("startTime")
    private final long mStartTime = System.currentTimeMillis();
    @SerializedName("calculateVideoDuration")
    private double mCalculateVideoDuration;
    @Expose
    private transient UploadVideoTask.OnUploadStatusChangeListener listener;

    public RippleDispatchRunnable updateRunnable;
    public Handler handler;
    public boolean finishing = false;
    public boolean finished;
    public int progressPercent;

    public FakeProcessingUpdater(long totalByteSize, UploadVideoTask.OnUploadStatusChangeListener listener) {
        // The no-argument Handler binds to the current thread's Looper, so this must be built on a
        // thread that has one.
        handler = new Handler();

        // Assumes about 4 MB per second plus 15 seconds. For example, 100,000,000 bytes give 100 /
        // 4 + 15 = 40 seconds.
        final double totalSeconds = totalByteSize / 1E06F / 4.0 + 15.0;
        mCalculateVideoDuration = totalSeconds;
        this.listener = listener;
        updateRunnable = new RippleDispatchRunnable(this, 22);
    }

    public static void advanceProgress(FakeProcessingUpdater updater) {
        if (updater.finished) {
            return;
        }

        double percentage;
        if (updater.finishing) {
            final long currentTime = System.currentTimeMillis();
            final float elapsedSeconds = (currentTime - updater.mStartTime) / 1000f;
            // In this branch the share grows linearly and reaches 1 when elapsed time equals the
            // duration.
            percentage = elapsedSeconds / updater.mCalculateVideoDuration;
        } else {
            // Approaches 100% without reaching it
            final double x = updater.mCalculateVideoDuration * 0.2;
            final long currentTime = System.currentTimeMillis();
            final float elapsedSeconds = (currentTime - updater.mStartTime) / 1000f;

            // Here x is a fifth of the duration. For a 40-second estimate x is 8, giving 50% at 8
            // s and 90% at 72 s.
            final double remaining = x / (x + elapsedSeconds);
            percentage = 1 - remaining;
        }

        // Truncation shows 99.9% as 99.
        int percent = (int) (percentage * 100);
        percent = Math.min(100, percent);
        updater.progressPercent = percent;

        final UploadVideoTask.OnUploadStatusChangeListener listener = updater.listener;

        if (percent >= 100) {
            // The listener is called without a null check, so one must be set first. Reaching 100
            // stops the reposting.
            listener.onCompleted();
        } else {
            listener.onProgressChanged(percent);
            updater.handler.postDelayed(updater.updateRunnable, 400);
        }
    }

    public final void finish() {
        finishing = true;
        finished = true;
        final RippleDispatchRunnable r = updateRunnable;
        if (r != null) {
            final Handler h = handler;
            if (h != null) {
                h.removeCallbacks(r);
            }
        }

        // Integer division, clamped to 1 to 5 seconds. For example, progress 73 gives 2, 95 gives
        // 1 and 20 gives 5.
        final int remainingPercent = (100 - progressPercent) / 10;
        float extraSeconds = Math.max(1, remainingPercent);
        extraSeconds = Math.min(extraSeconds, 5);

        final float elapsedSeconds = (System.currentTimeMillis() - mStartTime) / 1000f;

        // With this duration, elapsed divided by duration reaches 1 once extraSeconds more seconds
        // pass.
        mCalculateVideoDuration = elapsedSeconds + extraSeconds;
        handler.postDelayed(updateRunnable, 400);
    }

    public boolean hasListener() {
        return listener != null;
    }

    public void setListener(UploadVideoTask.OnUploadStatusChangeListener listener) {
        this.listener = listener;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("startTime", mStartTime);
        json.put("calculateVideoDuration", mCalculateVideoDuration);
        return json;
    }
}
