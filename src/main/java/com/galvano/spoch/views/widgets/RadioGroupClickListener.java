/*
 * Click listener whose group type depends on mode. With mode 0 the group is treated as a
 * MultiRowsRadioGroup and the clicked view goes to its except-button listener. Any other mode
 * treats it as a VideoResolutionSelector and reports a cancel. An unset listener means the click
 * is dropped.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.view.ViewGroup;

final public class RadioGroupClickListener implements View.OnClickListener
{
	public final ViewGroup group;
	public final int mode;

	public RadioGroupClickListener(final ViewGroup viewGroup,
			final int mode)
	{
		super();
		this.mode = mode;
		group = viewGroup;
	}

	@Override
	public final void onClick(final View view)
	{
		if ( mode == 0 )
		{
			notifyExceptClick(view);
			return;
		}
		notifyCancel(view);
	}

	private void notifyExceptClick(final View view)
	{
		final MultiRowsRadioGroup.OnExceptChangedClickEvent listener =
			((MultiRowsRadioGroup) group).onExceptButtonClickListener;
		if ( listener != null )
		{
			listener.onExceptClick(view);
		}
	}

	private void notifyCancel(final View view)
	{
		final VideoResolutionSelector.OnResolutionChangeListener listener =
			((VideoResolutionSelector) group).resolutionChangeListener;
		if ( listener != null )
		{
			listener.onCancel();
		}
	}
}
