/*
 * Scrolls a ListAnnotationsController to a row, then hands off to a follow-up step held in target.
 * In modes 0 and 1, target is used as an OnNeedScrollListener that is notified after the scroll.
 * In onNeedScroll, target is instead read as the RowItem to select. One instance whose target is
 * another RowItemCallback therefore chains a scroll into a selection.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.utils.MyFunction;
import com.galvano.spoch.utils.videos.RowItem;

final public class RowItemCallback
    implements MyFunction, ListAnnotationsController.OnNeedScrollListener
{
	public final ListAnnotationsController controller;
	public final Object target;
	public final int mode;

	public RowItemCallback(final ListAnnotationsController controller,
			final Object target, final int mode)
	{
		super();
		this.mode = mode;
		this.controller = controller;
		this.target = target;
	}

	@Override
	public Object apply(final RowItem row)
	{
		if ( mode == 0 )
		{
			return scrollToRowOrLookup(row);
		}
		return scrollToFoundRow(row);
	}

	private Object scrollToRowOrLookup(final RowItem row)
	{
		final ListAnnotationsController.OnNeedScrollListener listener =
			(ListAnnotationsController.OnNeedScrollListener) target;
		int collapsedHeight = ListAnnotationsController.collapsedHeight;
		if ( row != null )
		{
			controller.scrollToRow(row);
			if ( listener != null )
			{
				listener.onNeedScroll();
			}
		}
		else
		{
			// With no row yet, a lookup is subscribed, and its result goes to a mode-1 callback
			// carrying the same listener, so the scroll and notification happen once a row is
			// found.
			controller.subscribeRowLookup(new ListAnnotationsCallbacks(
				controller, 3), new RowItemCallback(
				controller, listener, 1));
		}
		return null;
	}

	private Object scrollToFoundRow(final RowItem row)
	{
		final ListAnnotationsController.OnNeedScrollListener listener =
			(ListAnnotationsController.OnNeedScrollListener) target;
		int collapsedHeight = ListAnnotationsController.collapsedHeight;
		controller.scrollToRow(row);
		if ( listener != null )
		{
			listener.onNeedScroll();
		}
		return null;
	}

	@Override
	public void onNeedScroll()
	{
		selectTargetRow();
	}

	private void selectTargetRow()
	{
		final RowItem selectedRow = (RowItem) target;
		if ( selectedRow != null )
		{
			final boolean collapseComposeView =
				controller.delegate.shouldCollapseComposeView();
			final boolean hasSelectedItem = controller.delegate.hasSelectedItem();
			if ( controller.isFromVideoEditFragment )
			{
				// In the video edit fragment, selectRow gets false only when the compose view
				// should stay expanded and an item is already selected; in every other case it
				// gets true.
				if ( !collapseComposeView && hasSelectedItem )
				{
					controller.selectRow(selectedRow, false);
				}
				else
				{
					controller.selectRow(selectedRow, true);
				}
			}
			else
			{
				controller.selectRow(selectedRow, true);
			}
		}
		else
		{
			// A null target clears the controller's selection instead of selecting a row.
			controller.selectedItem = null;
		}
	}
}
