/*
 * Receives the team-members request for TagsDataLoader: keeps the last group from onNext, and on
 * completion converts it to member data, stores that on the loader and reports success.
 */
package com.galvano.spoch.utils;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;

class TagsDataLoaderMembersHandler implements NetworkResultHandler<Void, RoleMemberGroup, RetrofitException> {
    public RoleMemberGroup roleMemberGroup;
    public final TagsDataLoader loader;

    public TagsDataLoaderMembersHandler(TagsDataLoader loader) {
        this.loader = loader;
    }

    public final Void onNext(RoleMemberGroup roleMemberGroup) {
        this.roleMemberGroup = roleMemberGroup;
        return null;
    }

    public final Void onError(RetrofitException exception) {
        TagsDataLoader.notifyLoadResult(this.loader, false);
        return null;
    }

    public final Void onSuccess() {
        // Expects onNext to have delivered a group first; the member data is stored before
        // notifying so the listener receives it.
        final var memberData = this.roleMemberGroup.toMemberData(false);
        this.loader.memberData = memberData;
        TagsDataLoader.notifyLoadResult(this.loader, true);
        return null;
    }
}
