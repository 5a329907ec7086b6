/*
 * Stores ids of viewed news items for each user and team in the private "galvano_news_feed"
 * preferences file and uploads them through NewsFeedDataService. markViewedIds merges new ids into
 * the stored set. markViewed later sends that set on the injected scope. On success or a
 * non-network error, only the ids that were sent are removed, so ids added in the meantime stay
 * stored. Both methods derive the same key from buildPreferenceKey.
 */
package com.galvano.spoch.main.domain.newsFeed

import android.content.Context
import android.content.SharedPreferences
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NewsFeedViewedIdsManagerImpl(
    context: Context,
    private val dataService: NewsFeedDataService,
    private val scope: CoroutineScope,
) : NewsFeedViewedIdsManager {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "galvano_news_feed",
        Context.MODE_PRIVATE,
    )

    override fun markViewed(userId: String, teamId: String?) {
        val preferenceKey = buildPreferenceKey(
            userId = userId,
            teamId = teamId,
        )
        val viewedIds = preferences.getStringSet(preferenceKey, emptySet())
        // An empty or absent set starts no request.
        if (!viewedIds.isNullOrEmpty()) {
            postIdsToServer(preferenceKey, teamId, viewedIds)
        }
    }

    private fun removePostedIds(preferenceKey: String, postedIds: Set<String>) {
        // Subtracts only the sent ids from a fresh read, so ids stored by markViewedIds during the
        // request survive. Stored {a,b,c} after sending {a,b} leaves {c}, and sending all of them
        // removes the key.
        val remaining = preferences.getStringSet(preferenceKey, emptySet()).orEmpty() - postedIds
        if (remaining.isEmpty()) {
            preferences.edit().remove(preferenceKey).apply()
        } else {
            preferences.edit().putStringSet(preferenceKey, remaining).apply()
        }
    }

    private fun postIdsToServer(preferenceKey: String, teamId: String?, viewedIds: Set<String>) {
        scope.launch {
            dataService.postViewedNewsIds(
                teamId = teamId!!,
                ids = viewedIds.toList(),
            ).collect {
                // Results that are neither success nor error change nothing, so the stored ids
                // stay until a final result arrives.
                when (it) {
                    is GalvanoResult.Success -> {
                        removePostedIds(preferenceKey, viewedIds)
                    }
                    is GalvanoResult.Error -> {
                        // Only network errors keep the stored ids for a later attempt.
                        if (it.cause !is NetworkError) {
                            removePostedIds(preferenceKey, viewedIds)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun markViewedIds(userId: String, teamId: String?, ids: List<String>) {
        if (ids.isNotEmpty()) {
            val newIds: MutableSet<String> = mutableSetOf()
            val preferenceKey = buildPreferenceKey(
                userId = userId,
                teamId = teamId,
            )
            val existingIds: Set<String>? = preferences.getStringSet(preferenceKey, emptySet())
            // A new set is filled instead of changing the instance the preferences returned, and
            // being a set it drops duplicate ids.
            existingIds?.let { newIds.addAll(existingIds) }

            ids.forEach { id: String ->
                if (!newIds.contains(id)) {
                    newIds.add(id)
                }
            }
            preferences.edit().putStringSet(buildPreferenceKey(userId, teamId), newIds.toSet()).apply()
        }
    }

    companion object {
        /**
         * Concatenates teamId and userId and hashes the string, so teamId "t1" with userId "u1"
         * hashes "t1u1". A null teamId becomes the text "null".
         */
        internal fun buildPreferenceKey(userId: String, teamId: String?) =
            (teamId + userId).hashCode().toString()
    }
}
