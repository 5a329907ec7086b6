/*
 * Shows a share screen whose content and email body come from a GetSharePresenter, and lets the
 * user email that body, copy it to the clipboard or go back. newInstance puts a room id, a thread
 * id and an annotation flag into the arguments, and getBundle hands the same Bundle back to the
 * presenter. onCreateView binds the views, creates a GetSharePresenterImpl only if setPresenter
 * has not already supplied one, keeps a weak reference to the container's context for clipboard
 * use, and then starts the presenter. The presenter drives the screen back through the view
 * callbacks for content visibility, the loading dialog and errors.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvano.spoch.R;

import java.lang.ref.WeakReference;

import base.BaseFragment;
import utils.EventBus2;

public class GetShareFragment extends BaseFragment implements GetShareView {

    /**
     * The values go into the arguments Bundle rather than constructor fields, so they survive the
     * fragment being recreated and are later returned by getBundle.
     */
    public static GetShareFragment newInstance(String roomId, String threadId, boolean isIncludeAnnotations) {
        GetShareFragment fragment = new GetShareFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ROOM_ID", roomId);
        args.putString("EXTRA_THREAD_ID", threadId);
        args.putBoolean("EXTRA_INCLUDE_ANNOTATIONS", isIncludeAnnotations);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.button_get_share_sendemail)
    Button mBtnSendEmail;
    @BindView(R.id.view_get_share_content)
    View mContentView;

    private GetSharePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_share_video, container, false);
        ButterKnife.bind(this, view);
        // A presenter is created only when none is set, so one passed to setPresenter beforehand
        // is kept; start is called after ButterKnife.bind, so any view callback it makes reaches
        // bound views.
        if (presenter == null) {
            setPresenter(new GetSharePresenterImpl(this));
        }
        // The context is held through a WeakReference and is replaced only when a container
        // exists.
        if (container != null) {
            mContext = new WeakReference<>(container.getContext());
        }
        presenter.start();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This registration is undone by the unregister call in onStop.
        EventBus2.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus2.unregister(this);
    }

    @OnClick(R.id.button_get_share_sendemail)
    public void clickToSendEmail() {
        sendEmail();
    }

    @OnClick(R.id.textview_get_share_copytoclipboard)
    public void copyToClipboard() {
        // The clipboard work is handed to the presenter with the context captured in onCreateView.
        presenter.copyToClipboard(mContext.get());
    }

    @OnClick(R.id.textview_get_share_back)
    public void onBackClicked() {
        ComponentActivity activity = getActivity();
        if (activity == null) return;
        activity.onBackPressed();
    }

    /**
     * Builds an ACTION_SENDTO intent with a bare mailto: URI so that only email apps match; the
     * recipient, subject and chooser title come from string resources and the body comes from the
     * presenter.
     */
    public void sendEmail() {
        String emailAddress = getString(R.string.teams_support_email);
        String emailSubject = getString(R.string.get_share_email_subject);
        String emailText = presenter.getEmailBody();

        String chooserText = getString(R.string.teams_support_chooser_title);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);

        // If no installed app can handle the intent, the method returns silently instead of
        // opening the chooser.
        if (emailIntent.resolveActivity(requireContext().getPackageManager()) == null) return;
        startActivity(Intent.createChooser(emailIntent, chooserText));

    }

    @Override
    public void setContentVisibility(int visibility) {
        mContentView.setVisibility(visibility);
    }

    @Override
    public void setPresenter(GetSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingDialog() {
        onDisplayDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        onDestroyDialog();
    }

    @Override
    public void showError(int stringResId) {
        // The error listener is used only when one has been set.
        if (mOnErrorShowListener != null) {
            mOnErrorShowListener.get().onShowError(stringResId);
        }
    }

    @Override
    public Bundle getBundle() {
        // Returns the arguments written by newInstance, which give the presenter the room id, the
        // thread id and the annotation flag.
        return getArguments();
    }

}
