package com.galvano.spoch.utils.test;

import androidx.test.espresso.idling.CountingIdlingResource;

public class TeamSelectIdlingResource {
    /**
     * The true argument turns on debug counting, which enables the logging in decrement.
     */
    public static final CountingIdlingResource idlingResource = new CountingIdlingResource("TEAM_SELECT", true);

    public static void decrement() {
        // Decrements at zero are ignored, but the check and the decrement are separate steps, so
        // concurrent calls can still go negative, which decrement() reports by throwing.
        if (idlingResource.isIdleNow()) {
            return;
        }
        idlingResource.decrement();
    }
}
