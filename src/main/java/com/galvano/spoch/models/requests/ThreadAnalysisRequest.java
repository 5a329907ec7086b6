/*
 * Request body for a thread analysis query that holds thread ids, tag types to include, a list of
 * coinciding-tag filters and a flag for including threads. Callers pass ThreadAnalysisFilter
 * objects to setConicidesWithTags, which converts them into the flat nested
 * ThreadAnalysisFilterRequest form that is serialized. The getters return the live lists, so any
 * change made through them alters the request itself.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.analysis.filter.ThreadAnalysisFilter;
import com.galvano.spoch.models.analysis.filter.ThreadAnalysisGroupTagFilter;
import com.galvano.spoch.models.analysis.filter.ThreadAnalysisTeamFilter;
import com.galvano.spoch.models.analysis.filter.ThreadAnalysisUserFilter;

import java.util.ArrayList;
import java.util.List;

public class ThreadAnalysisRequest extends BaseModel {
    @SerializedName("threadIds")
    private List<String> threadIds = new ArrayList<>();

    @SerializedName("includeTagTypes")
    private List<String> includeTagTypes = new ArrayList<>();

    @SerializedName("conicidesWithTags")
    private List<ThreadAnalysisFilterRequest> conicidesWithTags = new ArrayList<>();

    @SerializedName("includeThreads")
    private boolean includeThreads = false;

    /**
     * Builds one flat request for each filter, keeping the input order. The type is always copied,
     * and the filter's subclass decides which other fields get filled: a group tag filter fills
     * groupName and text, a user filter fills userId from its user, and a team filter fills teamId
     * and teamName. Any other filter keeps only its type, with the remaining fields left null. A
     * null list throws a NullPointerException in the loop.
     */
    private List<ThreadAnalysisFilterRequest> getListFilterRequest(List<ThreadAnalysisFilter> threadAnalysisFilters) {
        List<ThreadAnalysisFilterRequest> threadAnalysisFilterRequests = new ArrayList<>();
        for (ThreadAnalysisFilter filter: threadAnalysisFilters) {
            ThreadAnalysisFilterRequest request = new ThreadAnalysisFilterRequest();
            request.type = filter.getType();
            if (filter instanceof ThreadAnalysisGroupTagFilter) {
                request.groupName = ((ThreadAnalysisGroupTagFilter) filter).getGroupName();
                request.text = ((ThreadAnalysisGroupTagFilter) filter).getText();
            } else if (filter instanceof ThreadAnalysisUserFilter) {
                request.userId = ((ThreadAnalysisUserFilter) filter).getUser().getId();
            } else if (filter instanceof ThreadAnalysisTeamFilter) {
                request.teamId = ((ThreadAnalysisTeamFilter) filter).getTeamId();
                request.teamName = ((ThreadAnalysisTeamFilter) filter).getTeamName();
            }
            threadAnalysisFilterRequests.add(request);
        }
        return threadAnalysisFilterRequests;
    }

    public List<ThreadAnalysisFilterRequest> getConicidesWithTags() { return conicidesWithTags; }

    public List<String> getIncludeTagTypes() {
        return includeTagTypes;
    }

    public List<String> getThreadIds() {
        return threadIds;
    }

    public boolean isIncludeThreads() {
        return includeThreads;
    }

    /**
     * Clears and refills the existing list instead of replacing it, so a list obtained earlier
     * from getConicidesWithTags sees the new contents.
     */
    public void setConicidesWithTags(List<ThreadAnalysisFilter> threadAnalysisFilters) {
        this.conicidesWithTags.clear();
        this.conicidesWithTags.addAll(this.getListFilterRequest(threadAnalysisFilters));
    }

    /**
     * Unlike setConicidesWithTags, this replaces the list reference, so the caller's own list
     * object is the one that gets serialized.
     */
    public void setIncludeTagTypes(List<String> includeTagTypes) {
        this.includeTagTypes = includeTagTypes;
    }

    public void setIncludeThreads(boolean includeThreads) {
        this.includeThreads = includeThreads;
    }

    public void setThreadIds(List<String> threadIds) {
        this.threadIds = threadIds;
    }

    private class ThreadAnalysisFilterRequest {
        ThreadAnalysisFilterRequest() {

        }

        @SerializedName("type")
        String type;

        @SerializedName("userId")
        private String userId;

        @SerializedName("groupName")
        private String groupName;

        @SerializedName("text")
        private String text;

        @SerializedName("teamId")
        private String teamId;

        @SerializedName("teamName")
        private String teamName;
    }
}
