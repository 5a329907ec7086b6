/*
 * Runs one of many small, unrelated actions, picked by an integer kind, against a single captured
 * object that each branch casts to the type it expects. A caller builds an instance with the
 * object and a kind, then calls invoke() as a no-argument function. The result type depends on the
 * kind, so the caller must know which kind it built to use the result: Unit, a Bundle, a Triple,
 * an iterator, a player or something else. Both fields are read-only, so an instance holds no
 * state that changes between calls.
 */
package com.galvano.spoch.main.utils.coilPreLoader

import android.graphics.Color
import android.os.Bundle
import android.provider.Settings

import androidx.compose.foundation.lazy.grid.LazyGridState

import coil.request.Disposable

import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsOrder
import com.galvano.spoch.main.ui.screens.shareVideo.analytics.BaseShareVideoAnalyticsManager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.SwitchingDelegate
import com.galvano.spoch.utils.coachmarks.CoachMarksRevealer

import java.security.cert.X509Certificate

import okhttp3.internal.closeQuietly

import kotlin.jvm.internal.Ref

class DispatchAction(@JvmField val captured: Any?, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * The branches run nothing in common, and each call repeats its branch's work from the start.
     */
    override fun invoke(): Any? = when (kind) {
        // Disposes every queued request in order but leaves them in the deque, so a later invoke
        // on the same deque goes over them again.
        0 -> { (captured as ArrayDeque<Disposable>).forEach { it.dispose() } }
        1 -> {
            val state = captured as LazyGridState
            // Returns (first visible index, visible count, total count) taken from the last layout
            // pass; for example, a grid scrolled to item 12 with 6 cells on screen out of 40
            // yields (12, 6, 40).
            kotlin.Triple(state.firstVisibleItemIndex, state.layoutInfo.visibleItemsInfo.size, state.layoutInfo.totalItemsCount)
        }
        2 -> {
            // The dismissal of a revealed mark: revealNext() goes on with the queue, or flushes
            // the deferred ids when it is empty.
            (captured as CoachMarksRevealer).apply { showing = false }.revealNext()
            Unit
        }
        3 -> {
            val analyticsManager = captured as BaseShareVideoAnalyticsManager
            // The team id is read each time invoke runs, not when the instance is built.
            val teamId = analyticsManager._selectedTeamManager.getTeamResource().id
            Bundle().also {
                // lowercase() uses the invariant locale, so the key is always "team_id" whatever
                // the device language.
                val lowerCaseKey = "TEAM_ID".lowercase()
                val valueBundle = teamId
                // A null team id makes !! throw NullPointerException, so a Bundle is returned only
                // when an id exists.
                it.putString(lowerCaseKey, valueBundle!!)
            }
        }
        4 -> {
            val analyticsManager = captured as BaseAiSummaryAnalyticsManager
            // Builds the same single-entry bundle as kind 3, taking the team from this manager's
            // teamManager instead.
            val teamId = analyticsManager.teamManager.getTeamResource().id
            Bundle().also {
                val lowerCaseKey = "TEAM_ID".lowercase()
                val valueBundle = teamId
                it.putString(lowerCaseKey, valueBundle!!)
            }
        }
        // 5 and 6 are the bodies of compose's own lambdas (the shader state of the internal
        // ShaderBrushSpan; PreviewAnimationClock's longest duration, ui-tooling). The library runs
        // its own copies; their classes cannot be named from here and nothing builds these kinds.
        5, 6 -> throw UnsupportedOperationException("DispatchAction kind $kind")
        // Kinds 7 and 8 turn an array or any Iterable into a fresh iterator on each call, and kind
        // 9 returns the captured object unchanged.
        7 -> {
            (captured as Array<*>).iterator()
        }
        8 -> {
            (captured as Iterable<*>).iterator()
        }
        9 -> {
            captured
        }
        10 -> {
            // PolymorphicSerializer's lazy descriptor.
            val polymorphicSerializer = captured as kotlinx.serialization.PolymorphicSerializer<*>
            polymorphicSerializer.descriptor
        }
        11 -> {
            val list = captured as ArrayList<*>
            (list[0] as kotlin.reflect.KType).classifier
        }
        12 -> {
            // A serial descriptor's lazy hash code.
            val serialDescriptor = captured as kotlinx.serialization.descriptors.SerialDescriptor
            serialDescriptor.hashCode()
        }
        13 -> {
            val notificationsSettingsFragment =
                captured as com.galvano.spoch.screens.fragment.notificationssettings.NotificationsSettingsFragment
            // The context is null while the fragment is detached; skipping then keeps
            // requireContext() and startActivity() from throwing.
            if (notificationsSettingsFragment.context != null) {
                val intent = android.content.Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    notificationsSettingsFragment.requireContext().packageName
                )
                notificationsSettingsFragment.startActivity(intent)
            }
            Unit
        }
        14 -> {
            val certificates = (captured as okhttp3.Handshake).peerCertificates
            // The cast is applied to each certificate, so a peer certificate that is not X.509
            // throws ClassCastException.
            certificates.map { it as X509Certificate }
        }
        15 -> {
            val http2Connection = captured as okhttp3.internal.http2.Http2Connection
            // Writes the ping; an IOException fails the connection with PROTOCOL_ERROR.
            http2Connection.writePing(false, 2, 0)
            Unit
        }
        16 -> {
            // Only the receiver check remains; this path always throws
            captured as okhttp3.internal.ws.RealWebSocket
            throw NullPointerException()
        }
        17 -> {
            (captured as okhttp3.internal.ws.WebSocketWriter).closeQuietly()
            Unit
        }
        18 -> {
            ((captured as Ref.ObjectRef<*>).element as java.io.Closeable).closeQuietly()
            Unit
        }
        19 -> {
            // The player's lazy core player: one listeners object receives its metadata, buffer
            // and analytics callbacks.
            val videoPlayer = captured as com.devbrackets.android.exomedia.core.video.ExoVideoPlayer
            videoPlayer.corePlayer
        }
        20 -> {
            (captured as com.galvano.spoch.screens.fragment.home.HomeScreenActions).invoke()
            Unit
        }
        21 -> {
            val fallbackMediaPlayerImpl =
                captured as com.devbrackets.android.exomedia.fallback.FallbackMediaPlayerImpl
            val mediaPlayer = android.media.MediaPlayer()
            // A new MediaPlayer is built on each call, and the same object receives all seven
            // kinds of callback, so it must implement each listener interface.
            mediaPlayer.setOnInfoListener(fallbackMediaPlayerImpl)
            mediaPlayer.setOnErrorListener(fallbackMediaPlayerImpl)
            mediaPlayer.setOnPreparedListener(fallbackMediaPlayerImpl)
            mediaPlayer.setOnCompletionListener(fallbackMediaPlayerImpl)
            mediaPlayer.setOnSeekCompleteListener(fallbackMediaPlayerImpl)
            mediaPlayer.setOnBufferingUpdateListener(fallbackMediaPlayerImpl)
            mediaPlayer.setOnVideoSizeChangedListener(fallbackMediaPlayerImpl)
            mediaPlayer
        }
        22 -> {
            (captured as com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeParam).onClick.invoke()
            Unit
        }
        23 -> {
            val nativeAudioPlayer =
                captured as com.devbrackets.android.exomedia.fallback.audio.NativeAudioPlayer
            val fallbackMediaPlayer =
                com.devbrackets.android.exomedia.fallback.FallbackMediaPlayerImpl(nativeAudioPlayer.playerConfig.context)
            val attributesBuilder = androidx.media3.common.AudioAttributes.Builder()
            attributesBuilder.setContentType(2)
            val attributes = attributesBuilder.build()
            fallbackMediaPlayer.setAudioAttributes(attributes)
            fallbackMediaPlayer
        }
        else -> {
            // Every kind outside 0 to 23 falls here, so the captured object must then be a
            // RoomsFragment.
            val roomsFragment = captured as com.galvano.spoch.main.ui.screens.home.rooms.RoomsFragment
            // The two sort choices, by date and by name, share one colour and the same final flag.
            val options = arrayOf(
                com.galvano.spoch.screens.dialog.optiondialog.OptionItem(
                    RoomsOrder.DATE.value,
                    roomsFragment.getString(R.string.rooms_screen_sort_by_date_dialog_option)!!,
                    Color.parseColor("#FF007AFF"),
                    true
                ),
                com.galvano.spoch.screens.dialog.optiondialog.OptionItem(
                    RoomsOrder.NAME.value,
                    roomsFragment.getString(R.string.rooms_screen_sort_by_name_dialog_option)!!,
                    Color.parseColor("#FF007AFF"),
                    true
                )
            )
            val optionList = arrayListOf(*options)
            val title = roomsFragment.getString(R.string.rooms_screen_sort_by_dialog_title)!!
            val dialog = com.galvano.spoch.screens.dialog.optiondialog.OptionDialog()
            val args = com.galvano.spoch.screens.dialog.optiondialog.OptionDialogArguments(title, optionList)
            val bundle = Bundle()
            // The arguments are attached before show() so that the dialog can read them when it is
            // created or recreated.
            bundle.putSerializable("EXTRA_LIST_COLOR", args.options)
            bundle.putString("EXTRA_TITLE", args.title)
            dialog.arguments = bundle
            dialog.listener = SwitchingDelegate(roomsFragment, 23)
            // Showing through childFragmentManager ties the dialog to the fragment's lifecycle,
            // and the "SortOptionDialog" tag lets it be looked up again later.
            dialog.show(roomsFragment.childFragmentManager, "SortOptionDialog")
            Unit
        }
    }
}
