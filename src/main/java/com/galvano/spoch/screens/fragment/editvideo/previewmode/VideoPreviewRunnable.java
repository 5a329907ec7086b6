/*
 * Runs one of two fragment tasks chosen by code. Code 0 updates annotation positions at once. Any
 * other code posts a code-0 runnable to the shape editor, so the update runs on that view's next
 * message-loop turn rather than immediately.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

public final class VideoPreviewRunnable implements Runnable {
	public final int action;
	public final VideoPreviewFragment fragment;

	public VideoPreviewRunnable(VideoPreviewFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		switch (action) {
		case 0:
			this.fragment.updateAnnotationsPosition();
			break;
		default:
			VideoPreviewFragment fragment = this.fragment;
			fragment.shapeEditor.post(new VideoPreviewRunnable(fragment, 0));
		}
	}
}
