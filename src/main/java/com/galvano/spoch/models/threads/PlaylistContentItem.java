/*
 * Represents one playlist entry: a thread reference with a time range, links and an optional
 * server key. An entry is built either from a bare thread id, with a FakeThread placeholder
 * carrying that id, or from a full thread. equals matches entries by key when both have one and
 * otherwise by thread id, hashCode uses only the thread id, and setThread later swaps in the real
 * thread for the same id.
 */
package com.galvano.spoch.models.threads;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class PlaylistContentItem extends BaseModel {
    @SerializedName("key")
    private String key;

    @SerializedName("thread")
    private Thread thread;

    @SerializedName("timeRange")
    private TimeRange timeRange;

    /**
     * Final, so setLinks refills this list in place instead of replacing it.
     */
    @SerializedName("links")
    private final List<Link> links;

    @SerializedName("threadId")
    private String threadId;

    /**
     * The placeholder thread holds the id so that getThread and the thread-id fallback in equals
     * work before the real thread is loaded.
     */
    public PlaylistContentItem(String threadId) {
        this.links = new ArrayList<>();
        this.threadId = threadId;
        this.timeRange = new TimeRange.DefaultTimeRange();
        this.thread = new FakeThread();
        this.thread.setId(threadId);
    }

    /**
     * Requires the thread's content to be video, directly or through shares, since the duration is
     * read from getThreadContentVideo; the thread's links are added to this item's own list, so
     * later changes to either list do not reach the other.
     */
    public PlaylistContentItem(Thread thread) {
        this.links = new ArrayList<>();
        this.thread = thread;
        this.threadId = thread.getId();
        this.timeRange = new TimeRange.DefaultTimeRange();
        ((TimeRange.DefaultTimeRange) this.timeRange).setDuration(thread.getThreadContentVideo().getDuration());
        this.links.clear();
        this.links.addAll(thread.getLinks());
    }

    /**
     * Key first: two items with non-empty keys are equal only if the keys match. If either key is
     * empty, non-empty threadIds on both sides decide, e.g. "t1" and "t1" are equal; failing that,
     * the embedded threads' ids are compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlaylistContentItem)) {
            return false;
        }
        PlaylistContentItem playlistContentItem = (PlaylistContentItem) obj;
        if (Strings.isNullOrEmpty(getKey()) || Strings.isNullOrEmpty(playlistContentItem.getKey())) {
            if (Strings.isNullOrEmpty(getThreadId()) || Strings.isNullOrEmpty(playlistContentItem.getThreadId())) {
                return thread.getId().equals(playlistContentItem.thread.getId());
            } else {
                return getThreadId().equals(playlistContentItem.getThreadId());
            }
        }
        return getKey().equals(playlistContentItem.getKey());
    }

    public String getKey() {
        return key;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * Returns the href of the first link whose rel is "self", or "" when there is none.
     */
    public String getSelfLink() {
        for (Link item : links) {
            if (item.getRel().equals("self")) {
                return item.getHref();
            }
        }
        return "";
    }

    public Thread getThread() {
        return thread;
    }

    public String getThreadId() {
        return threadId;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    /**
     * Hashes the threadId, or the embedded thread's id when threadId is empty, so items that
     * match by thread hash alike whether or not they have a key.
     */
    @Override
    public int hashCode() {
        String id = Strings.isNullOrEmpty(getThreadId()) && thread != null ? thread.getId() : getThreadId();
        return id == null ? 0 : id.hashCode();
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Null is ignored; the copy lets a caller pass getLinks itself without the list being cleared
     * before it is read.
     */
    public void setLinks(List<Link> links) {
        if (links != null) {
            List<Link> copy = new ArrayList<>(links);
            this.links.clear();
            this.links.addAll(copy);
        }
    }

    /**
     * Only a thread with the same id as threadId replaces the current one; any other thread
     * throws.
     */
    public void setThread(Thread thread) {
        if (threadId.equals(thread.getId())) {
            this.thread = thread;
        } else {
            throw new RuntimeException("should update thread with a same id");
        }
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * The private constructor means only this class creates placeholders; as an inner class each
     * instance keeps a reference to its enclosing item.
     */
    public class FakeThread extends Thread {
        private FakeThread() {
        }
    }
}
