/*
 * Keeps a ShapeViewBase's lastSize equal to its laid-out size and redraws its shapes at the
 * current time when that size changes.
 */
package com.galvano.spoch.views.widgets;

import android.util.Size;
import android.view.View;

final public class ShapeSizeChangeListener
    implements View.OnLayoutChangeListener
{
	public final ShapeViewBase shapeView;

	public ShapeSizeChangeListener(final ShapeViewBase shapeView)
	{
		super();
		this.shapeView = shapeView;
	}

	@Override
	public final void onLayoutChange(final View v, int left, int top,
			int right, int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom)
	{
		int initialIndex = ShapeViewBase.INITIAL_INDEX;
		// The position parameters are reused as sizes: left and top become the new width and
		// height, oldLeft and oldTop the old ones. For example, left 10 and right 110 give width
		// 100.
		left = right - left;
		top = bottom - top;
		oldLeft = oldRight - oldLeft;
		oldTop = oldBottom - oldTop;
		if ( left != oldLeft || top != oldTop )
		{
			if ( shapeView.lastSize.getWidth() != left ||
				shapeView.lastSize.getHeight() != top )
			{
				shapeView.lastSize = new Size(left, top);
				// No redraw happens while currentTime is -1.0 or either dimension is zero.
				if ( shapeView.currentTime != -1.0D &&
					shapeView.lastSize.getWidth() > 0 &&
					shapeView.lastSize.getHeight() > 0 )
				{
					shapeView.updateShapes(shapeView.currentTime, true);
				}
			}
		}
	}
}
