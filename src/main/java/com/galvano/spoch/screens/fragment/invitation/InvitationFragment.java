/*
 * Invitation screen view: it shows member and supporter counts against team limits, offers a role
 * spinner, and shares the invite link for the chosen role by email, SMS, QR code or clipboard. The
 * fragment creates its InvitationPresenter in onCreateView, starts it in onStart and stops it in
 * onStop, and the presenter calls back into the View methods here with loaded data. Role picks go
 * from the spinner to presenter.onRoleSelected, whose result arrives in showInviteUrl and fills
 * inviteUrl and teamName for the share actions. Explanation and QR screens are opened as new
 * fragments in R.id.fragment_container.
 */
package com.galvano.spoch.screens.fragment.invitation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvano.core.utils.OnErrorShowListener;
import com.galvano.spoch.R;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.models.common.InviteUrl;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.screens.fragment.invitation.explain.PermissionExplainFragment;
import com.galvano.spoch.screens.fragment.invitation.limitation.InvitationLimitationFragment;
import com.galvano.spoch.screens.fragment.invitation.qrcode.QrCodeFragment;
import com.galvano.spoch.utils.CommonUtils;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

@AndroidEntryPoint
public class InvitationFragment extends Hilt_InvitationFragment implements InvitationContract.View {

    @BindView(R.id.btn_send_email)
    Button mBtnSendEmail;
    @BindView(R.id.btn_send_sms)
    Button mBtnSendSms;
    @BindView(R.id.btn_qr_code)
    View mBtnQrCode;

    @BindView(R.id.role_select_spinner)
    Spinner mRoleSpinner;
    @BindView(R.id.layout_tv_content)
    View mLayoutContent;

    @BindView(R.id.layout_tv_members)
    View mLayoutMembers;
    @BindView(R.id.tv_current_members)
    TextView mTextCurrentMembers;
    @BindView(R.id.tv_members_limit)
    TextView mTextMembersLimit;

    @BindView(R.id.layout_tv_supporters)
    View mLayoutSupporters;
    @BindView(R.id.tv_current_supporters)
    TextView mTextCurrentSupporters;
    @BindView(R.id.tv_supporters_limit)
    TextView mTextSupportersLimit;
    @BindView(R.id.tv_what_is_limit)
    TextView mTextWhatIsLimit;

    /**
     * Set by InvitationFragment_MembersInjector during injection on attach; the presenter reads it
     * through getTeamDataService, so it stays null before attach.
     */
    public GetTeamAndMembersDataService teamDataService = null;

    // Variables
    private String inviteUrl;
    /**
     * teamName and inviteUrl are filled by showInviteUrl and stay null until the first invite link
     * for a role arrives.
     */
    private String teamName;

    private InvitationContract.Presenter presenter;


    @OnClick(R.id.txt_invite_url)
    public void copyToClipboard() {
        // Uses the container context captured in onCreateView rather than getContext.
        Context context = (Context) contextReference.get();
        CommonUtils.copyToClipboard(context, inviteUrl);
    }

    @OnClick(R.id.layout_action_team_home)
    public void moveToTeamHome() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.tv_what_is_limit)
    public void onClickExplainLimitation() {
        showLimitationExplain();
    }

    @OnClick(R.id.txt_explain_permission)
    public void onClickExplainPermission() {
        showPermissionExplain();
    }

    private void showLimitationExplain() {
        InvitationLimitationFragment fragment = new InvitationLimitationFragment();
        // A new explanation fragment is built per click and handed with R.id.fragment_container to
        // the transaction chain from beginTransaction.
        beginTransaction().r(R.id.fragment_container, fragment)
                .g(null)
                .i();
    }

    @Override
    public void showSupporterCounts(int currentSupporters, int supporterLimit) {
        // The formatted strings go through Html.fromHtml, so the string resources may hold markup
        // around the number.
        String currentSupportersText = String.format(getString(R.string.count_of_supporters), currentSupporters);
        String supportersLimitText = String.format(getString(R.string.limit_supporters_invitation_text), supporterLimit);

        mTextCurrentSupporters.setText(Html.fromHtml(currentSupportersText));
        mTextSupportersLimit.setText(Html.fromHtml(supportersLimitText));
        // Reaching or passing the limit switches to the warning color, for example 5 of 5 or 6 of
        // 5. With supporterLimit 0 any non-negative count matches, but the presenter hides the
        // supporters layout in that case.
        if (currentSupporters >= supporterLimit) {
            mTextSupportersLimit.setTextColor(Color.parseColor("#F60000"));
        } else {
            mTextSupportersLimit.setTextColor(Color.parseColor("#414141"));
        }
    }

    private void showPermissionExplain() {
        PermissionExplainFragment fragment = new PermissionExplainFragment();
        beginTransaction().r(R.id.fragment_container, fragment)
                .g(null)
                .i();
    }

    private void onEmailButtonClick(View view) {
        sendEmail();
    }

    private void onSmsButtonClick(View view) {
        sendSms();
    }

    private void onQrCodeButtonClick(View view) {
        showQrCode();
    }

    private void showQrCode() {
        // Nothing opens until showInviteUrl has stored a link.
        if (inviteUrl != null) {
            QrCodeFragment fragment = QrCodeFragment.newInstance(inviteUrl);
            beginTransaction().r(R.id.fragment_container, fragment)
                    .g(null)
                    .i();
        }
    }

    @Override
    public void setContentVisibility(int visibility) {
        mLayoutContent.setVisibility(visibility);
    }

    @Override
    public GetTeamAndMembersDataService getTeamDataService() {
        return teamDataService;
    }

    @Override
    public void showMemberCounts(int memberCounts, int memberLimit) {
        mTextCurrentMembers.setText(Html.fromHtml(String.format(getString(R.string.count_of_members), memberCounts)));
        mTextMembersLimit.setText(Html.fromHtml(String.format(getString(R.string.limit_memebr_invitation_text), memberLimit)));
        // Same rule as supporters: 10 of 10 members shows the warning color, 9 of 10 the normal
        // one.
        if (memberCounts >= memberLimit) {
            mTextMembersLimit.setTextColor(Color.parseColor("#F60000"));
        } else {
            mTextMembersLimit.setTextColor(Color.parseColor("#414141"));
        }
    }


    public void sendEmail() {
        // Skipped until a presenter is set, which onCreateView does.
        if (presenter == null) {
            return;
        }
        // The recipient comes from a string resource and the subject embeds teamName through its
        // format placeholder.
        String[] TO = {getString(R.string.email)};
        String subject = String.format(getString(R.string.share_galvano_invitation_subject), teamName);
        String body = inviteUrl;
        String title = getString(R.string.email_intent_title);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        // Checking resolveActivity first avoids starting the chooser when no email app is
        // installed; in that case the tap does nothing.
        if (emailIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(Intent.createChooser(emailIntent, title));
        }
    }


    public void sendSms() {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // There is no resolveActivity check here, so a missing SMS app surfaces as
        // ActivityNotFoundException, which is caught and logged.
        smsIntent.setData(Uri.parse("sms:"));
        // sms_body is the extra SMS apps read as the prefilled message.
        smsIntent.putExtra("sms_body", inviteUrl);
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSupportersVisibility(int visibility) {
        mLayoutSupporters.setVisibility(visibility);
    }

    @Override
    public void setWhatIsLimitVisibility(int visibility) {
        mTextWhatIsLimit.setVisibility(visibility);
    }

    @Override
    public void showInviteUrl(Role role, InviteUrl url) {
        this.inviteUrl = url.getUrl();
        // A link without a team keeps the previous teamName.
        if (url.getTeam() != null) {
            this.teamName = url.getTeam().getName();
        }
        // Listeners are attached only here, so the share buttons stay inert until the first link
        // arrives; later calls just replace them.
        mBtnSendEmail.setOnClickListener(this::onEmailButtonClick);
        mBtnSendSms.setOnClickListener(this::onSmsButtonClick);
        mBtnQrCode.setOnClickListener(this::onQrCodeButtonClick);
    }


    public void setPresenter(InvitationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int msgId) {
        Reference listenerReference = errorListenerReference;
        if (listenerReference != null) {
            ((OnErrorShowListener) listenerReference.get()).onShowError(msgId);
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showRoleOptions(final Roles allRoles, final List<String> roleNames, final List<String> disabledRoles, String selectedRole) {
        // Without a presenter, roles or names there is nothing to bind, and the spinner keeps its
        // previous adapter.
        if (presenter == null || allRoles == null || roleNames == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>((Context) this.contextReference.get(), R.layout.view_spinner_item_no_background, roleNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                // Disabled entries are drawn gray in the dropdown; isEnabled also keeps them from
                // being picked there.
                if (!isEnabled(position)) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.parseColor("#007AFF"));
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Matches by localized name, so disabledRoles must use the same strings as
                // roleNames.
                return !disabledRoles.contains(roleNames.get(position));
            }
        };
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mRoleSpinner.setAdapter(adapter);

        mRoleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Maps the spinner position straight into allRoles.items, which works because the
                // presenter builds roleNames in that list's order.
                presenter.onRoleSelected(allRoles.items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Do nothing
            }
        });

        // Preselect the default role unless it is disabled
        if (!disabledRoles.contains(selectedRole)) {
            // Spinner reports selection changes to the listener above, so preselecting can start
            // an invite-link request for that role. When members are full the presenter passes the
            // readonly name; if readonly is disabled too, no preselection happens.
            mRoleSpinner.setSelection(roleNames.indexOf(selectedRole));
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_invitation, container, false);
        // Binds the annotated fields and click handlers to the inflated views; it must run before
        // the presenter touches any view.
        new InvitationFragment_ViewBinding(this, rootView);
        // The presenter is created once per fragment instance and kept across view recreation,
        // along with its cached team and roles.
        if (presenter == null) {
            setPresenter(new InvitationPresenter(this));
        }
        if (container != null) {
            // Only set when a container exists; copyToClipboard and the role adapter read this
            // context.
            contextReference = new WeakReference<>(container.getContext());
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's view so late network callbacks skip UI updates.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserCentralActivityActionBarHelper.onFragmentResumed(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts loading team data, or reuses cached data and only refreshes limits.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            // Cancels a team load still in flight.
            presenter.stop();
        }
        UserCentralActivityActionBarHelper.onFragmentStopped(this);
    }
}
