package com.galvano.core.views;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

public class SavedInstanceFragment extends Fragment {

    public Bundle savedState = null;

    public SavedInstanceFragment() {
        // Retained across configuration changes, so savedState outlives the recreated activity.
        this.setRetainInstance(true);
    }

    public static final SavedInstanceFragment getOrAdd(FragmentManager fm){
        // The same tag string is used for lookup and add; both must stay equal.
        SavedInstanceFragment f = (SavedInstanceFragment)fm.findFragmentByTag("SavedInstanceFragment");
        if(f==null){
            f = new SavedInstanceFragment();
            fm.beginTransaction().add(f,"SavedInstanceFragment").commit();
        }
        return f;
    }
}
