/*
 * Full-screen dialog that lists users with a search box. newInstance stores the user list model
 * and the title resource id in the fragment arguments. onCreateView binds the views, creates the
 * presenter and adapter, and hands the arguments to the presenter. Its showUsers callback fills
 * the adapter, sets the title and shows every user. Each later edit to the search box re-filters
 * the adapter with the whole current text.
 */
package com.galvano.spoch.screens.dialog.videostatuserlist;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvano.spoch.R;

import base.BaseDialogFragment;
import model.StatUserListModel;

public class VideoStatUserListDialog extends BaseDialogFragment implements VideoStatUserListView, TextWatcher {
    private VideoStatUserListPresenter presenter;
    private VideoStatUserListAdapter adapter;
    @BindView(R.id.recycler_user_unread) RecyclerView mRecyclerUser;
    @BindView(R.id.textview_title) TextView mTextTitle;
    @BindView(R.id.edittext_unreaduser_search) EditText mTextSearch;

    /**
     * The model and title id travel in the arguments bundle, so they are still available when the
     * fragment is recreated from saved state.
     */
    public static VideoStatUserListDialog newInstance(StatUserListModel statUserListModel, int titleResId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_stat_user_list_model", statUserListModel);
        bundle.putSerializable("extra_stat_user_list_title_resource_id", titleResId);
        VideoStatUserListDialog dialog = new VideoStatUserListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void showUsers(StatUserListModel statUserListModel, int titleResId) {
        adapter.setStatUsers(statUserListModel);
        // The title resource is resolved to a string first, and the model then formats it.
        String titleWithCount = statUserListModel.formatTitle(mContext.get().getString(titleResId));
        mTextTitle.setText(titleWithCount);
        // An empty query copies all users into the shown list and refreshes it; setStatUsers alone
        // does not update the view.
        adapter.filterUsers("");
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void setPresenter(VideoStatUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.textview_unread_back)
    public void back(View v) {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUpAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_unread_user_dialog, container, false);
        ButterKnife.bind(this, v);
        setPresenter(new VideoStatUserListPresenterImpl(this));

        //Set up recyclerview
        mRecyclerUser.setLayoutManager(new LinearLayoutManager(mContext.get()));
        // The adapter is created and attached before loadArguments, so a showUsers call made from
        // there finds it.
        adapter = new VideoStatUserListAdapter(mContext.get());
        mRecyclerUser.setAdapter(adapter);
        presenter.loadArguments(getArguments());
        mTextSearch.addTextChangedListener(this);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null when the fragment is not shown as a dialog. Otherwise the
        // window, which exists by onStart, is stretched to fill the screen both ways.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering uses the whole field text each time, so deleting characters widens the list
        // again.
        adapter.filterUsers(mTextSearch.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
