/*
 * Declares a Dagger assisted-injection factory interface that has no methods of its own.
 */
package com.galvano.spoch.utils.coachmarks

import dagger.assisted.AssistedFactory

@AssistedFactory
interface CoachMarksRevealerFactory
