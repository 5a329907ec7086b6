package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.threads.UserTaggedCollection;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Wraps a UserTaggedCollection as a stats user list; Gson writes it under the key "model".
 */
public class ThreadActivityUserTaggedCollectionAdapter implements ThreadActivityStatsUserListModel {
    @SerializedName("model")
    protected UserTaggedCollection model;

    public ThreadActivityUserTaggedCollectionAdapter(UserTaggedCollection model) {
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
                        item.getUser().getPicture() != null ? item.getUser().getPicture().getUrl() : null, item.getTagDate()))
                .collect(Collectors.toList());
    }

    @Override
    public final Boolean isUserDetailRedacted() {
        return model.getUserDetailRedacted();
    }

    @Override
    public final String formatSummary(String message) {
        // Tag count comes first, then the total; e.g. "%d of %d" gives "3 of 10".
        return String.format(message, model.getTotalTags(), model.getTotal());
    }
}
