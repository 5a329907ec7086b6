/*
 * Updates the height of the controller's scrollView on each frame of a ValueAnimator, so the view
 * grows or shrinks as the animation runs. Mode 0 and every other mode run the same steps, so the
 * mode value does not change the result.
 */
package com.galvano.spoch.views.widgets;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final public class HeightAnimatorListener implements
        ValueAnimator.AnimatorUpdateListener
{
	public final ListAnnotationsController controller;
	public final int mode;

	public HeightAnimatorListener(final ListAnnotationsController controller,
			final int mode)
	{
		super();
		this.mode = mode;
		this.controller = controller;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator animation)
	{
		if ( mode == 0 )
		{
			applyHeight(animation);
			return;
		}
		applyDefaultHeight(animation);
	}

	private void applyHeight(final ValueAnimator animation)
	{
		int collapsedHeight = ListAnnotationsController.collapsedHeight;
		// The animator must produce Integer values; a float animator would make this cast throw
		// ClassCastException.
		final int val  = ((Integer) animation.getAnimatedValue()).intValue();
		final ViewGroup.LayoutParams layoutParams =
			controller.scrollView.getLayoutParams();
		// The LayoutParams height is written and then reapplied with setLayoutParams so the
		// view is laid out again.
		layoutParams.height = val;
		controller.scrollView.setLayoutParams(layoutParams);
	}

	private void applyDefaultHeight(final ValueAnimator animation)
	{
		int collapsedHeight = ListAnnotationsController.collapsedHeight;
		// Identical to applyHeight: the animated integer becomes the layout height in pixels, and
		// the params are set again so the change is laid out.
		final int val  = ((Integer) animation.getAnimatedValue()).intValue();
		final ViewGroup.LayoutParams layoutParams =
			controller.scrollView.getLayoutParams();
		layoutParams.height = val;
		controller.scrollView.setLayoutParams(layoutParams);
	}
}
