/*
 * Shows a mostly static screen with a back action, padding the content on layouts where a boolean
 * resource is true. onCreateView inflates the layout, binds views through ButterKnife and builds a
 * PermissionExplainPresenter. onViewCreated then starts the presenter and onDestroy stops it;
 * stopping only clears the presenter's reference to this fragment. The action bar is hidden on
 * every resume and shown again on every stop.
 */
package com.galvano.spoch.screens.fragment.invitation.explain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;
import com.galvano.spoch.R;

public class PermissionExplainFragment extends AppAbstractFragment implements PermissionExplainContract.View {

    private PermissionExplainContract.Presenter presenter;

    @BindView(R.id.layout_content_0307)
    View mLayoutContent;

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity, since getActivity returns null
        // after detach.
        return getActivity() != null;
    }

    @OnClick(R.id.tv_room)
    public void moveBack() {
        // The generated binding routes tv_room clicks here; the null check makes a click that
        // arrives after detach do nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        android.view.View view = inflater.inflate(2131558590, container, false);
        // ButterKnife.bind builds PermissionExplainFragment_ViewBinding, which fills
        // mLayoutContent and wires the back click, so it has to follow the inflate.
        ButterKnife.bind(this, view);
        // The presenter is set here so that it exists before onViewCreated calls start and
        // onDestroy calls stop.
        setPresenter(new PermissionExplainPresenter(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with showActionBar in onStop, so keep both calls in step.
        UserCentralActivityActionBarHelper.hideActionBar(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserCentralActivityActionBarHelper.showActionBar(this);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();

        // Wider layouts get side padding of a tenth of the screen width
        if (getResources().getBoolean(2131034114)) {
            // The cast truncates: a width of 1080 gives 108, so padding is 108 left and right, 54
            // on top by integer division, and 0 at the bottom.
            int padding = (int) (getResources().getDisplayMetrics().widthPixels * 0.1);
            mLayoutContent.setPadding(padding, padding / 2, padding, 0);
        }
    }

    public void setPresenter(PermissionExplainContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
