/*
 * Relays callbacks from getNext to the caller's handler. Updating bounds on each non-null page
 * moves oldestDate back, so the next getNext fetches before the oldest item received, and an empty
 * end-bounded page sets exhausted.
 */
package com.galvano.spoch.networks

import com.galvano.core.networks.services.abstracts.NetworkResultHandler

class GetNextHandlerProxy : NetworkResultHandler<Any?, Any?, Any?> {
    private val pager : ServiceRequestRangePager<Any?, Any?, Any?>
    private val handler : NetworkResultHandler<Any?, Any?, Any?>?

    constructor(networkResultHandler: NetworkResultHandler<Any?, Any?, Any?>?,
                pager: ServiceRequestRangePager<Any?, Any?, Any?>) {
        this.handler = networkResultHandler
        this.pager = pager
    }


    /**
     * updateBounds runs first, so exhausted is already current when the wrapped handler runs.
     */
    override fun onNext(data: Any?): Any? {
        if (data != null) {
            pager.updateBounds(data)
            return handler!!.onNext(data)
        }
        else {
            return handler!!.onNext(null)
        }
    }

    override fun onError(error: Any?): Any? {
        return handler!!.onError(error)
    }

    override fun onSuccess(): Any? {
        return handler!!.onSuccess()
    }
}
