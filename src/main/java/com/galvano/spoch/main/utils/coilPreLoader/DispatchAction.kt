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

import java.io.IOException
import java.security.cert.X509Certificate

import kotlin.jvm.internal.Ref

/**
 * Behaviour is chosen by kind, and captured must be the type that branch casts to or a
 * ClassCastException is thrown. Any kind outside 0..23 falls through to the rooms sort dialog.
 */
class DispatchAction(@JvmField val captured: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Disposes each queued request in order. The deque is not cleared, so a second call
        // disposes the same entries again.
        0 -> { (captured as ArrayDeque<Disposable>).forEach { it.dispose() } }
        1 -> {
            val state = captured as LazyGridState
            kotlin.Triple(state.g(), state.i().i().size, state.i().f())
        }
        2 -> {
            (captured as CoachMarksRevealer).reveal()
            Unit
        }
        3 -> {
            val analyticsManager = captured as BaseShareVideoAnalyticsManager
            val teamId = analyticsManager.selectedTeamManager.currentTeam().id
            Bundle().also {
                // The key becomes "team_id". The !! below throws if the current team has no id, so
                // no bundle is returned then.
                val lowerCaseKey = "TEAM_ID".lowercase()
                val valueBundle = teamId
                it.putString(lowerCaseKey, valueBundle!!)
            }
        }
        4 -> {
            val analyticsManager = captured as BaseAiSummaryAnalyticsManager
            val teamId = analyticsManager.teamManager.currentTeam().id
            Bundle().also {
                // Same "team_id" key and the same null-id failure as the share-video branch.
                val lowerCaseKey = "TEAM_ID".lowercase()
                val valueBundle = teamId
                it.putString(lowerCaseKey, valueBundle!!)
            }
        }
        5 -> {
            val shaderBrushSpan = captured as androidx.compose.ui.text.platform.style.ShaderBrushSpan
            val stateSizeFlow = shaderBrushSpan.d
            // Packed size with both dimensions NaN, i.e. an unspecified size
            if (stateSizeFlow.value.a == 9205357640488583168L || androidx.compose.ui.geometry.Size.f(
                    stateSizeFlow.value.a
                )
            ) null else shaderBrushSpan.a.c(stateSizeFlow.value.a)
        }
        6 -> {
            val clock = captured as androidx.compose.ui.tooling.animation.PreviewAnimationClock
            // Takes the largest value across all four maps. The !! in the loop throws if any value
            // is null, and all maps empty gives 0.
            val sequence = (clock.b.values + clock.c.values + clock.d.values + clock.f.values).iterator()
            val clockIterator = sequence
            val t = if (!clockIterator.hasNext()) null else {
                var smax = clockIterator.next().a()
                while (clockIterator.hasNext()) {
                    val iter = clockIterator.next()
                    val it = iter.a()
                    if (smax!! < it!!) smax = it
                }
                smax
            }
            val v = t ?: 0L
            // The infinite entries are maximised separately. No entries gives 0.
            val sequenceInfinite = clock.e.values.iterator()
            val infiniteClockIterator = sequenceInfinite
            val t1 = if (!infiniteClockIterator.hasNext()) null else {
                var smax = infiniteClockIterator.next().c()
                while (infiniteClockIterator.hasNext()) {
                    val iter = infiniteClockIterator.next()
                    val it = iter.c()
                    if (smax!! < it!!) smax = it
                }
                smax
            }
            val v1 = t1 ?: 0L
            // Returns the larger of the two maxima: 500 and 1200 give 1200, and both empty gives
            // 0.
            kotlin.comparisons.maxOf(v, v1)
        }
        7 -> {
            (captured as Array<*>).iterator()
        }
        8 -> {
            (captured as Iterable<*>).iterator()
        }
        9 -> {
            // Returns captured unchanged.
            captured
        }
        10 -> {
            val polymorphicSerializer = captured as kotlinx.serialization.PolymorphicSerializer<*>
            kotlinx.serialization.descriptors.ContextAwareKt.b(
                kotlinx.serialization.descriptors.SerialDescriptorsKt.d(
                    "kotlinx.serialization.Polymorphic",
                    kotlinx.serialization.descriptors.PolymorphicKind.OPEN.a,
                    arrayOf(),
                    kotlinx.serialization.a(polymorphicSerializer, 0)
                ), polymorphicSerializer.a
            )
        }
        11 -> {
            // Only the first element is used, so an empty list throws IndexOutOfBoundsException.
            val list = captured as ArrayList<*>
            (list[0] as kotlin.reflect.KType).f()
        }
        12 -> {
            val serialDescriptor = captured as kotlinx.serialization.descriptors.SerialDescriptorImpl
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt.a(
                serialDescriptor,
                serialDescriptor.k
            )
        }
        13 -> {
            val notificationsSettingsFragment =
                captured as com.galvano.spoch.screens.fragment.notificationssettings.NotificationsSettingsFragment
            // A null context means the fragment is detached. requireContext would throw then, so
            // nothing is started.
            if (notificationsSettingsFragment.context != null) {
                // This action together with EXTRA_APP_PACKAGE opens the notification settings page
                // for this app's own package.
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
            val certificates = (captured as okhttp3.Handshake).a()
            // Every certificate must be an X509Certificate, otherwise the map throws
            // ClassCastException.
            certificates.map { it as X509Certificate }
        }
        15 -> {
            val http2Connection = captured as okhttp3.internal.http2.Http2Connection
            try {
            http2Connection.V1.f(2, 0, false)
        } catch (e: IOException) {
            val errorCode = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR
            http2Connection.a(errorCode, errorCode, e)
        }
            Unit
        }
        16 -> {
            // Only the receiver check remains; this path always throws
            captured as okhttp3.internal.ws.RealWebSocket
            throw NullPointerException()
        }
        17 -> {
            okhttp3.internal._UtilCommonKt.b(captured as okhttp3.internal.ws.WebSocketWriter)
            Unit
        }
        18 -> {
            // The element must be a Closeable at call time, or the cast throws.
            okhttp3.internal._UtilCommonKt.b((captured as Ref.ObjectRef<*>).element as java.io.Closeable)
            Unit
        }
        19 -> {
            val videoPlayer = captured as com.devbrackets.android.exomedia.core.video.ExoVideoPlayer
            val exoMediaPlayerImpl =
                com.devbrackets.android.exomedia.nmp.ExoMediaPlayerImpl(videoPlayer.a)
            val listeners = videoPlayer.f
            // One listeners object is assigned to all three fields, so they share it.
            exoMediaPlayerImpl.d.b = listeners
            exoMediaPlayerImpl.s = listeners
            exoMediaPlayerImpl.d.d = listeners
            exoMediaPlayerImpl
        }
        20 -> {
            (captured as com.galvano.spoch.screens.fragment.home.HomeScreenActions).invoke()
            Unit
        }
        21 -> {
            val fallbackMediaPlayerImpl =
                captured as com.devbrackets.android.exomedia.fallback.FallbackMediaPlayerImpl
            val mediaPlayer = android.media.MediaPlayer()
            // The same object receives all seven callback types of the new MediaPlayer.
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
                com.devbrackets.android.exomedia.fallback.FallbackMediaPlayerImpl(nativeAudioPlayer.a.a)
            val attributesBuilder = androidx.media3.common.AudioAttributes.Builder()
            attributesBuilder.a = 2
            val attributes = attributesBuilder.a()
            fallbackMediaPlayer.t().setAudioAttributes(
                androidx.media3.common.AudioAttributes.AudioAttributesV21(attributes.a(), null).a
            )
            // The returned player already carries the audio attributes set above.
            fallbackMediaPlayer
        }
        else -> {
            val roomsFragment = captured as com.galvano.spoch.main.ui.screens.home.rooms.RoomsFragment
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
            // Copied into an ArrayList because putSerializable needs a Serializable value. Date
            // comes before name, in that order.
            val optionList = arrayListOf(*options)
            val title = roomsFragment.getString(R.string.rooms_screen_sort_by_dialog_title)!!
            val dialog = com.galvano.spoch.screens.dialog.optiondialog.OptionDialog()
            val args = com.galvano.spoch.screens.dialog.optiondialog.OptionDialogArguments(title, optionList)
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_LIST_COLOR", args.items)
            bundle.putString("EXTRA_TITLE", args.title)
            dialog.arguments = bundle
            dialog.onItemSelected = SwitchingDelegate(roomsFragment, 23)
            // Shown on the child fragment manager, so the dialog is tied to the rooms fragment,
            // with tag "SortOptionDialog".
            dialog.show(roomsFragment.childFragmentManager, "SortOptionDialog")
            Unit
        }
    }
}
