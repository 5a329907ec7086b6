/*
 * Network handler for a thread request that ignores the result and success, and only reports
 * failures. onError logs an info line with the failure message, then records the failure wrapped
 * in an Exception. Every callback returns null to satisfy the Void type.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.utils.CrashlyticsLogUtil

class RevisionStatusHandler:NetworkResultHandler<Void, Thread, RetrofitException> {
    override fun onNext(result: Thread?): Void? {
        return null
    }

    override fun onError(throwable: RetrofitException?): Void? {
        CrashlyticsLogUtil.logInfo("AnnotationReplySettingPresenter", "OnError ${throwable?.message}")
        CrashlyticsLogUtil.logException(null, Exception(throwable))
        return null
    }

    override fun onSuccess(): Void? {
        return null
    }
}
