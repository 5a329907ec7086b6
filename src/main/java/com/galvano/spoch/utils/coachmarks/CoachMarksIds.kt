/*
 * Coach mark ids whose string value keys preferences and tutorial posts.
 */
package com.galvano.spoch.utils.coachmarks

enum class CoachMarksIds(val value: String) {
	ShareVideo("com.galvano.spoch.coachmarks.shareVideo")
}
