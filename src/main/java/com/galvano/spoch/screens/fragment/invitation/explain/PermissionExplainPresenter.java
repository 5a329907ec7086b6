package com.galvano.spoch.screens.fragment.invitation.explain;

/**
 * Holds the view only until stop. start does nothing yet.
 */
public class PermissionExplainPresenter implements PermissionExplainContract.Presenter {

    private PermissionExplainContract.View view;

    public PermissionExplainPresenter(PermissionExplainContract.View view) {
        this.view = view;
    }

    @Override
    public void stop() {
        // After this the view is null, so any later use must check it first.
        view = null;
    }

    @Override
    public void start() {
    }
}
