/*
 * Runs the email login screen on AppAuth. Once the view exists, it shows progress and fetches the
 * issuer's discovery document. EmailLoginAuthCallback then builds the authorization request and
 * calls launchAuthorization, which opens it through the result launcher, and
 * EmailLoginResultCallback exchanges the returned code for tokens. The presenter and the
 * AuthorizationService are public because those callbacks read them directly. onCreateView must
 * run before onViewCreated so both exist; onDestroy detaches the presenter, cancels its request
 * and disposes the service.
 */
package com.galvano.sso.screens.fragment.login.emaillogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.BaseFragment;
import com.galvano.sso.core.OnOkCallbackListener;
import com.galvano.sso.databinding.SsoLayoutLoginEmailFragmentBinding;
import com.galvano.sso.utils.SoftKeyboardDisplayUtil;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

public class EmailLoginFragment extends BaseFragment implements EmailLoginContract.View {

    public EmailLoginPresenter presenter;
    public AuthorizationService authorizationService;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new EmailLoginResultCallback(this));

    @Override
    public void popBackStack() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is made for each created view, with this fragment as its view.
        android.view.View root = SsoLayoutLoginEmailFragmentBinding.inflate(inflater, container).getRoot();
        presenter = new EmailLoginPresenter(this);
        // A service left from an earlier view is disposed before being replaced.
        if (authorizationService != null) {
            authorizationService.dispose();
        }
        authorizationService = new AuthorizationService(requireContext(), GalvanoSignOn.Companion.getInstance().getAppAuthConfiguration());
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching the view makes pending callbacks skip UI work.
            presenter.view = null;
            if (presenter.subscription != null) {
                presenter.subscription.unsubscribe();
                presenter.subscription = null;
            }
        }
        if (authorizationService != null) {
            authorizationService.dispose();
            authorizationService = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        SoftKeyboardDisplayUtil.updateKeyboard(requireView(), requireActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // presenter.view is this fragment here, since onCreateView built the presenter.
        presenter.view.showProgressDialog();
        // Discovery starts from the SDK base URL, to which AppAuth appends the well-known
        // openid-configuration path, using the connection builder of the same configuration the
        // AuthorizationService was built with.
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(GalvanoSignOn.Companion.getInstance().getBaseUrl()),
                new EmailLoginAuthCallback(presenter), GalvanoSignOn.Companion.getInstance().getAppAuthConfiguration().getConnectionBuilder());
    }

    @Override
    public void showErrorDialog(int message, OnOkCallbackListener callbackListener) {
        // The resource id is turned into text here; the listener receives the OK press.
        showAlertDialog(getString(message), callbackListener);
    }

    @Override
    public void launchAuthorization(AuthorizationRequest authRequest) {
        Intent authIntent = authorizationService.getAuthorizationRequestIntent(authRequest);

        // Only launch if some activity (e.g. a browser) can handle the authorization intent
        Context context = requireContext();
        PackageManager packageManager = context.getPackageManager();
        if (authIntent.resolveActivity(packageManager) != null) {
            activityResultLauncher.launch(authIntent);
        } else {
            String title = getString(R.string.message_default_browser_title);
            SpannableString boldTitle = new SpannableString(title);
            // The bold span covers the whole title, from 0 to its length, e.g. 0 to 12 for a
            // 12-character title.
            boldTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            // With no handler available, the user can only acknowledge, and OK leaves the login
            // screen through EmailLoginDialogClickListener.
            new AlertDialog.Builder(requireContext()).setTitle(boldTitle)
                    .setMessage(R.string.message_default_browser_desc)
                    .setPositiveButton(
                            R.string.button_ok, new EmailLoginDialogClickListener(this))
                    .show();
        }
    }
}
