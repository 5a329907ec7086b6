/*
 * Sits between a user request and another NetworkResultHandler: each user only updates the
 * TagInfoProvider under the one fixed key, so the last user received wins, while errors and
 * completion pass through.
 */
package com.galvano.spoch.utils;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.members.User;

/**
 * Caches each received user under key and forwards completion and errors to the
 * handler.
 */
class TagInfoUserCacheHandler implements NetworkResultHandler<Void, User, RetrofitException> {
    public final String key;
    public final NetworkResultHandler handler;
    public final TagInfoProvider provider;

    public TagInfoUserCacheHandler(TagInfoProvider provider, NetworkResultHandler handler, String key) {
        this.provider = provider;
        this.handler = handler;
        this.key = key;
    }

    public final Void onNext(User user) {
        // Users are not forwarded to the wrapped handler; only onError and onSuccess reach it.
        this.provider.putUser(this.key, user);
        return null;
    }

    public final Void onError(RetrofitException exception) {
        // handler is used without a null check, so it must be non-null.
        this.handler.onError(exception);
        return null;
    }

    public final Void onSuccess() {
        this.handler.onSuccess();
        return null;
    }
}
