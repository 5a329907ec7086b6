/*
 * Handles taps on the login screen's buttons, choosing the action by the type code fixed at
 * construction. Codes 0 and 1 show the progress dialog and start AppAuth discovery or a Microsoft
 * sign-in. Codes 2 and 4 build a LINE or Google sign-in Intent and launch it through the
 * fragment's result launchers. Code 3 forwards the tap to a hidden Twitter button, code 5 opens
 * the email login screen, and any other value copies version and device details to the clipboard.
 * Codes 0, 1 and 4 read fragment.presenter, so it must be set before those buttons are tapped.
 */
package com.galvano.sso.screens.fragment.login.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.screens.fragment.login.emaillogin.EmailLoginFragment;

import java.util.Arrays;

import net.openid.appauth.AuthorizationServiceConfiguration;

final public class LoginButtonListener implements View.OnClickListener {
    final public LoginFragment fragment;
    /**
     * type:<br>
     * 0 - AppAuth login button<br>
     * 1 - Microsoft login button<br>
     * 2 - LINE login button<br>
     * 3 - Twitter login button<br>
     * 4 - Google login button<br>
     * 5 - email login button<br>
     * other - version info button<br>
     * */
    final public int type;

    public LoginButtonListener(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                LoginPresenter presenter = fragment.presenter;
                // The dialog is shown before discovery starts; the catch below hides it again when
                // discovery cannot be started.
                presenter.view.showProgressDialog();
                try {
                    // fetchFromIssuer reads the issuer's discovery document at the configured base
                    // URL over the AppAuth connection builder and reports to ProviderLoginCallback
                    // with code 1.
                    AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(GalvanoSignOn.Companion.getInstance().getBaseUrl()),
                            new ProviderLoginCallback(presenter, 1), GalvanoSignOn.Companion.getInstance().getAppAuthConfiguration().getConnectionBuilder());
                } catch (NullPointerException ex) {
                    // A NullPointerException is rethrown unchanged; any other exception is logged
                    // and, while the view is active, shown as the unknown login error.
                    throw ex;
                } catch (Exception ex) {
                    GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(ex);
                    if (presenter.view != null && presenter.view.isActive()) {
                        presenter.view.hideLoading();
                        presenter.view.showError(R.string.login_unknown_error);
                    }
                }
                break;
            }
            case 1: {
                LoginPresenter presenter = fragment.presenter;
                presenter.view.showProgressDialog();
                // Microsoft sign-in needs both the context and the host activity; microsoftSignOn
                // is set only when the presenter was given a Microsoft configuration.
                presenter.microsoftSignOn.login(presenter.view.getContext(), presenter.view.getHostActivity(),
                        new MicrosoftLoginCallback(presenter));
                break;
            }
            case 2: {
                Context context = fragment.requireContext();
                String channelId = GalvanoSignOn.Companion.getInstance().getLineConfig().channelId;
                LineAuthenticationParams.Builder paramsBuilder = new LineAuthenticationParams.Builder();
                // The OpenID Connect scope is requested so the LINE result carries the ID token
                // that the result callback sends in its exchange.
                paramsBuilder.scopes(Arrays.asList(new Scope[]{Scope.PROFILE, Scope.OPENID_CONNECT}));
                LineAuthenticationParams params = paramsBuilder.build();
                LineAuthenticationConfig.Builder configBuilder = new LineAuthenticationConfig.Builder(channelId, context);
                LineAuthenticationConfig config = configBuilder.build();
                Intent intent = LineLoginApi.getLoginIntent(context, config, params);
                fragment.loginResultLauncher.launch(intent);
                break;
            }
            case 3:
                // Twitter login is delegated by clicking the hidden button in the fragment's
                // binding, so that button's own handler does the work.
                fragment.binding.twitterLoginBtnHidden.performClick();
                break;
            case 4: {
                LoginPresenter presenter = fragment.presenter;
                GoogleSignInClient client = presenter.googleSignInClient;
                // The Google client is created only once and kept on the presenter, so later taps
                // reuse it.
                if (client == null) {
                    if (presenter.googleSignInClient == null) {
                        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                        optionsBuilder.requestEmail();
                        String serverClientId = GalvanoSignOn.Companion.getInstance().getGoogleConfig().webClientId;
                        // The same web client id is used for the ID token and the server auth
                        // code; false means no refresh-token consent is forced.
                        optionsBuilder.requestIdToken(serverClientId);
                        String requestedClientId = GalvanoSignOn.Companion.getInstance().getGoogleConfig().webClientId;
                        optionsBuilder.requestServerAuthCode(requestedClientId, false);
                        GoogleSignInOptions options = optionsBuilder.build();
                        FragmentActivity activity = presenter.view.getHostActivity();
                        presenter.googleSignInClient = GoogleSignIn.getClient(activity, options);
                    }
                    client = fragment.presenter.googleSignInClient;
                }
                // sign out of any previous Google session before launching the sign-in intent
                client.signOut();
                fragment.googleSignInLauncher.launch(client.getSignInIntent());
                break;
            }
            case 5:
                EmailLoginFragment emailLoginFragment = new EmailLoginFragment();
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                // The four animations are enter, exit, pop-enter and pop-exit, so the email screen
                // slides in from the right and slides out again when the back stack is popped.
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                transaction.replace(R.id.fragmentContainer, emailLoginFragment, null);
                // Adding the transaction to the back stack lets Back return to this login screen.
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            default:
                GalvanoSignOn ssoInstance = GalvanoSignOn.Companion.getInstance();

                // The text has three lines, giving the SDK version name, the device maker and
                // model, and the Android API level, plus a fourth line with the app name when one
                // is set.
                StringBuilder versionInfo = new StringBuilder();
                versionInfo.append(fragment.getString(R.string.ssoVersionName))
                        .append(" 2.70.2 (0)\n");

                versionInfo.append(fragment.getString(R.string.versionDeviceLabel))
                        .append(" ")
                        .append(Build.MANUFACTURER)
                        .append(" ")
                        .append(Build.MODEL)
                        .append("\n");

                versionInfo.append(fragment.getString(R.string.versionAndroidOS))
                        .append(" ")
                        .append(Build.VERSION.SDK_INT);

                String appName = ssoInstance.getAppName();
                // An empty or whitespace-only app name adds no line.
                if(!appName.trim().isEmpty()) {
                    versionInfo.append("\n")
                            .append(fragment.getString(R.string.app_label))
                            .append(" ")
                            .append(appName);
                }

                // The label string names the clip, the clipboard receives the full text built
                // above, and a short toast confirms the copy.
                ClipData clip = ClipData.newPlainText(
                        fragment.getString(R.string.versionInfoLabel),
                        versionInfo);
                ((ClipboardManager) fragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(clip);

                Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.copied_to_clipboard),
                                Toast.LENGTH_SHORT
                        )
                        .show();
                break;
        }
    }
}
