package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.threads.UserDrawerCollection;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Wraps a UserDrawerCollection as a stats user list; Gson writes it under the key "model".
 */
public class ThreadActivityUserDrawerCollectionAdapter implements ThreadActivityStatsUserListModel {
    @SerializedName("model")
    protected UserDrawerCollection model;

    public ThreadActivityUserDrawerCollectionAdapter(UserDrawerCollection model) {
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
                        item.getUser().getPicture() != null ? item.getUser().getPicture().getUrl() : null, item.getDrawDate()))
                .collect(Collectors.toList());
    }

    @Override
    public final Boolean isUserDetailRedacted() {
        return model.getUserDetailRedacted();
    }

    @Override
    public final String formatSummary(String message) {
        // Draw count comes first, then the total; e.g. "%d of %d" gives "3 of 10".
        return String.format(message, model.getTotalDraws(), model.getTotal());
    }
}
