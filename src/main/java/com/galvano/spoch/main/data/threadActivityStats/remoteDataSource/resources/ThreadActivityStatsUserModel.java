/*
 * Holds one user row for the thread activity stats list and defines its ordering. Rows with a
 * non-empty avatarUrl sort before rows without one, and within each group rows are ordered by
 * displayName.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources;

import android.text.TextUtils;

public class ThreadActivityStatsUserModel implements Comparable {
    public final String displayName;
    public final String profileUrl;
    public final String avatarUrl;

    public ThreadActivityStatsUserModel(String id, String displayName, String profileUrl, String avatarUrl) {
        this.displayName = displayName;
        this.profileUrl = profileUrl;
        this.avatarUrl = avatarUrl;
    }


    @Override
    public final int compareTo(Object o) {
        ThreadActivityStatsUserModel m = (ThreadActivityStatsUserModel) o;

        int a = TextUtils.isEmpty(this.avatarUrl) ? 1 : 0;
        int b = TextUtils.isEmpty(m.avatarUrl) ? 1 : 0;

        // Example: this has an avatarUrl (a = 0) and m has none (b = 1), giving -1, so this sorts
        // first.
        a -= b;

        // Within the same avatar group, users with a null display name sort after users with one.
        if (a == 0) {
            if (this.displayName == null) return m.displayName == null ? 0 : 1;
            if (m.displayName == null) return -1;
            return this.displayName.compareTo(m.displayName);
        }

        return a;
    }
}
