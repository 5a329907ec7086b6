package com.galvano.spoch.main.domain.newsFeed

interface NewsFeedViewedIdsManager {
  fun markViewed(id : String,urlHeader : String)

  /**
   * Overload that also takes a list of ids alongside the single id.
   */
  fun markViewed(id : String,urlHeader : String,ids : List<String>)
}
