/*
 * Shows coach marks one at a time and records each one it shows. showUnseen drops ids already
 * stored as true in the UserCoachMarks preferences, asks the tutorial repository which of the
 * remaining ids to show, and stores the answer as the queue. revealNext pops an id, posts it as a
 * tutorial, and hands it to onRevealCoachMark; reveal then continues with the next id. Requests
 * that arrive while the revealer is busy wait in deferredIds until the queue drains.
 */
package com.galvano.spoch.utils.coachmarks

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.userTutorial.repositories.PostTutorialRequest
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.utils.coilPreLoader.DispatchAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription

class CoachMarksRevealer @AssistedInject constructor(
	private val userTutorialRepository: UserTutorialRepository,
	private val userTeamRepository: UserTeamRepository,
	@Assisted private val lifecycle: Lifecycle,
	@Assisted private val context: Activity,
	@Assisted private val userId: String,
	@Assisted private val teamId: String,
	@Assisted private val onRevealCoachMark: OnRevealCoachMark,
) {
	@Suppress("SameParameterValue")
	private val localDataSource = CoachMarksLocalDataSource(context)

	private var queue: List<CoachMarksIds> = emptyList()
	private var deferredIds = mutableListOf<CoachMarksIds>()
	private var shownIds = mutableListOf<CoachMarksIds>()
	private var subscription: Subscription? = null
	private var graduatedState = GraduatedState.UNKNOWN
	@JvmField
	var showing = false
	@JvmField
	var revealPending = false
	private var pendingSubscription: Subscription? = null

	companion object {
		enum class GraduatedState {
			UNKNOWN,
			YES,
			NO
		}
	}

	/**
	 * Returns without popping while a mark is showing; with an empty queue, it flushes the
	 * deferred requests instead.
	 */
	fun revealNext() {
		var nextId = queue.firstOrNull()
		if (nextId != null) {
			if (showing) {
				return
			}

			queue = queue.drop(1)

			// The post runs in the lifecycle's coroutine scope and is cancelled with it. The id is
			// stored as true only after a Success; an Error is only printed.
			lifecycle.coroutineScope.launch {
				userTutorialRepository
					.postTutorial(PostTutorialRequest(userId = userId, tutorialId = nextId.value))
					.filter { it !is GalvanoResult.Loading }.collect {
						when (it) {
							is GalvanoResult.Error -> {
								System.out.println("error trying to save coach mark: ${it.message ?: ""}")
							}
							is GalvanoResult.Loading -> { /* ignore this */ }
							is GalvanoResult.Success<*> -> {
								val sharedPreferences = localDataSource.context.getSharedPreferences("UserCoachMarks", Context.MODE_PRIVATE)
								if (sharedPreferences != null) {
									val editor = sharedPreferences.edit()
									editor.putBoolean(nextId.value, true)
									editor.apply()
								}
							}
						}
					}
			}
			// showing is set before reveal, so any revealNext call made meanwhile returns early
			// instead of popping a second id.
			showing = true
			onRevealCoachMark.reveal(nextId, DispatchAction(this, 2))
		} else {
			flushDeferred()
		}
	}

	/**
	 * Run (through DispatchAction kind 2) when the revealed mark is dismissed: resumes the queue.
	 */
	fun reveal() {
				showing = false

				if (queue.isEmpty()) {
					flushDeferred()
				} else {
					revealNext()
				}
	}

	/**
	 * Deferred ids are copied and cleared before showUnseen, so a new deferral starts from an
	 * empty list. With nothing deferred and nothing showing, revealPending drops to false.
	 */
	private fun flushDeferred() {
		if (deferredIds.isNotEmpty()) {
			val m = deferredIds.toList()
			deferredIds = mutableListOf()
			showUnseen(m)
		} else if (!showing) {
			shownIds = mutableListOf()
			revealPending = false
		}
	}

	fun showUnseen(ids: List<CoachMarksIds>) {
		revealPending = true

		// A stored subscription, a non-empty queue or a showing mark counts as busy, so the ids
		// are deferred instead of starting a second lookup.
		if (subscription != null || queue.isNotEmpty() || showing) {
			deferredIds.addAll(ids)
			// remove dupes
			val seen = hashSetOf<String>()
			// seen.add returns false for a repeated value, so only the first occurrence survives;
			// for example, [ShareVideo, ShareVideo] becomes [ShareVideo].
			deferredIds = deferredIds.filter {
				seen.add(it.value)
			}.toMutableList()
			return
		}

		val localDataSource = CoachMarksLocalDataSource(context)
		// An id is kept when its key is absent or stored as false; only a stored true hides it.
		val localUnseenIds = ids.filter { id ->
			var seenCoachMark: Boolean? = null
			val sharedPreferences = localDataSource.context.getSharedPreferences("UserCoachMarks", Context.MODE_PRIVATE)
			if (sharedPreferences != null && sharedPreferences.contains(id.value)) {
				seenCoachMark = sharedPreferences.getBoolean(id.value, false)
			}
			seenCoachMark != true
		}

		// When no ids remain, the empty list is emitted without calling the repository, and the
		// handler still reaches revealNext, which flushes the deferred ids.
		val first = if (localUnseenIds.isEmpty()) {
			Observable.fromCallable { localUnseenIds }
		} else {
			userTutorialRepository
				.markTutorialSeenMulti(userId = userId, tutIds = localUnseenIds)
		}

		subscription = first.subscribe({
			queue = it
			subscription = null
			revealNext()
		}, { _ ->
			// fail successful
			queue = emptyList()
			// After an error the queue is emptied, so the flow continues as though nothing was
			// left to show.
			subscription = null
			revealNext()
		})
	}
}
