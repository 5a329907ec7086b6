// Cases 0, 1 and 10/11 name classes and members the libraries keep internal (ContentInViewNode,
// UpdatableAnimationState, BringIntoViewRequestPriorityQueue, NodeCoordinator, CertificatePinner's cleaner).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.gestures

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.buildTrace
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
import app.util.LibraryInternals
import java.util.concurrent.atomic.AtomicInteger

/**
 * Which body runs is chosen by kind; first, second and third are cast per case, as in the
 * one-argument variant.
 */
class ThreeValueThunk(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val node = first as ContentInViewNode
                val state = second as UpdatableAnimationState
                val spec = third as BringIntoViewSpec
                // ContentInViewNode keeps its request queue, viewport size, focus tracking and the
                // visibility/scroll-delta helpers private.
                val nodeClass = ContentInViewNode::class.java
                val viewportSize = LibraryInternals.get<Long>(node, nodeClass, "viewportSize")
                val isMaxVisible = { rect: Rect -> LibraryInternals.call<Boolean>(node, nodeClass, "isMaxVisible-O0kMr_c", rect, viewportSize) }
                // Requests are taken from the end of the queue for as long as the last one's
                // bounds are null or pass the check. The first request that fails stops the loop
                // and stays queued.
                val requestQueue = LibraryInternals.get<BringIntoViewRequestPriorityQueue>(node, nodeClass, "bringIntoViewRequests")
                // Resume every pending request whose bounds are already visible
                requestQueue.resumeAndRemoveWhile { rect -> rect == null || isMaxVisible(rect) }
                if (LibraryInternals.get<Boolean>(node, nodeClass, "trackingFocusedChild")) {
                    val parentBounds = LibraryInternals.call<Rect?>(node, nodeClass, "getFocusedChildBounds")
                    if (parentBounds != null && isMaxVisible(parentBounds)) {
                        LibraryInternals.set(node, nodeClass, "trackingFocusedChild", false)
                    }
                }
                // This is computed last, after the queue and the flag above have been updated.
                state.value = LibraryInternals.call<Float>(node, nodeClass, "calculateScrollDelta", spec)
                return Unit
            }
            1 -> {
                // The responder node's own bring-into-view lambda (private): the local rect, then
                // the responder's rect for the parent.
                return LibraryInternals.call<Rect?>(null, BringIntoViewResponderNode::class.java, "bringIntoView\$lambda\$1", first as BringIntoViewResponderNode, second as NodeCoordinator, third as Function0<*>)
            }
            2 -> {
                // AwaiterQueue.addAwaiter's cancellation (compose runtime 1.10; the runtime on the
                // class path has no AwaiterQueue, so it is reached by name): the awaiter is cancelled
                // and the pending count drops while its version bits still match.
                val awaiter = first!!
                val queue = second!!
                val generation = third as Ref.IntRef
                LibraryInternals.call<Unit>(awaiter, Class.forName("androidx.compose.runtime.internal.AwaiterQueue\$Awaiter"), "cancel")
                val counter = LibraryInternals.get<AtomicInteger>(queue, queue.javaClass, "pendingAwaitersCountUnlocked")
                val expected = generation.element
                var current: Int
                // Decrement the pending count only while the generation bits still match
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            3 -> {
                val controller = first as SoftwareKeyboardController?
                val onSearch = second as Function0<*>
                (third as MutableState<String>).value = ""
                if (controller != null) {
                    controller.hide()
                }
                onSearch.invoke()
                return Unit
            }
            4 -> {
                // Cases 4 to 8 each defer one Router dispatch, paired with its own IntentAction
                // subtype.
                return (first as Router).openAnnotationReplyScreen(second as RouterActionUserTeamContext, third as IntentAction.AnnotationReply)
            }
            5 -> {
                val action = third as IntentAction.ResetPassword
                return (first as Router).openResetPasswordScreen(second as RouterActionUserTeamContext, action.userId, action.resetCode)
            }
            6 -> {
                return (first as Router).openThreadScreen(second as RouterActionUserTeamContext, third as IntentAction.ThreadDetails)
            }
            7 -> {
                return (first as Router).openPlaylistScreen(second as RouterActionUserTeamContext, third as IntentAction.PlaylistDetails)
            }
            8 -> {
                return (first as Router).openUserProfileScreen(second as RouterActionUserTeamContext, third as IntentAction.UserProfile)
            }
            9 -> {
                val anchor = first as Anchor?
                val writer = second as SlotWriter
                val context = third as OperationErrorContext
                if (anchor != null) {
                    writer.seek(anchor)
                }
                val trace = writer.buildTrace(null, writer.currentGroup, null)
                val firstFrame = trace.firstOrNull()
                val startGroupKey: Int? = if (firstFrame != null) firstFrame.groupOffset else null
                // The writer's trace, then the operation's own frames from that group on (the
                // runtime on the class path has no ComposeStackTrace wrapper: the frames are the
                // trace).
                val external = context.buildStackTrace(startGroupKey)
                return trace + external
            }
            10 -> {
                val pinner = first as CertificatePinner
                var peerCertificates = second as List<Certificate>
                val hostname = third as String
                val cleaner = pinner.certificateChainCleaner
                if (cleaner != null) {
                    peerCertificates = cleaner.clean(peerCertificates, hostname)
                }
                // Every certificate must be an X509Certificate, or the cast throws.
                return peerCertificates.map { it as X509Certificate }
            }
            11 -> {
                val pinner = first as CertificatePinner
                val unverifiedHandshake = second as Handshake
                val address = third as Address
                // This path requires the pinner's chain cleaner to be set; without it a
                // NullPointerException is thrown.
                val cleaner = pinner.certificateChainCleaner!!
                val peerCertificates = unverifiedHandshake.peerCertificates
                return cleaner.clean(peerCertificates, address.url.host)
            }
            else -> {
                val listener = first as OnVideoPreviewItemClickedListener?
                val thread = second as Thread
                val item = third as Item
                // A null listener makes the click a no-op.
                if (listener != null) {
                    listener.onVideoPreviewItemClicked(thread.id, thread.context.id, thread.contentType, item)
                }
                return Unit
            }
        }
    }
}
