package com.galvano.spoch.screens.fragment.thread.detail;

/**
 * What ThreadFragment opens: the thread and its room, and the title of the tab to select first
 * (null selects the first tab). newInstance writes them to the fragment bundle under THREAD_ID,
 * ROOM_ID and DEFAULT_TITLE, and onCreateView reads them back from there.
 */
public final class ThreadFragmentArguments {
    public final String threadId;
    public final String roomId;
    public final String defaultTitle;

    public ThreadFragmentArguments(String threadId, String roomId, String defaultTitle) {
        this.threadId = threadId;
        this.roomId = roomId;
        this.defaultTitle = defaultTitle;
    }
}
