/*
 * Bridges Kotlin Flow to RxJava 1: toObservable collects the flow on the main dispatcher as an
 * RxJava 2 Observable, then converts it, keeping the latest value under backpressure.
 */
package com.galvano.spoch.utils

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asObservable
import rx.Observable
import rx.Single

class ReactiveInteropUtil{
    /**
     * The single from toV1Single fails unless exactly one non-Loading value arrives before the
     * flow completes.
     */
    companion object{
        // Loading results are skipped so the single receives the final result
        @JvmStatic
        fun <T : Any> Flow<T>.toV1Single(): Single<T> =
            filter { it !is GalvanoResult.Loading }.toObservable().toSingle()

        @JvmStatic
        fun <T : Any> Flow<T>.toObservable(): Observable<T> =
            RxJavaInterop.toV1Observable(asObservable(Dispatchers.Main), BackpressureStrategy.LATEST)
    }
}
