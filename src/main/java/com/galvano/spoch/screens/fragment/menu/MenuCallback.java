/*
 * One callback object serves as an RxJava Action1 and as a fragment result listener, and its index
 * chooses which target type and branch it serves.
 */
package com.galvano.spoch.screens.fragment.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary;
import com.galvano.spoch.main.domain.newsFeed.NewsState;
import com.galvano.spoch.models.members.User;

import rx.functions.Action1;

public final class MenuCallback implements Action1, FragmentResultListener {

    /**
     * Index 0 expects a MenuFragment target and User values; any other index expects a
     * MenuPresenter target and NewsState values, or the casts fail.
     */
    public final int index;
    public final Object target;

    public MenuCallback(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    // index 0: MenuFragmentのユーザー情報を更新、それ以外: MenuPresenterの新着件数を更新
    @Override
    public void call(Object value) {
        switch (index) {
            case 0: {
                MenuFragment f = ((MenuFragment) target);
                User user = (User) value;
                // bindUserProfile re-reads the profile from the session and does not use the
                // emitted value.
                f.bindUserProfile();
            }
            break;
            default: {
                MenuPresenter p = ((MenuPresenter) target);
                NewsState state = (NewsState) value;
                NewsSummary newsSummary = state.getNewsSummary();

                // A state without a summary leaves the badge unchanged.
                if (newsSummary != null) {
                    p.view.setBadgeCount(newsSummary.getNewCount());
                }
            }
            break;
        }
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // Casts target to MenuFragment whatever the index, so only index-0 callbacks work as
        // result listeners; request keys other than the one below are ignored.
        Fragment fragment = (MenuFragment) target;
        if (requestKey.equals("TAG_MANAGEMENT_DIALOG_RESULTS")) {
            fragment.requireActivity().setRequestedOrientation(fragment.requireActivity().getRequestedOrientation());
        }
    }
}
