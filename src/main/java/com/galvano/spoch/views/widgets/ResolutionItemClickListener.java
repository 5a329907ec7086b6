/*
 * Handles a tap on a resolution list entry. The tapped item is read as a String and, only when it
 * differs from the adapter's selected resolution, becomes the selector's new selection and is
 * reported to the change listener if one is set.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.widget.AdapterView;

final public class ResolutionItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
	public final VideoResolutionSelector resolutionSelector;

	public ResolutionItemClickListener(final VideoResolutionSelector resolutionSelector)
	{
		super();
		this.resolutionSelector = resolutionSelector;
	}

	@Override
	public final void onItemClick(final AdapterView parent, View view,
			final int pos, final long id)
	{
		int defaultValue = VideoResolutionSelector.DEFAULT_VALUE;
		final String resolution = (String) parent.getItemAtPosition(pos);
		// A compareTo result of 0 means the tapped entry equals the current one, so tapping the
		// current resolution again sends no callback.
		if ( resolution.compareTo(resolutionSelector.resolutionAdapter.selectedResolution) !=
			0 )
		{
			resolutionSelector.setSelectedResolution(resolution);
			if ( resolutionSelector.resolutionChangeListener != null )
			{
				resolutionSelector.resolutionChangeListener
					.onResolutionSelected(resolution);
			}
		}
	}
}
