/*
 * An expandable-list child view holder that carries an RxJava subscription. unsubscribe() cancels
 * it and does nothing when none is set or it is already unsubscribed.
 */
package com.galvano.spoch.models.adapter;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import rx.Subscription;

public class DisposableChildViewHolder extends ChildViewHolder
{

    public DisposableChildViewHolder(View itemView)
    {
        super(itemView);
    }

    public Subscription subscription;

    public void unsubscribe()
    {
        if(subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
