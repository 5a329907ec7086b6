package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.threads.UserViewerCollection;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Wraps a UserViewerCollection as a stats user list; Gson writes it under the key "model".
 */
public class ThreadActivityUserViewerCollectionAdapter implements ThreadActivityStatsUserListModel {
    @SerializedName("model")
    protected UserViewerCollection model;

    public ThreadActivityUserViewerCollectionAdapter(UserViewerCollection model) {
        this.model = model;
    }


    @Override
    public final List<ThreadActivityStatsUserModel> getRows() {
        // A new list is built on every call, and no items gives an empty list.
        return model.getItems()
                .stream()
                // Name and picture of the user; the activity date (empty when the user has not acted)
                // goes in the last field, which the list styles and sorts by.
                .map(item -> new ThreadActivityStatsUserModel(item.getUser().getId(), item.getUser().getName(),
                        item.getUser().getPicture() != null ? item.getUser().getPicture().getUrl() : null, item.getReadDate()))
                .collect(Collectors.toList());
    }

    @Override
    public final Boolean isUserDetailRedacted() {
        // Viewer rows are never reported as redacted.
        return false;
    }

    @Override
    public final String formatSummary(String message) {
        // View count comes first, then the total.
        return String.format(message, model.getTotalViews(), model.getTotal());
    }
}
