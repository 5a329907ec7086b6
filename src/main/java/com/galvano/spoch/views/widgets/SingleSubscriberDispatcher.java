package com.galvano.spoch.views.widgets;

import com.galvano.spoch.utils.MyFunction;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Single subscription source: either delivers the controller's rows or emits the
 * result of a function, chosen by kind.
 */
public final class SingleSubscriberDispatcher implements Single.OnSubscribe {

    public final int kind;
    public final Object target;

    public SingleSubscriberDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 lets the controller deliver rows to the subscriber. Any other kind applies target, a
     * MyFunction, to null and emits the result as success. Exceptions are not caught here.
     */
    @Override
    final public void call(Object subscriber) {
        switch (kind) {
            case 0:
                ListAnnotationsController.deliverListRowItems((ListAnnotationsController) target, (SingleSubscriber) subscriber);
                return;
            default:
                ((SingleSubscriber) subscriber).onSuccess(((MyFunction) target).apply(null));
        }
    }
}
