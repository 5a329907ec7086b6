/*
 * A tag group with a fixed id and title that collects search results from other tag groups.
 */
package com.galvano.spoch.models.adapter.grouptag;

import java.util.List;

public class FilterTagsInGroupAdapterItem extends TagsInGroupAdapterItem
{
    public static final String FILTER_GROUP_ID = "FILTER_GROUP_ID";
    public static final String FILTER_GROUP_NAME = "Filter Group Name";
    public FilterTagsInGroupAdapterItem(List<TagAdapterItem> tags)
    {
        super(FILTER_GROUP_ID, FILTER_GROUP_NAME, tags);
    }

    /**
     * Each incoming tag is rewrapped under the filter group key before the duplicate check,
     * because TagAdapterItem.equals rejects items whose group keys differ. As a result, the same
     * tag arriving from two groups is added only once.
     */
    public void addResult(TagsInGroupAdapterItem result)
    {
        for(TagAdapterItem item : result.getItems())
        {
            FilterTagAdapterItem filterTagAdapterItem = new FilterTagAdapterItem(item, FILTER_GROUP_ID, FILTER_GROUP_NAME);

            if(!getItems().contains(filterTagAdapterItem))
                getItems().add(filterTagAdapterItem);
        }
    }
}
