/*
 * Sends the outcome of a tag load's organization-data step back to its TagsDataLoader. An error
 * counts as a failed result and completion counts as a successful one, both through
 * notifyLoadResult.
 */
package com.galvano.spoch.utils;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;

/**
 * Completes the organization data step; either outcome is reported to the loader.
 */
class TagsDataLoaderOrganizationHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final TagsDataLoader loader;

    public TagsDataLoaderOrganizationHandler(TagsDataLoader loader) {
        this.loader = loader;
    }

    /**
     * This step delivers no value; only its completion or error is acted on.
     */
    public final Void onNext(Void unused) {
        return null;
    }

    public final Void onError(RetrofitException exception) {
        TagsDataLoader.notifyLoadResult(this.loader, false);
        return null;
    }

    public final Void onSuccess() {
        TagsDataLoader.notifyLoadResult(this.loader, true);
        return null;
    }
}
