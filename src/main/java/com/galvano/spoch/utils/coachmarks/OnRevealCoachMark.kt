/*
 * Callback that shows one coach mark by id, given an action for its dismissal.
 */
package com.galvano.spoch.utils.coachmarks

import com.galvano.spoch.main.utils.coilPreLoader.DispatchAction

interface OnRevealCoachMark {
    fun reveal(id: CoachMarksIds, onDismissed: DispatchAction)
}
