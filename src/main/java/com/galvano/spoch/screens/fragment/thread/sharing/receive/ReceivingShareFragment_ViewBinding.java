/*
 * Connects ReceivingShareFragment's fields and click handlers to its inflated layout. Every view
 * here is required, so a missing id throws during binding. The team name, save and back views get
 * DebouncingOnClickListeners that call onTeamNameClick, onSaveClick and onGoBack on the fragment.
 * Those three views are also kept in fields so that unbind can detach the listeners, after nulling
 * the fragment's fields; unbind can run only once.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.receive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceivingShareFragment_ViewBinding implements Unbinder {
    private ReceivingShareFragment target;

    /**
     * Kept only so that unbind can detach the click listeners set on these views.
     */
    private View teamNameView;
    private View saveView;
    private View backView;

    @UiThread
    public ReceivingShareFragment_ViewBinding(ReceivingShareFragment target, View source) {
        this.target = target;

        target.mSourceThumbnail = Utils.findRequiredViewAsType(source, R.id.circleimageview_receiving_share_source_thumbnail, "field 'mSourceThumbnail'", CircleImageView.class);
        target.mShareSource = Utils.findRequiredViewAsType(source, R.id.textview_receiving_share_source, "field 'mShareSource'", TextView.class);
        target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.textview_receiving_share_title, "field 'mShareTitle'", TextView.class);
        View view;
        // One lookup serves both the mTeamName field and its click handler, and the description
        // names both, so a missing id reports the field and the method together.
        view = Utils.findRequiredView(source, R.id.textview_receiving_share_team_name, "field 'mTeamName' and method 'onTeamNameClick'");
        target.mTeamName = Utils.castView(view, R.id.textview_receiving_share_team_name, "field 'mTeamName'", TextView.class);
        teamNameView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next loop, so a
        // quick double tap opens the team picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTeamNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_receiving_share_save, "field 'mSaveButton' and method 'onSaveClick'");
        target.mSaveButton = Utils.castView(view, R.id.textview_receiving_share_save, "field 'mSaveButton'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClick();
            }
        });

        target.mCover = Utils.findRequiredViewAsType(source, R.id.imageview_receiving_share_cover, "field 'mCover'", ImageView.class);
        target.mTeamInfor = Utils.findRequiredView(source, R.id.view_receiving_share_team_infor, "field 'mTeamInfor'");
        target.mViewNoPermission = Utils.findRequiredView(source, R.id.view_receiving_share_no_permit, "field 'mViewNoPermission'");
        target.mViewUrlExpired = Utils.findRequiredView(source, R.id.view_receiving_share_expired, "field 'mViewUrlExpired'");
        target.mViewTeamExpired = Utils.findRequiredView(source, R.id.textview_receiving_share_team_expired, "field 'mViewTeamExpired'");
        target.mViewContent = Utils.findRequiredView(source, R.id.view_receiving_share_content, "field 'mViewContent'");

        // The back view only triggers onGoBack; the fragment has no field for it, so no cast is
        // made.
        view = Utils.findRequiredView(source, R.id.textview_receiving_share_back, "method 'onGoBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGoBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // this.target is cleared before any field, so a second unbind finds it null and throws.
        ReceivingShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSourceThumbnail = null;
        target.mShareSource = null;
        target.mShareTitle = null;
        target.mTeamName = null;
        target.mSaveButton = null;
        target.mCover = null;
        target.mTeamInfor = null;
        target.mViewNoPermission = null;
        target.mViewUrlExpired = null;
        target.mViewTeamExpired = null;
        target.mViewContent = null;

        // Removing the listeners stops a click after unbind from reaching the fragment through the
        // target that the listeners captured.
        teamNameView.setOnClickListener(null);
        teamNameView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
