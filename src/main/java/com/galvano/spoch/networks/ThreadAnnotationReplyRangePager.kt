/*
 * Adapts the date-range pager to annotation reply responses. The newest and oldest reply updated
 * dates become the range bounds, and the response's start, end and max fields decide whether the
 * oldest end has been reached.
 */
package com.galvano.spoch.networks

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.core.networks.RetrofitException
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse
import java.util.Date

@StabilityInferred(parameters = 0)
abstract class ThreadAnnotationReplyRangePager
        : ServiceRequestRangePager<Void, AnnotationReplyResponse, RetrofitException>() {
    // Scans every reply once and keeps the one with the greatest updated date; for example, dates
    // 3, 9, 5 give 9. An empty list gives null, which leaves an existing bound unchanged, and a
    // reply whose updated date is null throws through !!.
    override fun getLatestDate(result: AnnotationReplyResponse?): Date? {
        if (result!!.items.isNotEmpty()) {
            val iter = result!!.items.iterator()
            var item : AnnotationRepliesModel?= null
            if (iter.hasNext()) {
                item = iter.next()
                var latest : Date = item.updated!!
                if (iter.hasNext()) {
                    while (iter.hasNext()) {
                        val other = iter.next()
                        val otherVal = other.updated!!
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

    // Same scan as getLatestDate with the comparison reversed, so dates 3, 9, 5 give 3.
    override fun getEarliestDate(result: AnnotationReplyResponse?): Date? {
        if (result!!.items.isNotEmpty()) {
            val iter = result!!.items.iterator()
            var item : AnnotationRepliesModel?= null
            if (iter.hasNext()) {
                item = iter.next()
                var earliest : Date = item.updated!!
                if (iter.hasNext()) {
                    while (iter.hasNext()) {
                        val other = iter.next()
                        val otherVal = other.updated!!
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

    // Only a response with end and a non-zero max but no start counts here; an empty page of that
    // kind, such as a fetchBefore result with no items, means no older replies are left.
    override fun isEndReached(result: AnnotationReplyResponse?): Boolean {
        if (result!!.end != null && result.max != 0 && result.start == null) {
            // no more data to fetch
            return result.items.isEmpty()
        }
        return false
    }

    override fun hasStart(result: AnnotationReplyResponse?): Boolean {
        return result!!.start != null
    }

    override fun hasEndAndMax(result: AnnotationReplyResponse?): Boolean {
        return result!!.end != null && result.max != 0
    }
}
