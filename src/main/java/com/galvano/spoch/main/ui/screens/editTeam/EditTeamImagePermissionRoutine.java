package com.galvano.spoch.main.ui.screens.editTeam;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The picture button's coroutine up to API 32 (EditTeamClickListener kind 0): requests the image
 * permission and opens the gallery once it is granted. invoke hands the launch's continuation to
 * the fragment's suspend function.
 */
public final class EditTeamImagePermissionRoutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EditTeamFragment fragment;

    public EditTeamImagePermissionRoutine(EditTeamFragment fragment, Continuation<? super EditTeamImagePermissionRoutine> completion) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return fragment.observeImagePermission(continuation);
    }
}
