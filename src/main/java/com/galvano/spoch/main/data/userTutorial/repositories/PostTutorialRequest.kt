/*
 * Carries the user and tutorial ids needed to record a tutorial.
 */
package com.galvano.spoch.main.data.userTutorial.repositories

data class PostTutorialRequest(
    val userId: String,
    val tutorialId: String,
)
