/*
 * Applies a successful tag move to the presenter's local groupInfos, so the list shows the move
 * without reloading, and then reports one result to SelectGroupForTagDialog. It removes the tag
 * from its old group, gives it the new group's name, appends it to the new group and updates the
 * adapter item's group key. A failure reports true, which makes the dialog dismiss without waiting
 * for the other tags.
 */
package com.galvano.spoch.screens.dialog.optiongrouptag;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem;
import com.galvano.spoch.models.tags.application.GroupTagInfos;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.tags.refactor.GroupTag;

import java.util.Iterator;
import java.util.List;

class TagGroupMoveResultHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final GroupTagSelectPresenter presenter;

    public final GroupTagInfos targetGroup;

    public final TagAdapterItem item;

    public TagGroupMoveResultHandler(GroupTagSelectPresenter groupTagSelectPresenter, TagAdapterItem tagAdapterItem, GroupTagInfos groupTagInfos) {
        this.presenter = groupTagSelectPresenter;
        this.item = tagAdapterItem;
        this.targetGroup = groupTagInfos;
    }

    @Override
    public Void onNext(Void value) {
        return null;
    }

    @Override
    public Void onSuccess() {
        // If the view is gone or detached, nothing is changed: neither groupInfos nor the item's
        // key.
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            GroupTag groupTag;
            String oldGroup = this.item.groupKey;
            String newGroup = this.targetGroup.key;
            String tagString = this.item.item.toString();
            TagInfoT<GroupTag> foundTagT = null;
            // only the first group with the old key is searched
            for (GroupTagInfos groupT : (List<GroupTagInfos>) this.presenter.groupInfos) {
                if (groupT.key.equals(oldGroup)) {
                    for (Iterator<TagInfoT<GroupTag>> tagIterator = groupT.getItems().iterator(); tagIterator.hasNext(); ) {
                        TagInfoT<GroupTag> tagT = tagIterator.next();
                        // Tags are matched by their string form, the same string sent in the
                        // request. Only the first match is removed, and removing through the
                        // iterator avoids a ConcurrentModificationException.
                        if (tagT.getTag().toString().equals(tagString)) {
                            foundTagT = tagT;
                            tagIterator.remove();
                            break;
                        }
                    }
                    break;
                }
            }
            // If the tag was not found in the old group, nothing is added, but the item key update
            // and the result report below still run.
            if (foundTagT != null) {
                for (GroupTagInfos groupT : (List<GroupTagInfos>) this.presenter.groupInfos) {
                    if (groupT.key.equals(newGroup)) {
                        groupTag = foundTagT.getTag();
                        // The moved tag takes the target group's name so that its label follows
                        // the move.
                        groupTag.setGroupName(groupT.groupName);
                        groupT.getItems().add(foundTagT);
                        break;
                    }
                }
            }
            // After this update a later move of the same item starts from the new group, and
            // picking this group again needs no request.
            this.item.groupKey = this.targetGroup.key;
            // false counts as one finished tag toward the dialog's total.
            this.presenter.view.onTagUpdateResult(false);
        }
        return null;
    }

    @Override
    public Void onError(RetrofitException error) {
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            // true makes the dialog dismiss at once, whatever its count.
            this.presenter.view.onTagUpdateResult(true);
        }
        return null;
    }
}
