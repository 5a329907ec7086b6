/*
 * Headless fragment that keeps a Bundle across configuration changes, because setRetainInstance
 * keeps the same instance. getOrAdd looks the fragment up by a fixed tag and adds a new one only
 * when none is registered.
 */
package com.galvano.core.views;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

public class SavedInstanceFragment extends Fragment {

    public Bundle savedState = null;

    public SavedInstanceFragment() {
        this.setRetainInstance(true);
    }

    public static final SavedInstanceFragment getOrAdd(FragmentManager fragmentManager){
        SavedInstanceFragment fragment = (SavedInstanceFragment)fragmentManager.findFragmentByTag("SavedInstanceFragment");
        if(fragment==null){
            fragment = new SavedInstanceFragment();
            // commit() is executed later, so the new fragment is returned before the transaction
            // has actually run.
            fragmentManager.beginTransaction().add(fragment,"SavedInstanceFragment").commit();
        }
        return fragment;
    }
}
