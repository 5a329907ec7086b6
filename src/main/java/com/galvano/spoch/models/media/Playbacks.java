package com.galvano.spoch.models.media;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.videos.Playback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List of playback variants. Every query below first keeps only the items whose type is video/mp4,
 * ignoring case.
 */
public class Playbacks extends BaseModel {

    /**
     * Matched with compareToIgnoreCase, so "VIDEO/MP4" also counts.
     */
    protected static final String VIDEO_TYPE = "video/mp4";

    @SerializedName("items")
    private List<Playback> items = new ArrayList();

    @SerializedName("links")
    private List<Link> links = new ArrayList();

    /**
     * Orders by pixel area, largest first. For example, 1920x1080 (2073600) against 1280x720
     * (921600) gives -1152000, so the 1080p item sorts ahead.
     */
    private static int availablePlaybacksComparison(Playback lhs, Playback rhs) {
        int lhsArea = lhs.getWidth() * lhs.getHeight();
        int rhsArea = rhs.getWidth() * rhs.getHeight();
        return rhsArea - lhsArea;
    }

    /**
     * Builds a new list, so sorting the result never reorders the stored items; a null input gives
     * a null output.
     */
    private List<Playback> filterVideoTypePlaybackItems(List<Playback> items) {
        List<Playback> videoItems = null;
        Playback item;

        if (items == null) {
            return null;
        }

        videoItems = new ArrayList<Playback>();
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);

            if (item.getType().compareToIgnoreCase(VIDEO_TYPE) != 0) {
                continue;
            }

            videoItems.add(item);
        }

        return videoItems;
    }

    private static int highResolutionComparison(Playback lhs, Playback rhs) {
        int lhsArea = lhs.getWidth() * lhs.getHeight();
        int rhsArea = rhs.getWidth() * rhs.getHeight();
        return rhsArea - lhsArea;
    }

    /**
     * Ascending area, the reverse of the two comparators above.
     */
    private static int lowestResolutionComparison(Playback lhs, Playback rhs) {
        int lhsArea = lhs.getWidth() * lhs.getHeight();
        int rhsArea = rhs.getWidth() * rhs.getHeight();
        return lhsArea - rhsArea;
    }

    /**
     * Returns null, never an empty list, when no mp4 item exists. Equal areas keep their server
     * order because Collections.sort is stable.
     */
    public List<Playback> getAvailablePlaybacks() {
        List<Playback> playbackItems = null;

        if (items == null || items.isEmpty()) {
            return null;
        }

        // Filter the items based on getting the actual video playback items
        playbackItems = filterVideoTypePlaybackItems(items);

        if (playbackItems == null || playbackItems.isEmpty()) {
            return null;
        }

        // Sort the video resolutions from highest to lowest video
        Collections.sort(playbackItems, Playbacks::availablePlaybacksComparison);

        return playbackItems;
    }

    public Playback getHighResolutionPlayback() {
        List<Playback> playbackItems = null;

        if (items == null || items.isEmpty()) {
            return null;
        }

        // Filter the items based on getting the actual video playback items
        playbackItems = filterVideoTypePlaybackItems(items);

        if (playbackItems == null || playbackItems.isEmpty()) {
            return null;
        }

        // Sort the video resolutions from highest to lowest video
        Collections.sort(playbackItems, Playbacks::highResolutionComparison);

        // Get the highest resolution mp4 video
        return playbackItems.get(0);
    }

    public List<Playback> getItems() {
        return items;
    }

    public List<Link> getLinks() {
        return links;
    }

    public Playback getLowestResolutionPlayback() {
        List<Playback> playbackItems = null;

        if (items == null || items.isEmpty()) {
            return null;
        }

        // Filter the items based on getting the actual video playback items
        playbackItems = filterVideoTypePlaybackItems(items);

        if (playbackItems == null || playbackItems.isEmpty()) {
            return null;
        }

        // Sort the video resolutions from lowest to highest video
        Collections.sort(playbackItems, Playbacks::lowestResolutionComparison);

        // Get the lowest resolution mp4 video
        Playback lowestResVideo = playbackItems.get(0);


        return lowestResVideo;
    }

    /**
     * Matches the exact height only, scanning in server order and returning the first hit; there
     * is no fallback to the nearest height.
     */
    public Playback getVideoPlaybackByResolutionHeight(int resolutionHeight) {
        List<Playback> playbackItems = null;

        if (items == null || items.isEmpty()) {
            return null;
        }

        // Filter the items based on getting the actual video playback items
        playbackItems = filterVideoTypePlaybackItems(items);

        if (playbackItems == null || playbackItems.isEmpty()) {
            return null;
        }

        for (Playback playback : playbackItems) {
            if (playback.getHeight() == resolutionHeight) {
                return playback;
            }
        }

        return null;
    }

    /**
     * True when at least two mp4 items exist, even if they share the same size.
     */
    public boolean isMultiResolutionSupported() {
        List<Playback> playbackItems = null;

        if (items == null || items.isEmpty()) {
            return false;
        }

        // Filter the items based on getting the actual video playback items
        playbackItems = filterVideoTypePlaybackItems(items);

        if (playbackItems == null || playbackItems.size() <= 1) {
            return false;
        }

        return true;
    }

    public void setItems(List<Playback> items) {
        this.items = items;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
