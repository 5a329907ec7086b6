/*
 * Reports the tag-list setup to TagsDataLoader: an error counts as failure, and success either
 * reports directly or, when the loader has organization data pending, continues with organization
 * setup.
 */
package com.galvano.spoch.utils;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;

class TagsDataLoaderTagListHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final TeamResource resource;
    public final TagsDataLoader loader;

    public TagsDataLoaderTagListHandler(TagsDataLoader loader, TeamResource resource) {
        this.loader = loader;
        this.resource = resource;
    }

    /**
     * The tag list delivers no items; only completion matters.
     */
    public final Void onNext(Void unused) {
        return null;
    }

    public final Void onError(RetrofitException exception) {
        TagsDataLoader.notifyLoadResult(this.loader, false);
        return null;
    }

    public final Void onSuccess() {
        if (this.loader.organizationPending) {
            // This path does not notify the loader itself, and it uses the team captured when
            // loadData ran, even if the selection has changed since.
            this.loader.teamTagList.setUpOrganizationData(this.resource.getId(), new TagsDataLoaderOrganizationHandler(this.loader));
        } else {
            TagsDataLoader.notifyLoadResult(this.loader, true);
        }
        return null;
    }
}
