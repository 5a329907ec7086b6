/*
 * Base dialog fragment that logs an info entry through CrashlyticsLogUtil with the concrete
 * subclass's simple name each time the dialog starts.
 */
package com.galvano.spoch.screens.abstractbase;

import com.galvano.core.screens.abstractbase.AbstractDialogFragment;
import com.galvano.spoch.utils.CrashlyticsLogUtil;

public abstract class AppAbstractDialogFragment extends AbstractDialogFragment {

    @Override
    public void onStart() {
        CrashlyticsLogUtil.logInfo("Screen:onStart", getClass().getSimpleName());
        super.onStart();
    }
}
