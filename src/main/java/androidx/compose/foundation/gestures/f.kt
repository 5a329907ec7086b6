package androidx.compose.foundation.gestures

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galvano.spoch.main.ui.screens.userCentralActivity.IntentAction
import com.galvano.spoch.main.ui.screens.userCentralActivity.Router
import com.galvano.spoch.main.ui.screens.userCentralActivity.RouterActionUserTeamContext
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.previewitems.Item
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import util.Errors

/**
 * Which body runs is chosen by a; b, d and e are cast per case, as in the one-argument variant.
 */
class f(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        val e = this.e
        val d = this.d
        val b = this.b
        when (a) {
            0 -> {
                val node = b as ContentInViewNode
                val state = d as UpdatableAnimationState
                val spec = e as BringIntoViewSpec
                // Requests are taken from the end of the queue for as long as the last one's
                // bounds are null or pass the check. The first request that fails stops the loop
                // and stays queued.
                val requestQueue = node.M
                // Resume every pending request whose bounds are already visible
                while (true) {
                    val requests = requestQueue.a
                    var size = requests.d
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        Errors.fail("MutableVector is empty.")
                        return null
                    }
                    size--
                    val rect = (requests.a[size] as ContentInViewNode.Request).a.invoke() as Rect?
                    val satisfied = if (rect == null) {
                        true
                    } else {
                        ContentInViewNode.L2(node, rect, 0L, 0L, 3)
                    }
                    if (!satisfied) {
                        break
                    }
                    val pending = requestQueue.a
                    // This removes the same last entry that was just examined, then resumes its
                    // caller.
                    val continuation = (pending.p(pending.d - 1) as ContentInViewNode.Request).b
                    continuation.resumeWith(Result.success(Unit))
                }
                if (node.X) {
                    val parentBounds = node.K2()
                    if (parentBounds != null && ContentInViewNode.L2(node, parentBounds, 0L, 0L, 3)) {
                        node.X = false
                    }
                }
                // This is computed last, after the queue and the flag above have been updated.
                state.e = ContentInViewNode.I2(node, spec, 0L)
                return Unit
            }
            1 -> {
                val node = b as BringIntoViewResponderNode
                val rect = BringIntoViewResponderNode.I2(node, d as NodeCoordinator, e as Function0<*>)
                return if (rect != null) node.A.z1(rect) else null
            }
            2 -> {
                val awaiter = b as AwaiterQueue.Awaiter
                val queue = d as AwaiterQueue
                val generation = e as Ref.IntRef
                awaiter.a()
                val counter = queue.c
                val expected = generation.element
                var current: Int
                // Decrement the pending count only while the generation bits still match
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            3 -> {
                val controller = b as SoftwareKeyboardController?
                val onSearch = d as Function0<*>
                (e as MutableState<String>).value = ""
                if (controller != null) {
                    controller.a()
                }
                onSearch.invoke()
                return Unit
            }
            4 -> {
                // Cases 4 to 8 each defer one Router dispatch, paired with its own IntentAction
                // subtype.
                return Router.dispatchAnnotationReplyAction(b as Router, d as RouterActionUserTeamContext, e as IntentAction.AnnotationReply)
            }
            5 -> {
                return Router.dispatchResetPasswordAction(b as Router, d as RouterActionUserTeamContext, e as IntentAction.ResetPassword)
            }
            6 -> {
                return Router.dispatchThreadAction(b as Router, d as RouterActionUserTeamContext, e as IntentAction.ThreadDetails)
            }
            7 -> {
                return Router.dispatchPlaylistAction(b as Router, d as RouterActionUserTeamContext, e as IntentAction.PlaylistDetails)
            }
            8 -> {
                return Router.dispatchUserProfileAction(b as Router, d as RouterActionUserTeamContext, e as IntentAction.UserProfile)
            }
            9 -> {
                val anchor = b as Anchor?
                val writer = d as SlotWriter
                val context = e as OperationErrorContext
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val trace = ComposeStackTraceBuilderKt.a(writer, null, writer.t, null)
                val firstFrame = trace.firstOrNull() as ComposeStackTraceFrame?
                val startGroupKey: Int? = if (firstFrame != null) firstFrame.c else null
                var external = context.a(startGroupKey)
                // The last external frame keeps its first two fields, takes the start group key,
                // and goes first; the rest is the external list minus its first frame. For
                // example, [A, B, C] becomes [C', B, C].
                if (startGroupKey != null && !external.isEmpty()) {
                    val lastFrame = external.last() as ComposeStackTraceFrame
                    val rest = external.drop(1)
                    external = listOf(ComposeStackTraceFrame(lastFrame.a, lastFrame.b, startGroupKey)) + rest
                }
                return ComposeStackTrace(trace + external)
            }
            10 -> {
                val pinner = b as CertificatePinner
                var peerCertificates = d as List<Certificate>
                val hostname = e as String
                val cleaner = pinner.b
                if (cleaner != null) {
                    peerCertificates = cleaner.a(hostname, peerCertificates)
                }
                // Every certificate must be an X509Certificate, or the cast throws.
                return peerCertificates.map { it as X509Certificate }
            }
            11 -> {
                val pinner = b as CertificatePinner
                val unverifiedHandshake = d as Handshake
                val address = e as Address
                // This path requires pinner.b to be set; without it a NullPointerException is
                // thrown.
                val cleaner = pinner.b!!
                val peerCertificates = unverifiedHandshake.a()
                return cleaner.a(address.i.d, peerCertificates)
            }
            else -> {
                val listener = b as OnVideoPreviewItemClickedListener?
                val thread = d as Thread
                val item = e as Item
                // A null listener makes the click a no-op.
                if (listener != null) {
                    listener.onVideoPreviewItemClicked(thread.id, thread.context.id, thread.contentType, item)
                }
                return Unit
            }
        }
    }
}
