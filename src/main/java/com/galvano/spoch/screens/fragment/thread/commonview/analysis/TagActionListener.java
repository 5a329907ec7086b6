/*
 * Keeps the ThreadAnalysisAdapter it is built with and serves as the listener for both tag
 * adapters' callbacks.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

public final class TagActionListener implements VideoSelectedTagsAdapter.TagAdapterActionListener,
      AnalysisTagAdapter.OnTagItemTouchListener {
   public final ThreadAnalysisAdapter adapter;

   public TagActionListener(ThreadAnalysisAdapter adapter) {
      this.adapter = adapter;
   }
}
