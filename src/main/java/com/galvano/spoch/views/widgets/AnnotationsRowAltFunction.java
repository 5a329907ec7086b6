/*
 * Gives a ListAnnotationsController a MyFunction entry point whose action depends on mode. Mode 0
 * returns the controller's current row. Any other mode clears the controller's scrollRetryCount,
 * selects and scrolls to the given row, and returns null.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.utils.MyFunction;
import com.galvano.spoch.utils.videos.RowItem;

final public class AnnotationsRowAltFunction implements MyFunction
{
	public final ListAnnotationsController owner;
	public final int mode;

	public AnnotationsRowAltFunction(final ListAnnotationsController controller,
			final int mode)
	{
		super();
		this.mode = mode;
		owner = controller;
	}

	@Override
	public final Object apply(final RowItem row)
	{
		// Only the value 0 reads the current row; every other mode value selects.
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
		owner.scrollRetryCount = 0;
		final ListAnnotationsController controller =
			owner;
		controller.selectAndScrollToRow((RowItem) value);
		return null;
	}
}
