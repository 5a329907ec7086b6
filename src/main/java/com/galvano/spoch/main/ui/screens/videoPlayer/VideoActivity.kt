/*
 * Hosts the video player screens in one activity. The launching intent carries a VideoDestination
 * under "videoDestination". On a fresh start, onCreate builds VideoPlayerArguments from the extras
 * and adds the matching fragment to fragmentContainerView, tagged with the enum constant's name.
 * On recreation the fragment manager restores the fragment instead, and onSaveInstanceState writes
 * the current fragment's tag back under the same key. The activity also keeps the status and
 * navigation bars hidden, and on API 30 it hides them again when the window regains focus.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.galvano.spoch.R
import com.galvano.spoch.databinding.ActivityVideoBinding
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryFragment
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyFragment
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentFragment
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewFragment
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.main.ui.screens.videoPlayer.preview.VideoPreviewFragmentNew
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {
    init {
        legacyStateHandling = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When redirectIfSessionNotInitialized returns true, super.onCreate is still called, since
        // an Activity that skips it throws SuperNotCalledException. It is called with null, so no
        // saved fragments are restored, and nothing else is set up.
        if (redirectIfSessionNotInitialized()) {
            super.onCreate(null)
            return
        }
        // Enable edge-to-edge before super.onCreate()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        hideSystemBars()

        val binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a fresh launch adds a fragment. After a configuration change or process restore,
        // the FragmentManager re-creates the saved fragment, so adding one here as well would
        // stack a second copy in the container.
        if (savedInstanceState == null) {
            // Throws NullPointerException if the activity was started without extras. A missing
            // value, or one that is not a VideoDestination, becomes null and reaches the
            // IllegalArgumentException below.
            val arguments = intent.extras!!
            val destination =
                arguments.getSerializable("videoDestination") as? VideoDestination
            destination?.let {
                val videoPlayerArguments = VideoPlayerArguments(arguments)
                // Each branch passes the same re-bundled arguments and uses the constant's name as
                // the fragment tag; for example, EDIT adds VideoEditFragmentNew tagged "EDIT".
                when (destination) {
                    VideoDestination.PREVIEW -> {
                        addFragment(VideoPreviewFragmentNew().apply { this.arguments = videoPlayerArguments.toBundle() }, "PREVIEW")
                    }

                    VideoDestination.EDIT -> {
                        addFragment(VideoEditFragmentNew().apply { this.arguments = videoPlayerArguments.toBundle() }, "EDIT")
                    }

                    VideoDestination.ADD_COMMENT -> {
                        addFragment(AddVideoCommentFragment().apply { this.arguments = videoPlayerArguments.toBundle() }, "ADD_COMMENT")
                    }

                    VideoDestination.PREVIEW_COMMENT -> {
                        addFragment(VideoCommentPreviewFragment().apply { this.arguments = videoPlayerArguments.toBundle() }, "PREVIEW_COMMENT")
                    }

                    VideoDestination.REPLY -> {
                        addFragment(VideoAnnotationReplyFragment().apply { this.arguments = videoPlayerArguments.toBundle() }, "REPLY")
                    }

                    VideoDestination.KPT -> {
                        addFragment(AiSummaryFragment().apply { this.arguments = videoPlayerArguments.toBundle() }, "KPT")
                    }
                }
            } ?: throw IllegalArgumentException("DESTINATION is required in VideoActivity to launch.")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fragment found in the container carries one of the destination tags set in onCreate;
        // nothing is written when the container is empty.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        if (fragment != null) {
            outState.putString("videoDestination", fragment.tag)
        }
    }

    /**
     * Adds rather than replaces, so any fragment already in the container stays underneath. commit
     * is asynchronous and throws IllegalStateException if called after the state has been saved.
     * The four animations cover enter, exit, pop enter and pop exit.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_out_down,
            R.anim.slide_up,
            R.anim.slide_out_down
        )
        transaction.add(R.id.fragmentContainerView, fragment, tag)
        transaction.commit()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // When the system bars are hidden/shown, hide them again if focus gained
        if (hasFocus && Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            // This runs only on API 30 exactly; other levels rely on the insets listener installed
            // by hideSystemBars, which hides the bars again whenever insets are dispatched.
            hideSystemBars()
        }
    }

    /**
     * On API 30 the bars are hidden at once and the decor stops fitting system windows. On any
     * other level, a listener on the decor view hides them each time window insets are applied and
     * then lets default inset handling run. A view holds one such listener, so repeated calls
     * replace it rather than stacking.
     */
    fun hideSystemBars() {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)

        // Make system bars appear transiently when user swipes
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            // Hide the system bars
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // Window.setDecorFitsSystemWindows exists only from API 30, which the exact version
            // check above ensures.
            window.setDecorFitsSystemWindows(false)
        } else {
            // Other API levels: handle the insets on the decor view
            ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView
            ) { v, insets ->
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                // Returning the default result keeps normal inset dispatch to the decor view and
                // its children.
                ViewCompat.onApplyWindowInsets(v, insets)
            }
        }
    }
}
