/*
 * Handles both results of the coach mark flow in one callback, choosing the branch by kind: kind 0
 * takes a HadSeenToursResponse and any other kind takes a Boolean. The kind-0 branch loads the
 * unseen ids into the revealer's queue and shown list. It then builds a Boolean observable and
 * passes a new kind-1 step, wrapped in SwitchingDelegate, into its subscription chain, so both
 * branches work on the same revealer state.
 */
package com.galvano.spoch.utils.coachmarks

import androidx.media3.exoplayer.analytics.i
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.SwitchingDelegate
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OnSubscribeCreate
import rx.internal.util.ScalarSynchronousObservable

class CoachMarksRevealerStep(
    private val revealer: CoachMarksRevealer,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        if (kind == 0) {
            // Throws ClassCastException if kind 0 receives anything other than a
            // HadSeenToursResponse.
            val result = param as HadSeenToursResponse
            revealer.subscription = null
            if (result.hadSeenAll) {
                revealer.flushDeferred()
            } else {
                revealer.queue = result.notSeen
                revealer.shownIds.addAll(result.notSeen)
                // distinctBy keeps the first id for each value, so earlier order holds; e.g. [A,
                // B] plus [B, C] gives [A, B, C].
                revealer.shownIds = ArrayList(revealer.shownIds.distinctBy { it.value })
                // Unsubscribes the previous chain before it is replaced, so two chains are never
                // left running side by side.
                revealer.pendingSubscription?.unsubscribe()
                val teamId = revealer.teamId
                // A known graduation state short-circuits the lookup
                val graduated: Observable<Boolean> = when (revealer.graduatedState) {
                    CoachMarksRevealer.Companion.GraduatedState.YES -> ScalarSynchronousObservable(true)
                    CoachMarksRevealer.Companion.GraduatedState.NO -> ScalarSynchronousObservable(false)
                    else -> Observable.j(
                        OnSubscribeCreate(
                            i(17, revealer, teamId),
                            Emitter.BackpressureMode.BUFFER
                        )
                    )
                }
                // Stored so a later kind-0 call can unsubscribe it, and nulled again by the kind-1
                // branch.
                revealer.pendingSubscription = graduated
                    .d(AndroidSchedulers.a())
                    .g(SwitchingDelegate(CoachMarksRevealerStep(revealer, 1), 4), TitleWithSubtitleUpdate(revealer, 1))
            }
        } else {
            val isUserNew = param as Boolean
            revealer.pendingSubscription = null
            if (isUserNew) {
                revealer.deferredIds = mutableListOf()
                revealer.flushDeferred()
            } else {
                revealer.revealNext()
            }
        }
    }
}
