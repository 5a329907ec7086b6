/*
 * Process-wide singleton that holds the upload videos in memory and keeps the upload tab's list in
 * step with them. loadUploadVideos fills the cache once from the team's shared preferences, where
 * each entry holds one video as JSON. It then links every video to this manager and reattaches it
 * to its task. refreshVideoItem reloads that list and chooses between redrawing one row, removing
 * one row, or replacing the adapter's content; it does nothing unless uploadTabFragment is set and
 * active.
 */
package com.galvano.spoch.utils.upload;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvano.spoch.applications.singletons.UploadSessionManager;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.screens.fragment.notification.uploadtab.UploadNotificationAdapter;
import com.galvano.spoch.screens.fragment.notification.uploadtab.UploadTabFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoUploadManager implements UploadVideo.OnNeedUpdateListener {

    /**
     * Cache shared by every call to loadUploadVideos. Storage is read only while it is empty, so a
     * later call with another teamId returns the videos already cached.
     */
    public final ArrayList uploadVideos = new ArrayList();
    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile VideoUploadManager instance;
    public UploadTabFragment uploadTabFragment;

    private VideoUploadManager() {
    }

    public static VideoUploadManager getInstance() {
        if (instance == null) {
            synchronized (VideoUploadManager.class) {
                if (instance == null) {
                    instance = new VideoUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new list holding the cached videos in cache order. parseTags and task attachment
     * run on every video at each call, not only right after a load.
     */
    public final ArrayList loadUploadVideos(String teamId) {
        ArrayList currentVideos = new ArrayList();
        if (uploadVideos.size() == 0) {
            UploadVideo[] storedVideos;
            // Synchronizes on the UploadSessionManager singleton so this read does not overlap
            // other code that locks that same object.
            synchronized (UploadSessionManager.getInstance()) {
                // stored uploads are kept as JSON in the shared preferences named after the team
                Context context = SpochApplication.getInstance();
                SharedPreferences sharedPreferences = context.getSharedPreferences(teamId, Context.MODE_PRIVATE);
                if (sharedPreferences == null) {
                    throw new NullPointerException("SharedPreference named " + teamId + " can not be null !");
                }
                ArrayList<UploadVideo> storedList = new ArrayList<>();
                Map<String, ?> all = sharedPreferences.getAll();
                Type uploadVideoType = new TypeToken<UploadVideo>() {
                }.getType();
                if (all != null) {
                    for (Map.Entry<String, ?> entry : all.entrySet()) {
                        Object value = entry.getValue();
                        // Null values and JSON that Gson turns into null are skipped; a value that
                        // is not a String fails the cast.
                        if (value != null) {
                            UploadVideo video = new Gson().fromJson((String) value, uploadVideoType);
                            if (video != null) {
                                storedList.add(video);
                            }
                        }
                    }
                }
                storedVideos = storedList.toArray(new UploadVideo[0]);
            }
            // The order comes from the map's iteration in getAll, which SharedPreferences does not
            // guarantee.
            uploadVideos.addAll(Arrays.asList(storedVideos));
        }
        for (Object item : uploadVideos) {
            UploadVideo video = (UploadVideo) item;
            video.videoUploadManager = this;
            video.parseTags();
            video.getTask().attach(video);

            currentVideos.add(video);
        }
        return currentVideos;
    }

    /**
     * Passes the video to saveOrUpdateUploadVideo and leaves uploadVideos unchanged.
     */
    public final void deleteVideo(UploadVideo upload) {
        UploadSessionManager.getInstance().saveOrUpdateUploadVideo(upload);
    }

    public final void refreshVideoItem(UploadVideo upload) {
        if (uploadTabFragment == null || !uploadTabFragment.isActive()) {
            return;
        }
        String teamId = uploadTabFragment.selectedTeamManager.getTeamResource().getId();
        ArrayList currentVideos = VideoUploadManager.getInstance().loadUploadVideos(teamId);
        // Example: if the adapter shows the upload and the reloaded list still holds it, only that
        // row is redrawn, with the upload as payload.
        if (uploadTabFragment.adapter.getUploads().contains(upload)) {
            if (currentVideos.contains(upload)) {
                int cvi = uploadTabFragment.adapter.getUploads().indexOf(upload);
                uploadTabFragment.adapter.notifyItemChanged(cvi, upload);
            } else {
                CopyOnWriteArrayList uploads = uploadTabFragment.adapter.uploadsManager.getUploads();
                if (uploads.contains(upload)) {
                    int ai = uploads.indexOf(upload);
                    uploads.remove(ai);

                    // If the removal empties the list, the whole data set is redrawn instead of
                    // one removed row.
                    if (uploads.size() > 0) {
                        uploadTabFragment.adapter.notifyItemRemoved(ai);
                    } else {
                        UploadNotificationAdapter adapter = uploadTabFragment.adapter;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // the adapter shows the videos in reverse order
            ArrayList reversedVideos = new ArrayList(currentVideos);
            Collections.reverse(reversedVideos);
            // cancelUploads is called before the reversed videos are appended. For cached A, B, C,
            // the adapter's list gains C, B, A.
            uploadTabFragment.adapter.uploadsManager.cancelUploads();
            uploadTabFragment.adapter.uploadsManager.getUploads().addAll(reversedVideos);
            uploadTabFragment.adapter.notifyDataSetChanged();
        }
    }

    public interface OnUpdateListener {
    }
}
