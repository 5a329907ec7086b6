package com.galvano.spoch.screens.fragment.thread.commonview.analysis

import android.os.Bundle
import com.galvano.spoch.models.threads.Thread

/**
 * The arguments of ThreadAnalysisFragment: the thread whose analysis it shows. newInstance writes
 * it to the fragment bundle under "THREAD".
 */
data class ThreadAnalysisBundleConfig(val thread: Thread)

/**
 * Reads ThreadAnalysisFragment's arguments back from its bundle; the bundle must hold the thread.
 */
class ThreadAnalysisBundleParser {
    companion object {
        fun parse(bundle: Bundle?): ThreadAnalysisBundleConfig =
            ThreadAnalysisBundleConfig(bundle!!.getSerializable("THREAD") as Thread)
    }
}
