/*
 * Runs the stored OK callback, if one was given, whenever the dialog reports a click; kind picks a
 * branch, but both branches end the same way.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.galvano.sso.core.BaseActivity;
import com.galvano.sso.core.OnOkCallbackListener;

public final class OkDialogClickListener implements DialogInterface.OnClickListener {
	
	public final int kind;
	
	public final OnOkCallbackListener okCallback;
	
	public OkDialogClickListener (int kind, OnOkCallbackListener okCallback) {
		this.kind = kind;
		this.okCallback = okCallback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The which argument is ignored, so every button this listener is attached to triggers the
		// same callback.
		switch (kind) {
			
			case 0: {
				int requestCode = BaseActivity.requestCode;
				if (okCallback != null) {
					
					okCallback.onOk();
				}
				return;
			}
			default:
				
				if (okCallback != null) {
					
					okCallback.onOk();
				}
			
		}
		
	}
	
}
