package com.galvano.spoch.main.domain.newsFeed

interface NewsFeedViewedIdsManager {
  /**
   * Sends the ids stored for this user and team to the server.
   */
  fun markViewed(userId : String, teamId : String?)

  /**
   * Stores the ids as seen by this user in this team, to be sent later.
   */
  fun markViewedIds(userId : String, teamId : String?, ids : List<String>)
}
