/*
 * Dialog click handler that stops the upload held by the given cancel listener, whichever button
 * was pressed, because the which argument is never read.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import android.content.DialogInterface;

public final class CancelUploadDialogListener implements DialogInterface.OnClickListener {
	public final UploadNotificationAdapter.CancelUploadClickListener cancelListener;

	public CancelUploadDialogListener(UploadNotificationAdapter.CancelUploadClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		cancelListener.upload.stopUpload();
	}
}
