/*
 * Relays callbacks from getFirstWithCustomMax to the caller's handler. The custom max only sized
 * the request, so, as for the default first page, each non-null result first widens the pager's
 * date range and may set exhausted.
 */
package com.galvano.spoch.networks

import com.galvano.core.networks.services.abstracts.NetworkResultHandler

class GetFirstWithCustomMaxHandlerProxy : NetworkResultHandler<Any?, Any?, Any?> {
    private val pager : ServiceRequestRangePager<Any?, Any?, Any?>

    private val handler : NetworkResultHandler<Any?, Any?, Any?>?

    constructor(networkResultHandler: NetworkResultHandler<Any?, Any?, Any?>?,
                pager: ServiceRequestRangePager<Any?, Any?, Any?>) {
        this.handler = networkResultHandler
        this.pager = pager
    }


    /**
     * Bounds are updated before forwarding, so the wrapped handler already sees the widened range.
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
