/*
 * Plays one or two videos side by side, driving both players through one VideoSubject that carries
 * pause, play and seek actions to each registered VideoObserver. setupVideos configures the
 * players from their params, preferring a finished local download over the remote URI. It also
 * makes the shorter video the active one that reports position and duration. Atomic counters
 * coordinate callbacks: in dual mode, prepare notifications start playback only once both players
 * are prepared. Only the first error per setup is handled, and a 403 leads to a URI refresh and a
 * resume at the saved position.
 */
package com.galvano.spoch.utils.videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.media3.datasource.HttpDataSource;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.networks.downloads.DownloadMedia;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

@AndroidEntryPoint
public class CustomDualVideosView extends Hilt_CustomDualVideosView implements SimpleVideoPlayer {

    public static final int INITIAL_STATE = 0;
    /**
     * Counts onVideoPrepared calls since setupPreparedListeners last reset it; in dual mode the
     * second call starts playback.
     */
    public final AtomicInteger prepareCounter = new AtomicInteger();
    public final AtomicInteger seekCounter = new AtomicInteger();
    /**
     * Reset by setupVideos, so only the first onPlaybackError after each setup is acted on; later
     * errors are just counted.
     */
    public final AtomicInteger errorCounter = new AtomicInteger();
    /**
     * Set by setupVideos once at least one player is configured. Until then, pause, resume and
     * seek do nothing and the position getters return 0. Nothing here sets it back to false, even
     * when empty params stop the players.
     */
    public boolean ready = false;
    public boolean completed = false;
    public boolean dualMode = false;
    /**
     * The primary player, or in dual mode whichever player has the shorter custom duration;
     * position and duration are read from it.
     */
    public VideoObserver activeVideo;
    public VideoObserver primaryVideo;
    public VideoObserver secondaryVideo;
    public VideoSubject videoSubject;
    public RelativeLayout secondaryContainer;
    public VideosViewDelegation delegation;
    @Inject
    public SpochDownloadManager downloadManager;
    public long pendingSeekPosition = -1;
    public VideoUriRefresher uriRefresher;

    /**
     * Every constructor inflates the layout before findViews, because findViews looks up the
     * player views that the inflated layout adds.
     */
    public CustomDualVideosView(Context context) {
        super(context);
        this.inflateLayout();
        this.findViews();
    }

    public CustomDualVideosView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout();
        this.findViews();
    }

    public CustomDualVideosView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateLayout();
        this.findViews();
    }

    public CustomDualVideosView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.inflateLayout();
        this.findViews();
    }

    public void inflateLayout() {
        ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_dual_videos, this, true);
    }

    public void findViews() {
        this.primaryVideo = this.findViewById(R.id.primary_video);
        this.secondaryVideo = this.findViewById(R.id.secondary_video);
        this.secondaryContainer = this.findViewById(R.id.secondary_video_container);
        this.videoSubject = new VideoSubject();
        this.registerObserver(this.primaryVideo);
        this.registerObserver(this.secondaryVideo);
    }

    /**
     * Installs one shared seek listener, putting it on the secondary player only in dual mode.
     * Wires the delegation's video and completion listeners to both players whatever the mode.
     * dualMode is read at call time, so calling this before setupVideos uses the previous mode.
     */
    public final void setupSeekListeners() {
        this.seekCounter.set(0);
        CustomDualVideosListener listener = new CustomDualVideosListener(this, 4);
        this.primaryVideo.setOnSeekCompletionListener(listener);
        if (this.dualMode) {
            this.secondaryVideo.setOnSeekCompletionListener(listener);
        }

        this.primaryVideo.setHandleAudioFocus(false);
        this.secondaryVideo.setHandleAudioFocus(false);
        if (this.delegation != null) {
            this.primaryVideo.setVideoListener(this.delegation.getVideoListener());
            this.secondaryVideo.setVideoListener(this.delegation.getVideoListener());
            this.primaryVideo.setOnCompletionListener(this.delegation.getCompletionListener());
            this.secondaryVideo.setOnCompletionListener(this.delegation.getCompletionListener());
        }
    }

    /**
     * Clears completed and prepareCounter before attaching new prepared and error listeners. Like
     * setupSeekListeners, it reads dualMode, so it belongs after setupVideos.
     */
    public final void setupPreparedListeners() {
        this.completed = false;
        this.prepareCounter.set(0);
        this.primaryVideo.setOnPreparedListener(new CustomDualVideosListener(this, 0));
        this.primaryVideo.setOnErrorListener(new CustomDualVideosListener(this, 1));
        if (this.dualMode) {
            this.secondaryVideo.setOnPreparedListener(new CustomDualVideosListener(this, 2));
            this.secondaryVideo.setOnErrorListener(new CustomDualVideosListener(this, 3));
        }

    }

    public final boolean isPlayerReady() {
        return this.ready && this.activeVideo.isPlaying();
    }

    /**
     * Draws the current frames onto a bitmap of this view's size over a dark fill. Example for a
     * 1920x1080 view in dual mode with two landscape videos: each frame is scaled to 960x540
     * (1920*9/32 = 540) and drawn at x 0 and x 960, both at y (1080-540)/2 = 270. A portrait
     * primary in single mode becomes 607x1080 (1080*9/16 = 607) at x (1920-607)/2 = 656.
     */
    public Bitmap getBitmap() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(this.primaryVideo.getBitmapOfCurrentFrame());
        if (this.dualMode) {
            bitmaps.add(this.secondaryVideo.getBitmapOfCurrentFrame());
        }

        if (bitmaps.isEmpty()) {
            return null;
        } else {
            int width = this.getWidth();
            int height = this.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, bitmaps.get(0).getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(SpochApplication.getInstance().getColor(R.color.blackStrong));
            int videoW;
            int videoH;
            int x;
            // portrait videos are fitted to the full height, landscape ones to the width
            if (this.primaryVideo.respectWidth < this.primaryVideo.respectHeight) {
                videoW = height * 9 / 16;
                x = (width - videoW) / 2;
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmaps.get(0), videoW, height, false), x, 0.0F, null);
            } else {
                // A landscape frame gets a 16:9 box across the full width, or across half of it in
                // dual mode; in this branch x holds the vertical offset.
                videoH = this.dualMode ? width * 9 / 32 : width * 9 / 16;
                videoW = this.dualMode ? width / 2 : width;
                x = (height - videoH) / 2;
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmaps.get(0), videoW, videoH, false), 0.0F, (float) x, null);
            }

            int y;
            if (this.dualMode) {
                if (this.secondaryVideo.respectWidth < this.secondaryVideo.respectHeight) {
                    videoW = height * 9 / 16;
                    x = (width / 2 - videoW) / 2;
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bitmaps.get(1), videoW, height, false), (float) (x + width / 2), 0.0F, null);
                } else {
                    videoH = width * 9 / 32;
                    videoW = width / 2;
                    y = (height - videoH) / 2;
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bitmaps.get(1), videoW, videoH, false), (float) (width / 2), (float) y, null);
                }
            }

            return bitmap;
        }
    }

    public float getCurrentAudioVolume() {
        return this.primaryVideo.getVolume();
    }

    public long getCurrentPosition() {
        return this.ready ? this.activeVideo.getCustomCurrentPosition() : 0L;
    }

    public double getCurrentPositionDoubleSecond() {
        return this.ready ? this.activeVideo.getCurrentPositionDoubleSecond() : 0.0;
    }

    public long getDuration() {
        return this.ready ? this.activeVideo.getCustomDuration() : 0L;
    }


    public final boolean isPositionPastEnd() {
        long currentPosition = getCurrentPosition();
        return this.primaryVideo.getCustomDuration() < currentPosition || this.dualMode && this.secondaryVideo.getCustomDuration() < currentPosition;
    }

    /**
     * Example in dual mode: the first call raises the count to 1 and waits, and the second reaches
     * 2 and starts playback. Later calls do nothing until setupPreparedListeners resets the
     * counter. In single mode every call starts playback.
     */
    public final synchronized void onVideoPrepared() {
        int count = this.prepareCounter.incrementAndGet();
        // in dual mode wait until both videos are prepared
        if (!this.dualMode) {
            this.startPlayback();
        } else if (count == 2) {
            this.startPlayback();
        }

    }

    /**
     * Pauses playback on the first error since setupVideos. A 403 from the HTTP data source, with
     * a refresher set, is answered by a refresh and the delegation is not told. Any other error
     * reaches the delegation's error listener when one exists.
     */
    public final void onPlaybackError(Exception e) {
        int count = this.errorCounter.incrementAndGet();
        if (count == 1) {
            this.pausePlayback();
            if (e != null && e.getCause() != null && e.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException cause = (HttpDataSource.InvalidResponseCodeException) e.getCause();
                // an expired media URI is refreshed and playback resumes from the current position
                if (cause.responseCode == 403 && this.uriRefresher != null) {
                    this.uriRefresher.refresh(new VideoUriRefreshHandler() {
                        @Override
                        public void onUriRefreshed(DualVideoParams params) {
                            // The position is read after the refresh, before setupVideos
                            // reconfigures the players. setupVideos also resets errorCounter, so a
                            // later error is handled again.
                            CustomDualVideosView.this.pendingSeekPosition = CustomDualVideosView.this.getCurrentPosition();
                            CustomDualVideosView.this.setupVideos(params);
                        }
                    });
                    return;
                }
            }

            if (this.delegation != null && this.delegation.getErrorListener() != null) {
                this.delegation.getErrorListener().onError(e);
            }

        }
    }

    /**
     * The pending seek uses the non-precise mode and is cleared even if seekTo skips it because
     * ready is false. onFirstReady is then called at most once until completed is cleared again.
     */
    public final void startPlayback() {
        if (this.pendingSeekPosition != -1) {
            this.seekTo(this.pendingSeekPosition, false);
            this.pendingSeekPosition = -1;
        }

        if (!this.completed) {
            if (this.delegation != null) {
                this.delegation.onFirstReady();
            }

            this.completed = true;
        }

    }

    public void pausePlayback() {
        if (this.ready) {
            this.videoSubject.postAction(VideoSubject.VIDEO_ACTION.PAUSE);
        }
    }

    public void resumePlayback() {
        if (this.ready) {
            this.videoSubject.postAction(VideoSubject.VIDEO_ACTION.PLAY);
        }
    }

    /**
     * Adds the observer at most once under the subject's lock and always points it at this view's
     * subject; a null observer throws NullPointerException.
     */
    public final void registerObserver(VideoObserver observer) {
        VideoSubject subject = this.videoSubject;
        if (observer != null) {
            synchronized (subject.lock) {
                if (!subject.observers.contains(observer)) {
                    subject.observers.add(observer);
                }
            }
            observer.setSubject(this.videoSubject);
            return;
        }
        throw new NullPointerException("Null Observer");
    }

    /**
     * Writes the action, position and pending flag straight onto the subject and notifies its
     * observers; precise only chooses SEEK_PRECISELY_TO over SEEK_TO.
     */
    public final void seekTo(long position, boolean precise) {
        if (this.ready) {
            if (precise) {
                this.videoSubject.action = VideoSubject.VIDEO_ACTION.SEEK_PRECISELY_TO;
                this.videoSubject.pending = true;
                this.videoSubject.seekPosition = position;
                this.videoSubject.notifyObservers();
            } else {
                this.videoSubject.action = VideoSubject.VIDEO_ACTION.SEEK_TO;
                this.videoSubject.pending = true;
                this.videoSubject.seekPosition = position;
                this.videoSubject.notifyObservers();
            }

        }
    }

    /**
     * Copies start, end and frame size into the player, then looks up a DownloadMedia whose
     * mediaId equals params.url. Its local path is used only when getFileName() returns
     * STATUS_FINISHED; otherwise params.title is parsed as the media URI. The Realm is closed once
     * the path string has been read, before setMedia runs.
     */
    public final void configureObserver(VideoObserver observer, VideoObserverParams params) {
        observer.setStartPosition(params.startTime);
        observer.setEndPosition(params.endTime);
        observer.respectWidth = params.width;
        observer.respectHeight = params.height;
        // a finished download is played from the local file instead of the remote URI
        Realm realm = Realm.getInstance(downloadManager.realmConfiguration);
        RealmQuery query = realm.where(DownloadMedia.class);
        query.equalTo("mediaId", params.url);
        DownloadMedia media = (DownloadMedia) query.findFirst();
        String localMediaUri = null;
        if (media != null && media.getFileName().equals("STATUS_FINISHED")) {
            localMediaUri = media.getLocalPath();
        }
        realm.close();
        if (TextUtils.isEmpty(localMediaUri)) {
            observer.setMedia(Uri.parse(params.title));
        } else {
            observer.setMedia(Uri.parse("file:///" + localMediaUri));
        }

    }

    /**
     * Volume, speed and the release flag reach the secondary player only in dual mode, so set them
     * after setupVideos.
     */
    public void setCurrentAudioVolume(float volume) {
        this.primaryVideo.setVolume(volume);
        if (this.dualMode) {
            this.secondaryVideo.setVolume(volume);
        }

    }

    public void setPlaybackSpeed(double speed) {
        this.primaryVideo.setPlaybackSpeed((float) speed);
        if (this.dualMode) {
            this.secondaryVideo.setPlaybackSpeed((float) speed);
        }

    }

    public void setReleaseOnDetachFromWindow(boolean releaseOnDetachFromWindow) {
        this.primaryVideo.setReleaseOnDetachFromWindow(releaseOnDetachFromWindow);
        if (this.dualMode) {
            this.secondaryVideo.setReleaseOnDetachFromWindow(releaseOnDetachFromWindow);
        }

    }

    public void setUriRefresher(VideoUriRefresher refresher) {
        this.uriRefresher = refresher;
    }

    public void setVideosViewDelegation(VideosViewDelegation delegation) {
        this.delegation = delegation;
    }

    /**
     * Resets errorCounter first. Null params, null observer params or an empty list stop both
     * players and leave ready, dualMode and activeVideo as they were. Otherwise the first entry
     * configures the primary, a second entry turns on dual mode and shows the secondary container,
     * and further entries are ignored.
     */
    public void setupVideos(DualVideoParams params) {
        this.errorCounter.set(0);
        if (params != null && params.videoObserverParams != null) {
            ArrayList<VideoObserverParams> observerParams = params.videoObserverParams;
            if (observerParams.isEmpty()) {
                this.primaryVideo.stop();
                this.secondaryVideo.stop();
            } else {
                this.completed = false;
                VideoObserverParams primaryParams = observerParams.get(0);
                this.configureObserver(this.primaryVideo, primaryParams);
                this.activeVideo = this.primaryVideo;
                if (observerParams.size() > 1) {
                    this.dualMode = true;
                    VideoObserverParams secondaryParams = observerParams.get(1);
                    this.configureObserver(this.secondaryVideo, secondaryParams);
                    this.secondaryContainer.setVisibility(VISIBLE);
                    // the shorter video drives the shared position and duration
                    if (this.secondaryVideo.getCustomDuration() < this.activeVideo.getCustomDuration()) {
                        // Example: durations of 60000 for the primary and 45000 for the secondary
                        // make the secondary active, so getDuration returns 45000.
                        this.activeVideo = this.secondaryVideo;
                    }
                } else {
                    this.dualMode = false;
                    this.secondaryContainer.setVisibility(GONE);
                }

                this.ready = true;
            }
        } else {
            this.primaryVideo.stop();
            this.secondaryVideo.stop();
        }
    }

    public interface VideosViewDelegation {
        OnErrorListener getErrorListener();

        void onPlaybackStarted();

        OnCompletionListener getCompletionListener();

        void onFirstReady();

        VideoObserver.VideoListener getVideoListener();
    }
}
