/*
 * Hosts the social sign-in screen. It inflates the layout, creates a LoginPresenter, shows a
 * button for each provider set up in the GalvanoSignOn singleton, and shows a header saying how
 * long ago, and with which provider, the user last signed in. The presenter drives the flow
 * through the LoginContract.View overrides here; for example, startAuthorization launches the
 * AppAuth request through authResultLauncher. Results from each launcher return through
 * LoginActivityResultCallback with that launcher's index. The presenter is created in onCreateView
 * and used in onViewCreated, and its job, its subscriptions and the AuthorizationService are
 * released in onDestroy.
 */
package com.galvano.sso.screens.fragment.login.login

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.galvano.sso.R
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.core.AccountProvider
import com.galvano.sso.core.BaseFragment
import com.galvano.sso.core.OnOkCallbackListener
import com.galvano.sso.core.TimeAgoHelper
import com.galvano.sso.core.session.SSOSessionSharedData
import com.galvano.sso.databinding.SsoLayoutLoginSocialFragmentBinding
import java.util.Calendar
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import org.joda.time.DateTime

class LoginFragment : BaseFragment(), LoginContract.View {
    /**
     * Holds a value only between onCreateView and onDestroyView; the binding!! calls rely on that
     * window.
     */
    @JvmField var binding: SsoLayoutLoginSocialFragmentBinding? = null
    @JvmField var presenter: LoginPresenter? = null
    lateinit var authorizationService: AuthorizationService

    /**
     * Launchers are registered as field initializers, during construction, because
     * registerForActivityResult must be called before the fragment is created. The index tells the
     * shared callback class which launcher produced the result.
     */
    @JvmField val loginResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoginActivityResultCallback(this, 0),
        )

    @JvmField val googleSignInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoginActivityResultCallback(this, 1),
        )

    val authResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoginActivityResultCallback(this, 2),
        )

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoginActivityResultCallback(this, 3),
        )
    }

    /**
     * Needs authorizationService, which is set up in onViewCreated; if this is called earlier, the
     * lateinit property throws.
     */
    override fun startAuthorization(request: AuthorizationRequest) {
        val intent = authorizationService.getAuthorizationRequestIntent(request)
        authResultLauncher.launch(intent)
    }

    override fun getHostActivity(): FragmentActivity = requireActivity()

    /**
     * Does nothing when the fragment is detached, because activity is then null.
     */
    override fun onLoginCanceled() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * The result is set before finish so that the calling activity receives RESULT_OK.
     */
    override fun finishActivity() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun showErrorMessage(message: String) {
        // When isActive is false, the message is dropped and no dialog is shown.
        if (isActive) {
            showAlertDialog(message, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SsoLayoutLoginSocialFragmentBinding.inflate(inflater, container, /* attachToRoot = */ false)
        val view: View = binding!!.root
        // The presenter is created here, so the presenter!! calls in onViewCreated depend on this
        // running first. getInstance()!! throws if GalvanoSignOn returns null.
        presenter =
            LoginPresenter(
                this,
                GalvanoSignOn.getInstance()!!.microsoftConfig,
            )

        return view
    }

    /**
     * The service is disposed only if onViewCreated ever set it. Clearing the presenter's view,
     * cancelling its job and unsubscribing stops pending work from calling back into a destroyed
     * fragment. Each subscription is set to null after unsubscribing, so a second pass skips it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::authorizationService.isInitialized) {
            authorizationService.dispose()
        }
        presenter?.let {
            it.view = null
            it.microsoftSignOn?.job?.cancel(null)
            it.sessionSubscription?.let { sub ->
                sub.unsubscribe()
                it.sessionSubscription = null
            }
            it.loginSubscription?.let { sub ->
                sub.unsubscribe()
                it.loginSubscription = null
            }
            it.microsoftSubscription?.let { sub ->
                sub.unsubscribe()
                it.microsoftSubscription = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! call after this point throws until onCreateView runs again.
        binding = null
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set logo
        val logoImage = binding!!.logoImage
        logoImage.setImageResource(GalvanoSignOn.getInstance()!!.appIconsConfig.logoResId)

        // onViewCreated can run again while the fragment lives, for example after its view is
        // recreated from the back stack, so any earlier service is disposed before a new one is
        // made.
        if (::authorizationService.isInitialized) {
            authorizationService.dispose()
        }
        authorizationService = AuthorizationService(requireContext(), GalvanoSignOn.getInstance()!!.appAuthConfiguration)

        binding!!.appleButton.setOnClickListener(LoginButtonListener(this, 0))

        // Load presenter
        presenter!!.initLineApiClient()

        // Show only the buttons of the configured providers
        val lineVisibility = if (GalvanoSignOn.getInstance()!!.lineConfig != null) View.VISIBLE else View.GONE
        val googleVisibility = if (GalvanoSignOn.getInstance()!!.googleConfig != null) View.VISIBLE else View.GONE
        val appleVisibility = if (GalvanoSignOn.getInstance()!!.appleConfig != null) View.VISIBLE else View.GONE
        val microsoftVisibility = if (GalvanoSignOn.getInstance()!!.microsoftConfig != null) View.VISIBLE else View.GONE

        binding!!.phoneButton.setVisibility(lineVisibility)
        binding!!.emailButton.setVisibility(googleVisibility)
        binding!!.googleButton.setVisibility(appleVisibility)
        binding!!.footerContainer.setVisibility(microsoftVisibility)

        // Each click listener is set only when its provider config is non-null, while the apple
        // and facebook buttons get theirs regardless.
        if (GalvanoSignOn.getInstance()!!.lineConfig != null) {
            binding!!.phoneButton.setOnClickListener(LoginButtonListener(this, 2))
        }
        if (GalvanoSignOn.getInstance()!!.appleConfig != null) {
            binding!!.googleButton.setOnClickListener(LoginButtonListener(this, 3))
        }
        if (GalvanoSignOn.getInstance()!!.googleConfig != null) {
            binding!!.emailButton.setOnClickListener(LoginButtonListener(this, 4))
        }
        if (GalvanoSignOn.getInstance()!!.microsoftConfig != null) {
            binding!!.footerContainer.setOnClickListener(LoginButtonListener(this, 1))
        }
        binding!!.facebookButton.setOnClickListener(LoginButtonListener(this, 5))

        val headerText = binding!!.headerText

        // A null or empty last provider hides the header; otherwise it shows the elapsed-time line
        // followed by the provider name.
        val sessionSharedData = SSOSessionSharedData.load(this.requireContext())
        val lastLoginProvider = sessionSharedData.lastLoginProvider
        val lastLoginEpocTime = sessionSharedData.lastLoginEpocTime

        if (lastLoginProvider.isNullOrEmpty()) {
            headerText.setVisibility(View.GONE)
        } else {
            val timeAgoHelper = TimeAgoHelper()

            headerText.setVisibility(View.VISIBLE)
            // The stored provider is matched against AccountProvider text, ignoring case; an
            // unmatched value leaves an empty provider line.
            val lastLoginProviderAsString =
                when {
                    lastLoginProvider.equals(AccountProvider.Apple.text, ignoreCase = true) -> getString(R.string.sso_text_apple)
                    lastLoginProvider.equals(AccountProvider.Line.text, ignoreCase = true) -> getString(R.string.sso_account_provider_line)
                    lastLoginProvider.equals(AccountProvider.Google.text, ignoreCase = true) -> getString(R.string.sso_text_google)
                    lastLoginProvider.equals(AccountProvider.Microsoft.text, ignoreCase = true) -> getString(R.string.sso_text_microsoft)
                    lastLoginProvider.equals(AccountProvider.Email.text, ignoreCase = true) -> getString(R.string.sso_account_provider_email)
                    else -> ""
                }

            val date = Calendar.getInstance()
            // The stored value is epoch milliseconds and is converted through Calendar into a
            // DateTime.
            date.timeInMillis = lastLoginEpocTime

            val sb = StringBuilder()
            val timeAgoContext = context!!
            val currentDate = DateTime(DateTime())
            val loginDate = DateTime(date.time)

            // Elapsed time since the last login, in the largest fitting unit
            val seconds = (currentDate.millis - loginDate.millis) / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val years = days / 365
            val months = days / 30
            val weeks = seconds / 3600 / 24 / 7
            val timeAgo =
                when {
                    // The branches run from the largest unit to the smallest, so the first one
                    // that matches decides the wording; for 45 days, months is 1 and the
                    // single-month string wins.
                    years >= 2L -> String.format(timeAgoContext.getString(2131952455), "" + years)
                    years >= 1L -> timeAgoContext.getString(2131952454)
                    months >= 2L -> String.format(timeAgoContext.getString(2131952449), "" + months)
                    months >= 1L -> timeAgoContext.getString(2131952448)
                    weeks >= 2L -> String.format(timeAgoContext.getString(2131952453), "" + weeks)
                    days / 7 >= 1L -> timeAgoContext.getString(2131952452)
                    days >= 2L -> String.format(timeAgoContext.getString(2131952443), "" + days)
                    days > 0L -> timeAgoContext.getString(2131952442)
                    hours >= 2L -> String.format(timeAgoContext.getString(2131952445), "" + hours)
                    hours > 0L -> timeAgoContext.getString(2131952444)
                    minutes >= 2L -> String.format(timeAgoContext.getString(2131952447), "" + minutes)
                    minutes >= 1L -> timeAgoContext.getString(2131952446)
                    seconds >= 3L -> String.format(timeAgoContext.getString(2131952451), "" + seconds)
                    else -> timeAgoContext.getString(2131952450)
                }

            // The elapsed-time text is placed into the heading format, followed by a line break
            // and the provider name.
            sb.append(resources.getString(R.string.sso_last_login_heading, timeAgo))
            sb.append("\n")
            sb.append(lastLoginProviderAsString)

            headerText.setText(sb.toString())
        }
        val version = view.findViewById<TextView>(R.id.versionTitle)
        val versionInfo = view.findViewById<TextView>(R.id.versionInfo)
        val versionButton = view.findViewById<LinearLayout>(R.id.versionButton)

        // This block runs only when both version text views are found in the inflated view.
        if (versionInfo != null && version != null) {
            versionInfo.setText(getString(R.string.sso_version_code) + " 2.70.2")
            versionButton!!.setOnClickListener(LoginButtonListener(this, 6))
        }

    }

    /**
     * The message id is resolved to text here; a null callback shows the alert with no OK handler.
     */
    override fun showErrorWithCallback(
        messageId: Int,
        callback: OnOkCallbackListener?,
    ) {
        showAlertDialog(getString(messageId), callback)
    }

    override fun showError(messageId: Int) {
        showAlertDialog(getString(messageId), null)
    }
}
