/*
 * Click handler whose action is chosen by kind. Kinds 0 and 1 take a ProfileAdapter and ask its
 * dialog to load tab 0 or 1; any other kind takes a ProfileDialog and dismisses it.
 */
package com.galvano.spoch.screens.dialog.profile;

import android.view.View;

public final class ProfileItemClickListener implements View.OnClickListener {
	
	public final int kind; // 0 - ProfileAdapter; 1 - ProfileAdapter; 2 - ProfileDialog;
	public final Object target;
	
	public ProfileItemClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
			
	@Override
	public void onClick(final View view) {
		switch (this.kind) {
		case 0: {
			// The target must match the kind or the cast throws; a null dialog on the adapter
			// makes the click do nothing.
			final ProfileDialog dialog = ((ProfileAdapter) target).dialog;
            if (dialog != null) {
                dialog.loadTab(0);
            }
			break;
		}		
		case 1: {	
			final ProfileDialog dialog = ((ProfileAdapter) target).dialog;
            if (dialog != null) {
                dialog.loadTab(1);
            }
			break;
		}		
		default: {	
			((ProfileDialog) target).dismiss();
			break;
		}			
		}
	}
	
}
