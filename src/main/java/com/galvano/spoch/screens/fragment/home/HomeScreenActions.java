/*
 * Implements a Kotlin no-argument callback that closes the host activity's menu and then shows the
 * news feed sheet in the home fragment's child fragment manager.
 */
package com.galvano.spoch.screens.fragment.home;

import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedFragment;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeScreenActions implements Function0 {

    public final HomeFragment home;

    public HomeScreenActions(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final Object invoke() {
        // Requires the fragment to be attached to a UserCentralActivity; otherwise requireActivity
        // or the cast throws.
        UserCentralActivity activity = (UserCentralActivity) home.requireActivity();
        NewsFeedFragment newsFeedFragment = new NewsFeedFragment();
        activity.closeMenu();
        newsFeedFragment.show(home.getChildFragmentManager(), "NewsFeedFragment");
        // Returning Unit satisfies the Kotlin function type; the result is not used.
        return Unit.INSTANCE;
    }
}
