/*
 * Keeps the root LinearLayout of a thread header layout and exposes one divider view as a public
 * field; getRoot returns the root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.views.DownloadingView;

public final class LayoutFragmentThreadHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the dividerView2 parameter; nothing else assigns it.
     */
    public final View dividerView;

    /**
     * Takes every header view, including a CircleImageView, a ComposeView, a DownloadingView and a
     * nested LthreadDetailsDrawCountLayoutBinding passed as subscribersCountLayout. It keeps only
     * rootView and dividerView, so the rest cannot be reached through this object.
     */
    private LayoutFragmentThreadHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView hostAvatar, @NonNull ImageButton btnFullscreen, @NonNull ImageView btnReply, @NonNull ImageView btnAnswer, @NonNull ComposeView replyView, @NonNull LinearLayout actionsLayout, @NonNull LinearLayout previewLayout, @NonNull View dividerView2, @NonNull LinearLayout userInput, @NonNull ConstraintLayout threadDetailsLayoutThread, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout threadDetailsBody, @NonNull TextView tvUserThreadFull, @NonNull TextView hostTitle, @NonNull TextView hostDate, @NonNull TextView recipientPermission, @NonNull TextView userResponsePermission, @NonNull DownloadingView threadDetailsBodyDownloader, @NonNull TextView audioWaveformView, @NonNull TextView audioSeekbar, @NonNull LthreadDetailsDrawCountLayoutBinding subscribersCountLayout, @NonNull Button downloadButton) {
        this.rootView = rootView;
        this.dividerView = dividerView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
