package com.galvano.spoch.main.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Each overload runs the suspending call once and emits its result as a flow.
public fun <T> suspendToFlow(
    block: suspend () -> T
): Flow<T> = flow {
    // block runs only when the flow is collected, and again for each collector; its exceptions
    // reach the collector.
    emit(block())
}

public fun <T1, T> suspendToFlow(
    block: suspend (T1) -> T,
    param1: T1
): Flow<T> = flow {
    emit(block(param1))
}

public fun <T1, T2, T> suspendToFlow(
    block: suspend (T1, T2) -> T,
    param1: T1,
    param2: T2
): Flow<T> = flow {
    emit(block(param1, param2))
}
