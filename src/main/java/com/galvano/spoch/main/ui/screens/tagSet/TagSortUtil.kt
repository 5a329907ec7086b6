/*
 * Applies a stored ordering, a list of `GroupTagInfos`, to adapter items by matching groups on
 * `groupId` against `groupName` and tags on text against name. Matched items get their sort index
 * overwritten in place. Unmatched items keep whatever index they had. With a null order, nothing
 * is changed and the items are only sorted by their current indices.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.tags.application.GroupTagInfos

fun applyGroupOrder(
    groups: ArrayList<TagsInGroupAdapterItem>,
    order: List<GroupTagInfos>?
): List<TagsInGroupAdapterItem> {
    if (groups.isNotEmpty()) {
        for (group in groups) {
            if (order != null) {
                for (info in order) {
                    // A group takes its index from the first matching info only, because of the
                    // `break` after the match.
                    if (group.groupId == info.groupName) {
                        group.groupSortIndex = info.sortIndex
                        val infoItems = info.items
                        val tagsInGroup = group.items
                        for (g in tagsInGroup) {
                            for (i in infoItems) {
                                // The first info item with a matching name wins. For example, two
                                // entries named "a" with indices 3 and 7 give the tag index 3.
                                if (i.tag.name == g.item.tag.text) {
                                    g.tagSortIndex = i.tag.sortIndex
                                    break
                                }
                            }
                        }
                        // `sortedBy` is stable, so tags with equal indices keep their relative
                        // order.
                        val updated = tagsInGroup.sortedBy { g -> g.tagSortIndex }
                        // The list is refilled in place, so anyone already holding this group's
                        // `items` sees the new order.
                        group.items.clear()
                        group.items.addAll(updated)
                        break
                    }
                }
            }
        }
    }
    // Returns a new list. The `groups` argument keeps its order, though its elements' indices and
    // items were changed.
    return groups.sortedBy { it.groupSortIndex }
}

fun applyDefaultGroupOrder(
    tags: ArrayList<TagAdapterItem>,
    order: List<GroupTagInfos>?
): List<TagAdapterItem> {
    // Only the group named "default" is consulted. If it is absent or `order` is null, no index
    // changes.
    val tagItems = order?.firstOrNull { it.groupName == "default" }?.items
    // take each tag's sort index from the default group
    for (tag in tags) {
        // There is no `break`, so if several entries share a name the last one wins. For example,
        // indices 3 then 7 leave the tag at 7.
        tagItems?.forEach {
            if (tag.item.tag.text == it.tag.name) {
                tag.tagSortIndex = it.tag.sortIndex
            }
        }
    }
    return tags.sortedBy { it.tagSortIndex }
}
