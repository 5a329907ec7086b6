// Case 5 is firebase-sessions' own corruption handler; it names the library's internal SessionConfigs.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.navigationevent.compose

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.Modifier
import androidx.datastore.core.CorruptionException
import androidx.navigationevent.NavigationEventTransitionState
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.window.layout.WindowMetricsCalculator
import com.google.firebase.sessions.settings.SessionConfigs
import com.galvano.media.base.enums.Visibility
import com.galvano.media.ui.ControllerView
import com.galvano.media.ui.GalvanoControllerEventListener
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryTypes
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogData
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogState
import com.galvano.spoch.models.customs.RoomItem
import com.galvano.spoch.models.roles.Role
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter
import app.util.LibraryInternals
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.sequences.Sequence
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

/**
 * The selector `selector` picks one branch per call. Each branch casts its argument to the type it
 * expects, so an argument of the wrong type throws ClassCastException. Selectors outside 0..27
 * fall through to the final else branch.
 */
class CaptureFreeFunction(@JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * Builds an instance that always runs branch 21, the type projection renderer; the reference
     * argument itself is not stored.
     */
    constructor(reference: TypeReference) : this(21)

    /**
     * The opt-in covers serializerOrNull and PolymorphicSerializer, which branches 27 and the
     * final else use.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(value: Any?): Any? {

        // The value of the chosen branch is the call's result, so branches that only act on their
        // argument return Unit explicitly.
        return when (selector) {
            1 -> {
                // Only the first element of the list is used as the element serializer; an empty
                // list makes first() throw NoSuchElementException.
                val args = value as List<KSerializer<*>>
                MutableStateFlowSerializer(args.first() as KSerializer<Any>)
            }
            2 -> {
                val args = value as List<KSerializer<*>>
                SparseArraySerializer(args.first() as KSerializer<Any>)
            }
            3 -> {
                // The argument is returned unchanged, so this branch only enforces the type.
                val windowInfoRepo = value as WindowMetricsCalculator
                windowInfoRepo
            }
            4 -> {
                val context = value as Context
                // Asks for activities that handle ACTION_PROCESS_TEXT for plain text, which are
                // the entries a text selection menu can offer.
                val mainIntent =
                    Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain")

                // Flags of 0 request no extra match options, so the result holds the default
                // matches only.
                val resolveInfoList = context.packageManager.queryIntentActivities(
                    mainIntent,
                    0
                )
                // Keep this app's own activities, and other apps' activities only if exported
                // and their permission (if any) is granted.
                resolveInfoList.filter { resolveInfo ->
                    if (context.packageName != resolveInfo.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = resolveInfo.activityInfo
                        val isExported = activityInfo.exported
                        if (!isExported) return@filter false
                        // An activity that declares no permission is callable by anyone, so it is
                        // kept without a check.
                        val permission = activityInfo.permission ?: return@filter true

                        val permissionCheckResult: Int = context.checkSelfPermission(permission)
                        // Kept only when the check returns PERMISSION_GRANTED; any denied result
                        // drops the entry.
                        return@filter (permissionCheckResult == PackageManager.PERMISSION_GRANTED)
                    }
                    // Reached only when the package name matches this app's own, so export and
                    // permission are not checked.
                    return@filter true
                }
            }
            5 -> {
                val it = value as CorruptionException
                // The corruption is logged, and the serializer's default (all values unset) is
                // returned in place of the unreadable data.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it)
                SessionConfigs(null, null, null, null, null)
            }
            6 -> {
                val listener = value as GalvanoControllerEventListener
                // Branches 6 and 7 behave identically: each asks the listener to close and returns
                // Unit.
                listener.onCloseRequested()
                Unit
            }
            7 -> {
                val listener = value as GalvanoControllerEventListener
                listener.onCloseRequested()
                Unit
            }
            8 -> {
                // A null role yields false, since the safe call gives null and null never equals
                // "administrator".
                val role = value as Role?
                role?.name == "administrator"
            }
            9 -> {
                val it = value as LazyGridItemSpanScope
                // Using maxLineSpan makes the item fill its whole row; with a maxLineSpan of 3,
                // the span is 3 cells.
                val spanCount = it.maxLineSpan
                GridItemSpan(spanCount)
            }
            10 -> {
                val it = value as LazyGridItemSpanScope
                val spanCount = it.maxLineSpan
                GridItemSpan(spanCount)
            }
            11 -> {
                val it = value as RoomItem
                // Returns the item's id, which makes it usable as a per-item key.
                it.id
            }
            12 -> {
                // The cast still rejects non-RoomItem arguments, but every item gets the same
                // constant string.
                val it = value as RoomItem
                "roomItem"
            }
            13 -> {
                val it = value as AnnotationListViewAdapter.FilterCondition
                // Only the type is checked; the filter condition is not read and Unit is returned.
                Unit
            }
            14 -> {
                val context = value as Context
                // The apply block returns the view itself after five parts of its chrome are set
                // to GONE.
                ControllerView(context).apply {
                    setBottomBarVisibility(Visibility.GONE)
                    setFullScreenButtonVisibility(Visibility.GONE)
                    setCloseButtonVisibility(Visibility.GONE)
                    setInformationBarVisibility(Visibility.GONE)
                    setTimeBarVisibility(Visibility.GONE)
                }
            }
            15 -> {
                val it = value as Int
                when (it) {
                    0 -> AiSummaryTypes.Keep
                    1 -> AiSummaryTypes.Problem
                    2 -> AiSummaryTypes.Try
                    else -> {
                        // Only page indices 0 to 2 map to a summary type. Any other index throws.
                        throw IllegalStateException("Invalid page index: " + it)
                    }
                }
            }
            16 -> {
                val it = value as Annotation
                // True for a CalloutAnnotation or any subclass of it, false for every other
                // annotation.
                it is CalloutAnnotation
            }
            17 -> {
                val res = value as GalvanoResult<Any>
                // True as soon as the result has left the Loading state, whatever value or error
                // it then holds.
                res !is GalvanoResult.Loading
            }
            18 -> {
                val res = value as GalvanoResult<Any>
                res !is GalvanoResult.Loading
            }
            19 -> {
                // Restores a dialog state saved as its class name, with any fields joined by "|".
                val s = value as String
                when {
                    // Objects without fields are matched by exact simple name, and they are
                    // checked before the contains test below.
                    s == AiSummaryDialogState.None::class.java.simpleName -> AiSummaryDialogState.None
                    s == AiSummaryDialogState.InfoAiSummaryDialog::class.java.simpleName -> AiSummaryDialogState.InfoAiSummaryDialog
                    // A contains test is needed here because this state is saved with its fields
                    // appended, so the string is longer than the class name.
                    s.contains(
                        AiSummaryDialogState.CommonAiSummaryDialog::class.java.simpleName
                    ) -> {
                        // Part 0 is the class name. For example,
                        // "CommonAiSummaryDialog|Hi|Body|true" gives title "Hi", message "Body"
                        // and primaryOption true.
                        val parts = s.split("|")
                        val title = parts.getOrNull(1) ?: ""
                        val message = parts.getOrNull(2) ?: ""
                        // A missing part gives false. toBoolean is true only for "true", ignoring
                        // case, so "yes" also gives false.
                        val primaryOption = parts.getOrNull(3)?.toBoolean() ?: false
                        AiSummaryDialogState.CommonAiSummaryDialog(
                            AiSummaryDialogData(title, message, primaryOption)
                        )
                    }
                    else -> AiSummaryDialogState.None
                }
            }
            20 -> {
                val item = value as Modifier.Element
                // The class is compared by its fully qualified name string, so this code needs no
                // compile-time reference to that element type.
                item.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement"
            }
            21 -> {
                // Renders a type projection as in source: "*", "T", "in T" or "out T".
                val arg = value as KTypeProjection
                val variance = arg.variance
                // A null variance marks a star projection, which carries no type to print.
                if (variance == null) "*"
                else {
                    val type = arg.type
                    // A TypeReference is rendered through LibraryInternals.call on its asString
                    // method with the argument true; any other type falls back to toString.
                    val typeString = (type as? TypeReference)?.let { LibraryInternals.call<String>(it, TypeReference::class.java, "asString", true) } ?: type.toString()
                    // The when is exhaustive over the three KVariance values, so it needs no else.
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            22 -> {
                val it = value as Sequence<Any>
                // The iterator is created on each call, so a sequence that can be iterated only
                // once will fail on a second use.
                it.iterator()
            }

            23 -> {
                // Identity branch: the argument is returned as is, including null.
                value
            }
            24 -> {
                value == null
            }
            25 -> {
                // A safe cast, so an argument that is not a dispatcher gives null rather than an
                // exception.
                value as? CoroutineDispatcher
            }
            26 -> {
                value as? ExecutorCoroutineDispatcher
            }
            27 -> {
                val clazz = value as KClass<Any>
                // Falls back to a PolymorphicSerializer only for interfaces; a class with no
                // generated serializer that is not an interface yields null.
                clazz.serializerOrNull() ?: clazz.javaObjectType.takeIf { it.isInterface }
                    ?.let { PolymorphicSerializer(clazz) }
            }
            0 -> {
                // Only the argument's type is checked before Unit is returned.
                value as NavigationEventTransitionState
                Unit
            }
            else -> {
                value as KClass<Any>
                // Uses the same lookup as branch 27 for any selector outside 0..27, such as 28 or
                // -1.
                val serializer = value.serializerOrNull() ?: value.javaObjectType
                    .let { type -> if (type.isInterface) PolymorphicSerializer(value) else null }
                // The found serializer is wrapped to also accept null; if none was found, the
                // result is null itself.
                serializer?.nullable
            }
        }
    }
}
