package com.galvano.spoch.main.ui.components.meetingMode

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.galvano.spoch.screens.fragment.appsettings.AppSettingsLambdaDispatcher

/**
 * Object holding singleton instances of composable lambdas for the MeetingModeContent.
 */
internal object ComposableSingletonsMeetingModeContentKt {
    /**
     * Built once when the object loads and shared, so each call site gets the same lambda
     * instance. The integer is its group key, and false marks it as untracked.
     */
    private val contentLambda1: ComposableLambda =
        composableLambdaInstance(1444300114, false, AppSettingsLambdaDispatcher(13))
    private val contentLambda2: ComposableLambda =
        composableLambdaInstance(337839850, false, AppSettingsLambdaDispatcher(14))

    /**
     * Returns the first composable lambda.
     */
    public final fun getContentLambda1(): ComposableLambda {
        return contentLambda1
    }

    /**
     * Returns the second composable lambda.
     */
    public final fun getContentLambda2(): ComposableLambda {
        return contentLambda2
    }
}
