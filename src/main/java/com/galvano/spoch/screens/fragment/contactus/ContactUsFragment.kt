/*
 * Shows the contact page as Compose content and offers three ways to reach support: the FAQ web
 * page, an email draft and a LINE chat. The content built from this fragment calls back into its
 * public methods. Each method builds an intent from string resources or fixed URLs and hands it to
 * another app. The toolbar title is set only once the view exists, through the hosting activity.
 */
package com.galvano.spoch.screens.fragment.contactus

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.URLUtils
import java.net.URISyntaxException

class ContactUsFragment : AppAbstractFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent(ContactUsContent(this@ContactUsFragment) as @Composable () -> Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a UserCentralActivity, because any other activity makes the cast below
        // throw.
        val pageTitle = getString(R.string.contact)
        (requireActivity() as UserCentralActivity).setToolBarTitle(pageTitle)
    }

    fun openFaqPage() {
        URLUtils.openUrlInBrowser(requireActivity(), getString(R.string.faq_url))
    }

    fun onContactEmail() {
        val email = getString(R.string.galvano_support_email)
        val subject = getString(R.string.spoch_support_request)
        val chooserTitle = getString(R.string.send_email)

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // Only email apps handle this.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        // When no installed app can take the mailto intent, the tap does nothing and no error is
        // shown.
        if (emailIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(Intent.createChooser(emailIntent, chooserTitle))
        }
    }

    fun onContactLine() {
        val nativeAppUrl = "line://ti/p/@example_support"
        val webUrlWithId = "https://line.me/ti/p/@example_support"

        try {
            // Tries the native LINE scheme first, and only a missing handler falls back to the web
            // page below.
            val intent = Intent.parseUri(nativeAppUrl, Intent.URI_INTENT_SCHEME)
            startActivity(intent)
        } catch (e: URISyntaxException) {
            // A malformed URI is only logged under the companion tag, with no browser fallback, so
            // the user sees nothing happen.
            CrashlyticsLogUtil.logException(
                CONTACT_US_FRAGMENT, e
            )
        } catch (e: ActivityNotFoundException) {
            // LINE app is not installed, so open the account page in a browser instead.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(webUrlWithId)
            startActivity(intent)
        }
    }

    companion object {
        private const val CONTACT_US_FRAGMENT = "ContactUsFragment"
    }
}
