/*
 * Click handler for one result row: it asks the adapter's dialog to open the thread it was built
 * with, and does nothing while the adapter has no dialog.
 */
package com.galvano.spoch.screens.dialog.textsearch;

import android.view.View;

import com.galvano.spoch.models.threads.Thread;

 public final class  ThreadClickListener implements View.OnClickListener {

    private final Thread thread;
    private final TextSearchAdapter adapter;

    ThreadClickListener(TextSearchAdapter adapter, Thread thread){
        this.adapter  = adapter;
        this.thread = thread;
    }

    @Override
    public void onClick(View v) {
        if(this.adapter.dialog != null ){
            this.adapter.dialog.openThread(thread);
        }
    }
}
