/*
 * Shows one row per configured external sign-in provider and lets the signed-in user link or
 * unlink each one. onCreate builds the views, bolds the row of the provider the session came from,
 * and wires the Apple and Twitter web sign-in services, the Line and Google activity launchers and
 * the Microsoft client. A click reads the row's label: the remove text unlinks through the
 * presenter, and anything else starts that provider's sign-in, whose callback passes the tokens to
 * the presenter's linkExternalToken. The View setters rewrite the labels, and onStart asks the
 * presenter to load the linked providers.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.config.MicrosoftConfig;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.core.BaseActivity;
import com.galvano.sso.databinding.LayoutDialogManageLinkedAccountBinding;
import com.galvano.sso.microsoft.MicrosoftSignOn;
import com.galvano.sso.screens.fragment.login.signinapple.AppleSignInClickListener;
import com.galvano.sso.screens.fragment.login.signinapple.SignInWebViewDialogFragment;
import com.galvano.sso.screens.fragment.login.signinapple.SignInWithAppleButton;
import com.galvano.sso.screens.fragment.login.signinapple.SignInWithAppleConfiguration;
import com.galvano.sso.screens.fragment.login.signinapple.SignInWithAppleService;
import com.galvano.sso.screens.fragment.login.signintwitter.SignInWithTwitterButton;
import com.galvano.sso.screens.fragment.login.signintwitter.SignInWithTwitterButtonClickListener;
import com.galvano.sso.screens.fragment.login.signintwitter.SignInWithTwitterConfiguration;
import com.galvano.sso.screens.fragment.login.signintwitter.SignInWithTwitterService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

public class ManageLinkedAccountActivity extends BaseActivity implements ManageLinkedAccountContract.View {

    public final static int NOT_SET = 0;

    public LayoutDialogManageLinkedAccountBinding binding;

    /**
     * Created in onCreate and read by the Apple, Twitter and Microsoft callbacks when they send
     * link requests; onDestroy detaches it.
     */
    public ManageLinkedAccountPresenter presenter;
    /**
     * Built in onCreate; AppleLinkCallback closes its web page on every outcome, and
     * toggleAppleAccount clicks it to start sign-in.
     */
    public SignInWithAppleButton appleButton;
    public SignInWithTwitterButton twitterButton;
    /**
     * Stays null when there is no Microsoft config; the Microsoft row only gets a click listener
     * under the same condition, so startMicrosoftSignIn can use it.
     */
    public MicrosoftSignOn microsoftSignOn;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Line login results go to LinkedAccountResultCallback, built
     * with 0.
     */
    public final ActivityResultLauncher<Intent> lineLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new LinkedAccountResultCallback(this, 0));

    /**
     * The same registration for the Google sign-in intent, with 1 passed to the shared callback
     * class.
     */
    public final ActivityResultLauncher<Intent> googleLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new LinkedAccountResultCallback(this, 1));

    /**
     * The argument is ignored; every caller gets the same shared GalvanoSignOn instance.
     */
    public static GalvanoSignOn getSignOn(ManageLinkedAccountActivity activity) {
        return GalvanoSignOn.Companion.getInstance();
    }

    @Override
    public void showMessage(String message) {
        // Dialogs are skipped once the activity is finishing, so late messages are dropped instead
        // of shown over a closing window.
        if (!isFinishing()) {
            showAlertDialog(message, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the check fails, onCreate returns before super.onCreate and before any view or
        // presenter is built.
        if (!ensureSdkInitialized()) {
            return;
        }
        super.onCreate(savedInstanceState);

        this.binding = LayoutDialogManageLinkedAccountBinding.inflate(getLayoutInflater());

        MicrosoftConfig msoConfig = getSignOn(this).getMicrosoftConfig();

        // The Microsoft client is built only when a config exists, and it is given the main
        // dispatcher.
        if (msoConfig != null) {
            microsoftSignOn = new MicrosoftSignOn(msoConfig);
            microsoftSignOn.setDispatcher(Dispatchers.getMain());
        }

        setContentView(binding.getRoot());

        var signOn = getSignOn(this);

        // With no signed-in session, every label keeps the typeface from the layout.
        if (signOn.isLoggedIn()) {
            // The session's token provider string is compared with each AccountProvider text below
            // to find the sign-in row.
            String accountProvider =
                    signOn
                            .requireSession()
                            .getSession()
                            .getSessionData()
                            .getTokenProvider();
            // Collects the title and action views of every row whose provider is not the
            // session's, so they can be reset to normal at the end.
            List<TextView> textViewList = new ArrayList<>();
            boolean isGoogle = accountProvider.equals(AccountProvider.Google.getText());

            // In this layout Google's title and action are subtitleText and dateText; they stay
            // non-null only when Google is the session provider.
            TextView titleGoogle = isGoogle ? binding.subtitleText : null;
            TextView actionGoogle = isGoogle ? binding.dateText : null;
            if (!isGoogle) {
                textViewList.add(binding.subtitleText);
                textViewList.add(binding.dateText);
            }

            boolean isLine = accountProvider.equals(AccountProvider.Line.getText());

            // Line's row uses actionText as the action and statusText as the title.
            TextView actionLine = isLine ? binding.actionText : null;
            TextView titleLine = isLine ? binding.statusText : null;
            if (!isLine) {
                textViewList.add(binding.statusText);
                textViewList.add(binding.actionText);
            }

            boolean isApple = accountProvider.equals(AccountProvider.Apple.getText());

            // Apple's row uses providerText as the action and titleText as the title.
            TextView actionApple = isApple ? binding.providerText : null;
            TextView titleApple = isApple ? binding.titleText : null;
            if (!isApple) {
                textViewList.add(binding.titleText);
                textViewList.add(binding.providerText);
            }

            boolean isMicrosoft = accountProvider.equals(AccountProvider.Microsoft.getText());

            // Microsoft's row uses removeText as the action and emailText as the title.
            TextView actionMicrosoft = isMicrosoft ? binding.removeText : null;
            TextView titleMicrosoft = isMicrosoft ? binding.emailText : null;
            if (!isMicrosoft) {
                textViewList.add(binding.emailText);
                textViewList.add(binding.removeText);
            }

            // A pair is non-null only when its provider text matches. For example, with a Line
            // session, statusText and actionText turn bold and the six other views go back to
            // normal.
            if (actionMicrosoft != null && titleMicrosoft != null) {
                actionMicrosoft.setTypeface(actionMicrosoft.getTypeface(),
                        Typeface.BOLD);
                titleMicrosoft.setTypeface(titleMicrosoft.getTypeface(),
                        Typeface.BOLD);
            }


            if (actionGoogle != null && titleGoogle != null) {
                actionGoogle.setTypeface(actionGoogle.getTypeface(),
                        Typeface.BOLD);
                titleGoogle.setTypeface(titleGoogle.getTypeface(),
                        Typeface.BOLD);
            }

            if (actionLine != null && titleLine != null) {
                actionLine.setTypeface(actionLine.getTypeface(),
                        Typeface.BOLD);
                titleLine.setTypeface(titleLine.getTypeface(),
                        Typeface.BOLD);
            }

            if (actionApple != null && titleApple != null) {
                actionApple.setTypeface(actionApple.getTypeface(),
                        Typeface.BOLD);
                titleApple.setTypeface(titleApple.getTypeface(),
                        Typeface.BOLD);
            }

            // Passing the current typeface with NORMAL resets the style but keeps the font family.
            for (TextView tv : textViewList) {
                tv.setTypeface(tv.getTypeface(), Typeface.NORMAL);
            }
        }

        // Must exist before initLineApiClient below and before onStart, which calls
        // loadLinkedProviders on it.
        this.presenter = new ManageLinkedAccountPresenter(this);
        // Apple uses the SDK client id, the OpenID issuer as the redirect URI, and the name and
        // email scopes.
        SignInWithAppleConfiguration.Builder appleConfigBuilder =
                new SignInWithAppleConfiguration.Builder();
        appleConfigBuilder.clientId =
                GalvanoSignOn.Companion.getInstance().getClientIdConfig().clientId;
        String appleRedirectUri =
                GalvanoSignOn.Companion.getInstance().getOpenIdConfig().issuer;
        SignInWithAppleConfiguration appleConfig =
                new SignInWithAppleConfiguration(appleConfigBuilder.clientId, appleRedirectUri,
                        "name email");

        appleButton = new SignInWithAppleButton(this);
        FragmentManager appleFragmentManager = getSupportFragmentManager();
        AppleLinkCallback appleCallback = new AppleLinkCallback(this);
        // The base URL plus the apple_challenge path, with clientId and returnUrl added as encoded
        // query parameters by Uri.Builder.
        String appleChallengeUrl = Uri.parse(GalvanoSignOn.Companion.getInstance().getBaseUrl()
                        .concat("/api/external/apple_challenge")).buildUpon()
                .appendQueryParameter("clientId", appleConfig.clientId)
                .appendQueryParameter("returnUrl", appleConfig.redirectUri)
                .build().toString();
        // The tag given here is the one looked up below to find a page that is already shown.
        appleButton.service = new SignInWithAppleService(appleFragmentManager,
                "SignInWithAppleButton-$id-SignInWebViewDialogFragment", appleConfig,
                appleCallback, appleChallengeUrl);
        appleButton.setOnClickListener(new AppleSignInClickListener(appleButton));
        // A sign-in page restored with this recreated screen gets the new callback, as no callback
        // is kept in the saved state.
        SignInWebViewDialogFragment shownApplePage = (SignInWebViewDialogFragment) appleFragmentManager.findFragmentByTag(appleButton.service.fragmentTag);
        if (shownApplePage != null) {
            shownApplePage.callback = appleCallback;
        }

        // Twitter uses the same client id and issuer, with the tweet.read, users.read and
        // offline.access scopes.
        SignInWithTwitterConfiguration.Builder twitterConfigBuilder =
                new SignInWithTwitterConfiguration.Builder();
        twitterConfigBuilder.clientId =
                GalvanoSignOn.Companion.getInstance().getClientIdConfig().clientId;
        String twitterRedirectUri =
                GalvanoSignOn.Companion.getInstance().getOpenIdConfig().issuer;
        SignInWithTwitterConfiguration twitterConfig =
                new SignInWithTwitterConfiguration(twitterConfigBuilder.clientId,
                        twitterRedirectUri, "tweet.read users.read offline.access");

        twitterButton = new SignInWithTwitterButton(this);
        FragmentManager twitterFragmentManager = getSupportFragmentManager();
        TwitterLinkCallback twitterCallback = new TwitterLinkCallback(this);
        // Built the same way as the Apple URL, but against the twitter_challenge path.
        String twitterChallengeUrl = Uri.parse(GalvanoSignOn.Companion.getInstance().getBaseUrl()
                        .concat("/api/external/twitter_challenge")).buildUpon()
                .appendQueryParameter("clientId", twitterConfig.clientId)
                .appendQueryParameter("returnUrl", twitterConfig.redirectUri)
                .build().toString();
        twitterButton.service = new SignInWithTwitterService(twitterFragmentManager,
                "SignInWithTwitterButton-$id-SignInWebViewDialogFragment", twitterConfig,
                twitterCallback, twitterChallengeUrl);
        twitterButton.setOnClickListener(new SignInWithTwitterButtonClickListener(twitterButton));
        // As with Apple, a restored Twitter page found under the service's tag is pointed at the
        // new callback.
        com.galvano.sso.screens.fragment.login.signintwitter.SignInWebViewDialogFragment shownTwitterPage = (com.galvano.sso.screens.fragment.login.signintwitter.SignInWebViewDialogFragment) twitterFragmentManager.findFragmentByTag(twitterButton.service.tag);
        if (shownTwitterPage != null) {
            shownTwitterPage.callback = twitterCallback;
        }

        presenter.initLineApiClient();

        // A row is visible only when its provider's config is non-null: Apple is the first row,
        // Google the second, Line the third and Microsoft the fourth.
        int lineVisibility =
                GalvanoSignOn.Companion.getInstance().getLineConfig() != null ? View.VISIBLE : View.GONE;
        int googleVisibility =
                GalvanoSignOn.Companion.getInstance().getGoogleConfig() != null ? View.VISIBLE : View.GONE;
        int appleVisibility =
                GalvanoSignOn.Companion.getInstance().getAppleConfig() != null ? View.VISIBLE : View.GONE;
        int microsoftVisibility =
                GalvanoSignOn.Companion.getInstance().getMicrosoftConfig() != null ? View.VISIBLE : View.GONE;

        binding.thirdRow.setVisibility(lineVisibility);
        binding.secondRow.setVisibility(googleVisibility);
        binding.firstRow.setVisibility(appleVisibility);
        binding.fourthRow.setVisibility(microsoftVisibility);

        // The click handlers use the same config checks, so only visible rows get one, and the
        // handlers can read their config without a null check.
        if (GalvanoSignOn.Companion.getInstance().getAppleConfig() != null) {
            binding.providerText.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.toggleAppleAccount());
            binding.firstRow.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.toggleAppleAccount());
        }

        if (GalvanoSignOn.Companion.getInstance().getLineConfig() != null) {
            binding.actionText.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.startLineSignIn());
            binding.thirdRow.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.startLineSignIn());
        }

        if (GalvanoSignOn.Companion.getInstance().getGoogleConfig() != null) {
            binding.dateText.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.toggleGoogleAccount());
            binding.secondRow.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.toggleGoogleAccount());
        }

        if (GalvanoSignOn.Companion.getInstance().getMicrosoftConfig() != null) {
            binding.removeText.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.startMicrosoftSignIn());
            binding.fourthRow.setOnClickListener(
                    view -> ManageLinkedAccountActivity.this.startMicrosoftSignIn());
        }

        binding.providerIcon.setOnClickListener(view -> finish());

        // Pads the root by the system bar insets so the rows are not drawn under the status or
        // navigation bars. The insets are returned unchanged for the child views.
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.getRoot(), (view, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(systemBars.left, systemBars.top, systemBars.right,
                            systemBars.bottom);
                    return insets;
                });

        var window = this.getWindow();
        var decorView = window.getDecorView();
        var controller = new WindowInsetsControllerCompat(window, decorView);
        // Requests dark status bar icons.
        controller.setAppearanceLightStatusBars(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the view drops the presenter's reference to this activity. The link, unlink and
        // load subscriptions are unsubscribed and cleared so none of their results reach a
        // destroyed screen.
        if (this.presenter != null) {
            this.presenter.view = null;
            if (this.presenter.linkSubscription != null) {
                this.presenter.linkSubscription.unsubscribe();
                this.presenter.linkSubscription = null;
            }
            if (this.presenter.unlinkSubscription != null) {
                this.presenter.unlinkSubscription.unsubscribe();
                this.presenter.unlinkSubscription = null;
            }
            if (this.presenter.loadSubscription != null) {
                this.presenter.loadSubscription.unsubscribe();
                this.presenter.loadSubscription = null;
            }
        }
        if (this.microsoftSignOn != null) {
            // Cancels the Microsoft client's coroutine job so its pending work stops with the
            // screen.
            this.microsoftSignOn.getJob().cancel(null);
        }

        // The view tree is released here; nothing may read binding after this point.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the labels are refreshed after returning from a provider's
        // sign-in activity.
        presenter.loadLinkedProviders();
    }

    @Override
    public FragmentActivity getActivity() {
        // The presenter reaches the activity through this, for example to create the Google
        // sign-in client.
        return this;
    }

    public void toggleAppleAccount() {
        // The label is the only record of link state here. The remove string, set by
        // updateButtonState for a linked provider, means unlink; any other text starts sign-in.
        if (binding.providerText.getText().toString().equals(getString(R.string.remove))) {
            this.presenter.unlinkProvider(AccountProvider.Apple.getText());
        } else {
            // performClick runs the AppleSignInClickListener attached in onCreate.
            appleButton.performClick();
        }
    }

    public void toggleGoogleAccount() {
        if (binding.dateText.getText().toString().equals(getString(R.string.remove))) {
            this.presenter.unlinkProvider(AccountProvider.Google.getText());
        } else {
            // The Google client is created on first use and cached on the presenter, so later taps
            // reuse it.
            GoogleSignInClient googleSignInClient = this.presenter.googleSignInClient;

            if (googleSignInClient == null) {
                if (this.presenter.googleSignInClient == null) {
                    // Asks for the email, an ID token and a server auth code; the ID token and the
                    // auth code are both bound to the configured web client ID.
                    var signInOptionsBuilder =
                            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestEmail();

                    String webClientId =
                            GalvanoSignOn.Companion.getInstance().getGoogleConfig().webClientId;

                    signInOptionsBuilder.requestIdToken(webClientId);

                    webClientId = GalvanoSignOn.Companion.getInstance().getGoogleConfig().webClientId;

                    signInOptionsBuilder.requestServerAuthCode(webClientId);

                    GoogleSignInOptions signInOptions = signInOptionsBuilder.build();

                    presenter.googleSignInClient =
                            GoogleSignIn.getClient(presenter.view.getActivity(), signInOptions);
                }

                googleSignInClient = this.presenter.googleSignInClient;
            }

            // Clear the previous Google session before starting a new sign-in
            Auth.GoogleSignInApi.signOut(googleSignInClient.asGoogleApiClient());

            // The sign-in result comes back through googleLauncher's callback.
            googleLauncher.launch(googleSignInClient.getSignInIntent());
        }
    }

    @Override
    public void setAppleLinked(boolean isLinked) {
        // Each setter writes to the same label that its row's toggle method reads.
        updateButtonState(binding.providerText, isLinked);
    }

    @Override
    public void setLineLinked(boolean isLinked) {
        updateButtonState(binding.actionText, isLinked);
    }

    @Override
    public void setGoogleLinked(boolean isLinked) {
        updateButtonState(binding.dateText, isLinked);
    }

    @Override
    public void setMicrosoftLinked(boolean isLinked) {
        updateButtonState(binding.removeText, isLinked);
    }

    @Override
    public void setTwitterLinked(boolean isLinked) {
        // Twitter's state is shown on cancelText, which has no click handler in this activity.
        updateButtonState(binding.cancelText, isLinked);
    }

    @Override
    public boolean isActive() {
        // MicrosoftLinkCallback checks this so that it drops errors once the screen is finishing.
        return !isFinishing();
    }

    public void startLineSignIn() {
        if (binding.actionText.getText().toString().equals(getString(R.string.remove))) {
            this.presenter.unlinkProvider(AccountProvider.Line.getText());
        } else {
            String channelID = GalvanoSignOn.Companion.getInstance().getLineConfig().channelId;

            // Requests the profile and OpenID Connect scopes; the result arrives through
            // lineLauncher.
            LineAuthenticationParams params = new LineAuthenticationParams.Builder()
                    .scopes(Arrays.asList(Scope.PROFILE, Scope.OPENID_CONNECT))
                    .build();

            LineAuthenticationConfig config =
                    new LineAuthenticationConfig.Builder(channelID, this).build();

            Intent loginIntent = LineLoginApi.getLoginIntent(this, config, params);
            lineLauncher.launch(loginIntent);
        }
    }

    public void startMicrosoftSignIn() {
        if (binding.removeText.getText().toString().equals(getString(R.string.remove))) {
            this.presenter.unlinkProvider(AccountProvider.Microsoft.getText());
        } else {
            // MicrosoftLinkCallback sends the tokens to the presenter, or reports the error.
            this.microsoftSignOn.linkAccount(getApplicationContext(), this,
                    new MicrosoftLinkCallback(this));
        }
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void showError(int resourceId) {
        this.showMessageDialog(resourceId, null);
    }

    public void updateButtonState(TextView textView, boolean isActive) {
        // The text set here is what the toggle methods compare against R.string.remove, so the two
        // must stay in step.
        textView.setText(getString(isActive ? R.string.remove : R.string.add));

        // Linked labels get one color and unlinked labels get another.
        if (isActive) {
            textView.setTextColor(Color.parseColor("#D30000"));
        } else {
            textView.setTextColor(Color.parseColor("#414141"));
        }
    }
}
