/*
 * Marker class whose annotation lets Hilt gather the dependencies of the application's component
 * tree.
 */
package com.galvano.spoch.main.core;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class SpochApplication_ComponentTreeDeps {
}
