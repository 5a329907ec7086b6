/*
 * Interface for a source that exposes a timestamp and a video action.
 */
package com.galvano.spoch.utils.videos;

public interface Subject {

	public long getTimestamp();
	public VideoSubject.VIDEO_ACTION getVideoAction();
}
