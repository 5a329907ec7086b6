/*
 * Click handler for the buttons of a GalvanoAlertDialog: mode 0 acts as the negative button and
 * any other mode as the positive one. Each runs the dialog's matching listener when one is set,
 * then dismisses the dialog.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;

final public class DialogButtonClickListener implements
        View.OnClickListener
{
	public final GalvanoAlertDialog dialog;
	public final int mode;

	public DialogButtonClickListener(final GalvanoAlertDialog alertDialog,
			final int mode)
	{
		super();
		this.mode = mode;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(final View view)
	{
		switch ( mode )
		{
			case 0:
				onNegativeClick(view);
				return;

			default:
				onPositiveClick(view);
				return;
		}
	}

	private void onNegativeClick(final View view)
	{
		if ( dialog.getNegativeButtonListener() != null )
		{
			dialog.getNegativeButtonListener().onClick(view);
		}
		// Dismissal runs after the listener and does not depend on it, so the dialog closes even
		// with no listener.
		dialog.getDialog().dismiss();
	}

	private void onPositiveClick(final View view)
	{
		if ( dialog.getPositiveButtonListener() != null )
		{
			dialog.getPositiveButtonListener().onClick(view);
		}
		dialog.getDialog().dismiss();
	}
}
