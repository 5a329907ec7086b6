/*
 * Holds the view and the pending request subscription, which the listener, subscriber and activity
 * set and clear directly.
 */
package com.galvano.sso.screens.activity.changepassword;

import rx.Subscription;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter {
    public ChangePasswordContract.View view;
    public Subscription subscription;

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        this.view = view;
    }
}
