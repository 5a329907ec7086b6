/*
 * Holds the RelativeLayout root of the room member dialog, and getRoot returns it with that
 * narrower type. The private constructor also receives an EditText, a LinearLayout, a nested
 * RelativeLayout, a NestedScrollView, a RecyclerView and two TextViews, and stores none of them.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogRoomMemberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;


    private LayoutDialogRoomMemberBinding(@NonNull RelativeLayout rootView, @NonNull EditText channelTextView, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull NestedScrollView scrollboxinvite, @NonNull RecyclerView memberList, @NonNull TextView menuTile, @NonNull TextView menuButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
