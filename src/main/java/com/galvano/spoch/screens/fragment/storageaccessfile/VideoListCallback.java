package com.galvano.spoch.screens.fragment.storageaccessfile;

import java.util.ArrayList;

/**
 * Told whenever the list of picked videos changes (added, removed, moved); it receives the list as
 * it now stands.
 */
public interface VideoListCallback {
    void onVideosChanged(ArrayList videos);
}
