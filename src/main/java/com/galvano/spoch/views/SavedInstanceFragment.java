/*
 * A framework Fragment that asks to be retained across activity recreation by calling
 * setRetainInstance from its constructor.
 */
package com.galvano.spoch.views;

import android.app.Fragment;

public class SavedInstanceFragment extends Fragment {

    public SavedInstanceFragment() {
        setRetainInstance(true);
    }

}
