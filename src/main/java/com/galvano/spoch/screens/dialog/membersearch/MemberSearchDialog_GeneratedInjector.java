package com.galvano.spoch.screens.dialog.membersearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of {@link MemberSearchDialog} when it is attached
 */
@OriginatingElement(
        topLevelClass = MemberSearchDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MemberSearchDialog_GeneratedInjector {
    /**
     * Called from onAttach of the Hilt base class, at most once per dialog because of its injected
     * flag.
     */
    void inject(MemberSearchDialog injectedInstance);
}
