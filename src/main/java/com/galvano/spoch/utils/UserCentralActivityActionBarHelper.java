/*
 * Both methods look up the fragment's host activity and act only when it is a UserCentralActivity
 * with a support action bar. A detached fragment (its null activity fails instanceof), any other
 * host or a missing bar leaves the bar unchanged without throwing.
 */
package com.galvano.spoch.utils;

import androidx.fragment.app.FragmentActivity;

import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;

/**
 * Provides two static methods for hiding and showing the action bar of
 * {@link UserCentralActivity} from one of its fragments.
 */

public class UserCentralActivityActionBarHelper
{

    /**
     * hideActionBar and showActionBar differ only in their final call, so a change to the lookup
     * must be made in both.
     */
    public static void hideActionBar(AppAbstractFragment appAbstractFragment)
    {
        FragmentActivity theActivity = appAbstractFragment.getActivity();
        if (theActivity instanceof UserCentralActivity)
        {
            androidx.appcompat.app.ActionBar theActionBar = ((UserCentralActivity) theActivity).getSupportActionBar();
            if (theActionBar != null)
            {
                theActionBar.hide();
            }
        }
    }

    public static void showActionBar(AppAbstractFragment appAbstractFragment)
    {
        FragmentActivity theActivity = appAbstractFragment.getActivity();
        if (theActivity instanceof UserCentralActivity)
        {
            androidx.appcompat.app.ActionBar theActionBar = ((UserCentralActivity) theActivity).getSupportActionBar();
            if (theActionBar != null)
            {
                theActionBar.show();
            }
        }
    }
}
