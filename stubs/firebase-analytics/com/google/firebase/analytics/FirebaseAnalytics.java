// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the served SDK's
// measurement service never answers on the JVM (getAppInstanceId's task never completes, which
// holds up the app's start). The app only reports events; this stand-in keeps them in memory and
// sends nothing. Only the members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String VIEW_ITEM = "view_item";
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }

    private static FirebaseAnalytics instance;

    /** The events logged since the process started, as (name, parameters). */
    public final List<Object[]> loggedEvents = new ArrayList<>();
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Object[]{name, params});
    }

    public void setUserId(String id) {
        userId = id;
    }

    /** No measurement service runs here, so there is no app instance id. */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(null);
    }
}
