/*
 * Declares an object with no members, state or behavior.
 */
package com.galvano.spoch.main.ui.components.newsFeed

object NewsFeedTeamTopContent
