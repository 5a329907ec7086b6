/*
 * Adapts the date-range pager to thread lists. The newest and oldest thread updated dates become
 * the bounds, and the response's start, end and max fields decide when older threads run out.
 */
package com.galvano.spoch.networks

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.core.networks.RetrofitException
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.Threads
import java.util.Date

@StabilityInferred(parameters = 0)
abstract class ThreadRangePager
            : ServiceRequestRangePager<Void, Threads, RetrofitException>() {
    // Walks all threads once and keeps the greatest updated date; for example, 2, 7, 4 give 7. An
    // empty list returns null, so updateBounds leaves an already set bound alone.
    override fun getLatestDate(result: Threads?): Date? {
        if (result!!.items.isNotEmpty()) {
            val iter = result!!.items.iterator()
            var item : Thread?= null
            if (iter.hasNext()) {
                item = iter.next()
                var latest : Date = item.updated
                if (iter.hasNext()) {
                    while (iter.hasNext()) {
                        val other = iter.next()
                        val otherVal = other.updated
                        if (latest.compareTo(otherVal) < 0) {
                            latest = otherVal
                            item = other
                        }
                    }
                }
            }
            if (item != null) {
                return item.updated
            }
        }
        return null
    }

    // Mirror of getLatestDate that keeps the smallest date, so 2, 7, 4 give 2. This becomes
    // oldestDate, the date the next fetchBefore pages back from.
    override fun getEarliestDate(result: Threads?): Date? {
        if (result!!.items.isNotEmpty()) {
            val iter = result!!.items.iterator()
            var item : Thread?= null
            if (iter.hasNext()) {
                item = iter.next()
                var earliest : Date = item.updated
                if (iter.hasNext()) {
                    while (iter.hasNext()) {
                        val other = iter.next()
                        val otherVal = other.updated
                        if (earliest.compareTo(otherVal) > 0) {
                            earliest = otherVal
                            item = other
                        }
                    }
                }
            }
            if (item != null) {
                return item.updated
            }
        }
        return null
    }

    // An empty page from a request with end and a non-zero max but no start means no older threads
    // remain. A response carrying start, or with max 0, never ends paging.
    override fun isEndReached(result: Threads?): Boolean {
        if (result!!.end != null && result.max != 0 && result.start == null) {
            // no more data to fetch
            return result.items.isEmpty()
        }
        return false
    }

    override fun hasStart(result: Threads?): Boolean {
        return result!!.start != null
    }

    override fun hasEndAndMax(result: Threads?): Boolean {
        return result!!.end != null && result.max != 0
    }
}
