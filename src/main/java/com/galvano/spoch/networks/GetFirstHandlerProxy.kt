/*
 * Relays callbacks from getFirst to the caller's handler. Each non-null result first widens the
 * pager's date range and may set its exhausted flag, so later getNext calls page from the right
 * date.
 */
package com.galvano.spoch.networks

import com.galvano.core.networks.services.abstracts.NetworkResultHandler

class GetFirstHandlerProxy : NetworkResultHandler<Any?, Any?, Any?> {
    private val pager : ServiceRequestRangePager<Any?, Any?, Any?>

    private val handler : NetworkResultHandler<Any?, Any?, Any?>?

    constructor(networkResultHandler: NetworkResultHandler<Any?, Any?, Any?>?,
                pager: ServiceRequestRangePager<Any?, Any?, Any?>) {
        this.handler = networkResultHandler
        this.pager = pager
    }


    /**
     * Null data skips updateBounds, because the pager's date helpers dereference the result with
     * !!.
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
