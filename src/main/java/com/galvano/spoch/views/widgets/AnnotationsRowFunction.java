/*
 * Wraps a ListAnnotationsController as a MyFunction. Mode 0 returns the controller's current row.
 * Any other mode resets scrollRetryCount to 0, has the controller select and scroll to the passed
 * row, and returns null.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.utils.MyFunction;
import com.galvano.spoch.utils.videos.RowItem;

final public class AnnotationsRowFunction implements MyFunction
{
	public final ListAnnotationsController owner;
	public final int mode;

	public AnnotationsRowFunction(final ListAnnotationsController controller,
			final int mode)
	{
		super();
		this.mode = mode;
		owner = controller;
	}

	@Override
	public final Object apply(final RowItem row)
	{
		if ( mode == 0 )
		{
			return getCurrentRow(row);
		}
		return selectRow(row);
	}

	private Object getCurrentRow(final Object value)
	{
		final Void ignored = (Void) value;
		int collapsedHeight = ListAnnotationsController.collapsedHeight;
		return owner.getCurrentRow();
	}

	private Object selectRow(final Object value)
	{
		// The retry count is cleared before the new select-and-scroll request is started.
		owner.scrollRetryCount = 0;
		final ListAnnotationsController controller =
			owner;
		controller.selectAndScrollToRow((RowItem) value);
		return null;
	}
}
