package com.galvano.spoch.networks

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import java.util.Date
import org.joda.time.DateTime

/**
 * Keeps the oldest and newest update dates seen so far. getNext uses them to page backwards from
 * the oldest date, or to fetch forwards from the newest date up to now.
 */
@StabilityInferred(parameters = 0)
abstract class ServiceRequestRangePager<T, U, V> : ServiceRequestPager<T, U, V>() {
    private var oldestDate: Date? = null
    private var newestDate: Date? = null
    var exhausted = false
        private set
    private val pageSize = 10

    // Widens the known date range with the dates found in the given result.
    fun updateBounds(result: U?) {
        // Determine the oldest and newest dates returned by this server response.
        val newest = getLatestDate(result)
        val oldest = getEarliestDate(result)

        // Set newestDate if it hasn't been set yet, or if the newest value is more recent.
        if (newestDate != null) {
            // Only a strictly newer date moves the bound, so the range only ever widens. A null
            // from an empty result leaves it unchanged.
            if (newest != null && newest.compareTo(newestDate) > 0) {
                newestDate = newest
            }
        } else {
            // Until some result has items, this stays null.
            newestDate = newest
        }

        // Set oldestDate if it hasn't been set yet, or if the oldest value is older.
        if (oldestDate != null) {
            if (oldest != null && oldest.compareTo(oldestDate) < 0) {
                oldestDate = oldest
            }
        } else {
            oldestDate = oldest
        }

        // The exhausted flag changes only for backward pages (end and max present, no start).
        // Results from fetchBetween leave it as it was.
        if (hasEndAndMax(result) && !hasStart(result)) {
            exhausted = isEndReached(result)
        }
    }

    /**
     * Once oldestDate is set, each call asks for pageSize items older than it.
     */
    fun getNext(handler: NetworkResultHandler<*, *, *>?) {
        val getNextHandlerProxy = GetNextHandlerProxy(
            handler as NetworkResultHandler<Any?, Any?, Any?>?,
            this as ServiceRequestRangePager<Any?, Any?, Any?>
        )
        if (oldestDate != null) {
            if (oldestDate != null) fetchBefore(oldestDate!!, pageSize, getNextHandlerProxy)
        } else {
            val now = DateTime().toDate()

            if (newestDate != null) {
                fetchBetween(newestDate!!, now, getNextHandlerProxy)
            }
            else {
                // Set before the request. If this page comes back empty, oldestDate stays at now,
                // and the next call pages before now again.
                oldestDate = now
                fetchBefore(now, pageSize, getNextHandlerProxy)
            }
        }
    }

    /**
     * The first page: everything since newestDate when it is set, else pageSize items before now.
     */
    fun getFirst(handler: NetworkResultHandler<*, *, *>?) {
        val getFirstHandlerProxy = GetFirstHandlerProxy(
            handler as NetworkResultHandler<Any?, Any?, Any?>?,
            this as ServiceRequestRangePager<Any?, Any?, Any?>
        )
        val now = DateTime().toDate()
        if (newestDate != null) {
            fetchBetween(newestDate!!, now, getFirstHandlerProxy)
        }
        else {
            oldestDate = now
            fetchBefore(now, pageSize, getFirstHandlerProxy)
        }
    }

    /**
     * Works like the first page of getNext but uses the caller's max. If newestDate is already
     * set, it fetches everything since then and ignores max.
     */
    fun getFirstWithCustomMax(max: Int, handler: NetworkResultHandler<*, *, *>?) {
        val getFirstWithCustomMaxHandlerProxy = GetFirstWithCustomMaxHandlerProxy(
            handler as NetworkResultHandler<Any?, Any?, Any?>?,
            this as ServiceRequestRangePager<Any?, Any?, Any?>
        )
        val now = DateTime().toDate()
        if (newestDate != null) {
            fetchBetween(newestDate!!, now, getFirstWithCustomMaxHandlerProxy)
        }
        else {
            oldestDate = now
            fetchBefore(now, max, getFirstWithCustomMaxHandlerProxy)
        }
    }

    protected abstract fun getLatestDate(result: U?): Date?

    protected abstract fun getEarliestDate(result: U?): Date?

    // fetch the posts older than this date
    protected abstract fun fetchBefore(before: Date, max: Int, handler: NetworkResultHandler<*, *, *>?)

    /**
     * before is nullable in this signature.
     */
    protected abstract fun fetchBetween(from: Date, before: Date?, handler: NetworkResultHandler<*, *, *>?)

    protected abstract fun isEndReached(result: U?): Boolean // no more data to fetch

    protected abstract fun hasStart(result: U?): Boolean // result tries to fetch from both ends

    protected abstract fun hasEndAndMax(result: U?): Boolean // result has valid meta data
}
