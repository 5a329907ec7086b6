/*
 * Builds one styled Button for an offset tab and keeps it beside two plain flags, enabled and
 * selected. The flags are bookkeeping only: setting them never changes the Button, so callers must
 * apply them to the view themselves.
 */
package com.galvano.spoch.models.tags.offsetTabs;

import android.widget.Button;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;

public class OffsetTabsModel {
    Button offsetTab = null;
    boolean isEnabled= false;
    boolean isSelected = false;

    public OffsetTabsModel(){
        // The Button is built with the application instance from SpochApplication as its context.
        Button button = new Button(SpochApplication.getInstance());
        button.setBackgroundResource(R.drawable.select_offset_btn);
        // The one-argument setTextAppearance needs API level 23 or newer.
        button.setTextAppearance(R.style.selectOffsetFontStyle);
        setOffsetTab(button);
    }

    private void setOffsetTab(Button offsetTab) {
        this.offsetTab = offsetTab;
    }

    public boolean getIsEnabled() { return isEnabled; }
    public boolean getIsSelected() { return isSelected; }
    public Button getOffsetTab() { return offsetTab; }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
