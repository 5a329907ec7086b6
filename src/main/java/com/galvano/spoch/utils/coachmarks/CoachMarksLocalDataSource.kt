/*
 * Holds the Activity that CoachMarksRevealer uses to open coach-mark preferences.
 */
package com.galvano.spoch.utils.coachmarks

import android.app.Activity

class CoachMarksLocalDataSource constructor(val context: Activity) {

	object Constants
}
