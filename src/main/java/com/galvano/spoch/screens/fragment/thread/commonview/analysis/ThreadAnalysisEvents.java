/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

public interface ThreadAnalysisEvents {
}
