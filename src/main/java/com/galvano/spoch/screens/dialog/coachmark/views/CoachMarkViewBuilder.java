/*
 * Empty abstract base type shared by coach mark view builders.
 */
package com.galvano.spoch.screens.dialog.coachmark.views;

public abstract class CoachMarkViewBuilder {
}
