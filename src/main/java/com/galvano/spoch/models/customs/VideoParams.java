/*
 * Carries the state for playing a video view and passes it through Android Parcels: view info,
 * room and thread ids, annotations, positions, current resolution height and duration. The
 * resolution helpers walk viewInfo down to one view's media playbacks. getPlaybackByViewIndex
 * picks a playback for the current resolutionHeight. When none matches, it lowers resolutionHeight
 * to the height of the fallback playback. getDualVideoParams builds observer parameters for at
 * most the first two views through that same lookup. Every lookup needs viewInfo set and the view
 * index within its view list.
 */
package com.galvano.spoch.models.customs;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvano.spoch.models.media.Playbacks;
import com.galvano.spoch.models.videos.Playback;
import com.galvano.spoch.models.videos.View;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.utils.AbstractExtractor;
import com.galvano.spoch.utils.videos.DualVideoParams;
import com.galvano.spoch.utils.videos.SpochVideoParamsExtractor;
import com.galvano.spoch.utils.videos.VideoObserverParams;

import java.util.ArrayList;
import java.util.List;

public class VideoParams implements Parcelable {
    public ViewInfo viewInfo;
    public String threadId;
    public String roomId;
    public List<Annotation> annotations;
    public long startPosition = -1;
    public long positionWhenChangingResolution;
    /**
     * Shown with a trailing p by getCurrentResolutionDisplay; it is 0 until set, and
     * getPlaybackByViewIndex may overwrite it.
     */
    public int resolutionHeight = 0;
    public long duration = 0;

    public VideoParams() {
        annotations = new ArrayList<Annotation>();
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; VideoEditorParams relies on
     * this constructor consuming exactly these fields before its own.
     */
    public VideoParams(Parcel source) {
        this.viewInfo = (ViewInfo) source.readSerializable();
        this.startPosition = source.readLong();
        this.positionWhenChangingResolution = source.readLong();
        this.resolutionHeight = source.readInt();
        this.duration = source.readLong();
        this.roomId = source.readString();
        this.threadId = source.readString();

        // A new list is created on every restore and then filled by readList.
        this.annotations = new ArrayList<Annotation>();
        source.readList(this.annotations, Annotation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.viewInfo);
        dest.writeLong(this.startPosition);
        dest.writeLong(this.positionWhenChangingResolution);
        dest.writeInt(this.resolutionHeight);
        dest.writeLong(this.duration);
        dest.writeString(this.roomId);
        dest.writeString(this.threadId);
        dest.writeList(this.annotations);
    }

    /**
     * Walks viewInfo to the playbacks of view codeId; an out-of-range codeId throws from the list
     * get.
     */
    public boolean hasMultiResolution(int codeId) {
        return (this.viewInfo.getViews()
                .getItems()
                .get(codeId)
                .getMedia()
                .getPlaybacks()
                .isMultiResolutionSupported());
    }

    public Playback getPlaybackByViewIndex(int index) {
        Playbacks playbacks = this.viewInfo
                .getViews()
                .getItems()
                .get(index)
                .getMedia()
                .getPlaybacks();

        Playback playback = playbacks.getVideoPlaybackByResolutionHeight(this.resolutionHeight);

        /// if can not get playback with resolution (high startResolutionHeight), we will use playback with lowest resolution height
        /// and set current resolution = that playback resolution
        if (playback == null) {
            playback = playbacks.getLowestResolutionPlayback();
            // resolutionHeight is shared, so a later lookup for another view index uses this
            // fallback height. If the fallback has height 360, getCurrentResolutionDisplay then
            // shows 360p.
            this.resolutionHeight = playback.getHeight();
        }
        return playback;
    }

    /**
     * Appends p to the height; for example, 720 becomes "720p".
     */
    private String getResolutionDisplay(int height) {
        return height + "p";
    }

    /**
     * Builds one label per available playback of the given view, in the order
     * getAvailablePlaybacks returns them; a null list gives an empty result rather than null.
     */
    public ArrayList<String> getAvailableResolutions(int viewIndex) {
        List<Playback> playbacks = this.viewInfo
                .getViews()
                .getItems()
                .get(viewIndex)
                .getMedia()
                .getPlaybacks()
                .getAvailablePlaybacks();

        ArrayList<String> resolutions = new ArrayList<>();
        if (playbacks != null) {
            for (Playback playback : playbacks) {
                resolutions.add(getResolutionDisplay(playback.getHeight()));
            }
        }
        return resolutions;
    }

    public String getCurrentResolutionDisplay() {
        return getResolutionDisplay(this.resolutionHeight);
    }

    /**
     * Fills the DualVideoParams held in the extractor's value and returns it. An entry is added
     * for a view only when its playback lookup returns non-null, so the result holds zero, one or
     * two entries.
     */
    public DualVideoParams getDualVideoParams() {
        AbstractExtractor extractor = new SpochVideoParamsExtractor();
        List<View> lstView = this.viewInfo.getViews().getItems();
        if (lstView != null && lstView.size() > 0) {
            View videoView = (View) lstView.get(0);
            VideoObserverParams videoParams = new VideoObserverParams();
            // Range start and end are multiplied by 1000 and rounded; for example, a start of 2.75
            // gives 2750.
            videoParams.startTime = Math.round(videoView.getPlaybackRange().getStart() * 1000);
            videoParams.endTime = Math.round(videoView.getPlaybackRange().getEnd() * 1000);
            videoParams.url = videoView.getMedia().getId();
            // This lookup for index 0 can lower the shared resolutionHeight, and the lowered value
            // also applies to the index 1 lookup below.
            Playback playback = getPlaybackByViewIndex(0);
            if (playback != null) {
                videoParams.title = playback.getUrl();
                videoParams.width = playback.getWidth();
                videoParams.height = playback.getHeight();
                videoParams.looping = this.hasMultiResolution(0);
                ((DualVideoParams) extractor.value).videoObserverParams.add(videoParams);
            }
            // The second view is handled the same way with index 1; views past the second are
            // ignored.
            if (lstView.size() > 1) {
                videoView = (View) lstView.get(1);
                videoParams = new VideoObserverParams();
                videoParams.startTime = Math.round(videoView.getPlaybackRange().getStart() * 1000);
                videoParams.endTime = Math.round(videoView.getPlaybackRange().getEnd() * 1000);
                videoParams.url = videoView.getMedia().getId();
                playback = getPlaybackByViewIndex(1);
                if (playback != null) {
                    videoParams.title = playback.getUrl();
                    videoParams.width = playback.getWidth();
                    videoParams.height = playback.getHeight();
                    videoParams.looping = this.hasMultiResolution(1);
                    ((DualVideoParams) extractor.value).videoObserverParams.add(videoParams);
                }
            }
        }
        // Also returned when the view list is null or empty, in which case no entries are added
        // here.
        return (DualVideoParams) extractor.value;
    }

    /**
     * Lets Android rebuild a VideoParams from a Parcel; VideoEditorParams declares its own CREATOR
     * so that its fields are restored too.
     */
    public static final Parcelable.Creator<VideoParams> CREATOR = new Parcelable.Creator<VideoParams>() {
        @Override
        public VideoParams[] newArray(int size) {
            return new VideoParams[size];
        }

        @Override
        public VideoParams createFromParcel(Parcel source) {
            return new VideoParams(source);
        }
    };
}
