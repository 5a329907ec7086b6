package com.galvano.spoch.screens.fragment.invitation.explain;

/**
 * Holds the view only until detachView. start does nothing yet.
 */
public class PermissionExplainPresenter implements PermissionExplainContract.Presenter {

    private PermissionExplainContract.View view;

    public PermissionExplainPresenter(PermissionExplainContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After this the view is null, so any later use must check it first.
        view = null;
    }

    @Override
    public void start() {
    }
}
