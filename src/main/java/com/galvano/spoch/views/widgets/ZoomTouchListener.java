/*
 * Touch handling for zoomable containers, chosen by mode. Mode 0 drags and pinch-zooms a
 * ZoomLayout, mode 1 forwards events to a ListAnnotationsController and leaves them unconsumed,
 * and any other mode pans and zooms a TwoFingersDragZoomLayout with two fingers. Both zoom paths
 * keep gesture state in the layout's own fields, so each event builds on values left by earlier
 * ones. Both scale by the change in pointer distance relative to half the view diagonal, clamp the
 * zoom to 1x–6x, limit translation by the child's scaled size, and treat a press released within
 * 150 ms as a click.
 */
package com.galvano.spoch.views.widgets;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;

final public class ZoomTouchListener implements View.OnTouchListener
{
	public final ViewGroup container;
	public final int mode;

	public ZoomTouchListener(final ViewGroup container, final int mode)
	{
		super();
		this.mode = mode;
		this.container = container;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event)
	{
		switch ( mode )
		{
			case 0:
				return handleZoomTouch(view, event);

			case 1:
				return forwardToAnnotations(view, event);

			default:
				return handleTwoFingerTouch(view, event);
		}
	}

	private boolean handleZoomTouch(final View view, final MotionEvent event)
	{

		final ZoomLayout layout = (ZoomLayout) container;
		int defaultState = ZoomLayout.DEFAULT_STATE;

		// Masking drops the pointer-index bits, leaving the MotionEvent action: 0 down, 1 up, 2
		// move, 5 extra pointer down, 6 extra pointer up.
		final int action = (event.getAction() & 0xFF);
		switch ( action )
		{
			case 0:
				// A one-finger drag starts only when already zoomed in; at scale 1 the press
				// leaves mode unchanged.
				if ( layout.scale > 1.0F )
				{
					layout.mode = ZoomLayout.Mode.DRAG;
					layout.midpointX = ZoomLayout.midpointX(event);
					layout.midpointY = ZoomLayout.midpointY(event);
				}
				layout.isTripleTapped = false;
				layout.downTime = new DateTime().getMillis();
				break;

			case 5:
				layout.mode = ZoomLayout.Mode.ZOOM;
				layout.midpointX = ZoomLayout.midpointX(event);
				layout.midpointY = ZoomLayout.midpointY(event);
				// startSpan is the pointer distance when the pinch starts, and later moves measure
				// the zoom against it.
				layout.startSpan = ZoomLayout.pointerDistance(event);
				break;

			case 1:
				// On release, the current translation becomes the pivot and the current scale
				// becomes minScale, the base for the next gesture. Staying above 1x keeps ZOOM
				// mode, so the clamp and transform below still run.
				final float releasedScale = layout.scale;
				layout.mode = releasedScale > 1.0F ? ZoomLayout.Mode.ZOOM : ZoomLayout
					.Mode.NONE;
				layout.pivotX = layout.translateX;
				layout.pivotY = layout.translateY;
				layout.minScale = releasedScale;
				// lastTapTime holds how long the press lasted, and the click test below compares
				// it with 150 ms.
				layout.lastTapTime =
					new DateTime().getMillis() - layout.downTime;
				break;

			case 6:
				layout.mode = ZoomLayout.Mode.NONE;
				break;

			case 2:
				if ( layout.mode == ZoomLayout.Mode.DRAG )
				{
					// Drag translation is the midpoint's offset since the press, added to the
					// translation saved at the last release.
					layout.translateX =
						ZoomLayout.midpointX(event) - layout.midpointX +
							layout.pivotX;
					layout.translateY =
						ZoomLayout.midpointY(event) - layout.midpointY +
							layout.pivotY;
				}
				else if ( layout.mode == ZoomLayout.Mode.ZOOM && (
					!( layout.midpointX <= 0.0F ) || !( layout.midpointY <= 0.0F ) ) )
				{
					final float spanDelta =
						ZoomLayout.pointerDistance(event) - layout.startSpan;
					final double halfWidth = layout.getWidth() / 2;
					final double halfHeight = layout.getHeight() / 2;
					final float diagonal =
						(float) Math.sqrt(Math.pow(halfWidth, 2.0D) + Math.pow(halfHeight, 2.0D));
					// Example: on a 400x300 view the half diagonal is sqrt(200²+150²)=250.
					// Spreading 50 px gives 0.2 and a factor of 8*0.2+1=2.6. Pinching 50 px in
					// gives -0.2 and 1.5*(-0.2)+1=0.7, so zooming in grows faster than zooming
					// out.
					final float relativeDelta = spanDelta / diagonal;
					float scaleFactor =
						(relativeDelta > 0.0F ? 8.0F : 1.5F) * relativeDelta + 1.0F;
					final float targetScale = layout.minScale * scaleFactor;
					// Keep the resulting zoom between 1x and 6x
					if ( 1.0F > targetScale )
					{
						// Setting the factor to bound/minScale makes the result land exactly on
						// the bound; for example, minScale 2 with target 14 becomes a factor of 3
						// and a scale of 6.
						scaleFactor = 1.0F / layout.minScale;
					}
					else if ( 6.0F < targetScale )
					{
						scaleFactor = 6.0F / layout.minScale;
					}
					final Matrix matrix1 = ZoomLayout.createScaleMatrix(layout.minScale, layout.pivotX, layout.pivotY);
					matrix1.invert(new Matrix());
					final Matrix matrix2 = ZoomLayout.createScaleMatrix(1.0F, -(layout.midpointX - (float) halfWidth), -(layout.midpointY - (float) halfHeight));
					final Matrix inverse = new Matrix();
					matrix2.invert(inverse);
					final Matrix matrix3 = ZoomLayout.createScaleMatrix(scaleFactor, 0.0F, 0.0F);
					final Matrix matrix4 = ZoomLayout.createScaleMatrix(1.0F, 0.0F, 0.0F);
					// matrix4 chains matrix1, the midpoint-relative matrix2, the factor matrix3,
					// and then matrix2's inverse, so the factor is applied between a shift and its
					// undo.
					matrix4.postConcat(matrix1);
					matrix4.postConcat(matrix2);
					matrix4.postConcat(matrix3);
					matrix4.postConcat(inverse);
					final float[] val = {
						1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F
					};
					// getValues fills a row-major 3x3: index 0 is the x scale, and indexes 2 and 5
					// are the x and y translation. The y scale is not read, so scale follows x.
					matrix4.getValues(val);
					layout.translateX = val[2];
					layout.translateY = val[5];
					layout.scale = val[0];
				}
				break;
		}
		// A touch released within 150 ms counts as a click
		if ( layout.lastTapTime > 0L &&
			layout.lastTapTime < 150L )
		{
			layout.isTripleTapped = true;
		}
		else
		{
			layout.isTripleTapped = false;
		}
		// A click resets the timing fields so the same press is not reported twice, passes the
		// click to the layout and its first child, and returns before any clamping or transform.
		if ( layout.isTripleTapped )
		{
			layout.isTripleTapped = false;
			layout.downTime = 0L;
			layout.lastTapTime = 0L;
			layout.performClick();
			if ( layout.getChildAt(0) != null )
			{
				layout.getChildAt(0).performClick();
			}
			return true;
		}
		// && binds tighter than ||, so this runs when dragging at scale 1 or more, or in ZOOM mode
		// at any scale.
		if ( layout.mode == ZoomLayout.Mode.DRAG &&
			layout.scale >= 1.0F || layout.mode == ZoomLayout.Mode.ZOOM )
		{
			layout.getParent().requestDisallowInterceptTouchEvent(true);
			final float childWidth = layout.getChildAt(0).getWidth();
			final float childHeight = layout.getChildAt(0).getHeight();
			// Example: scale 2 on a 300 px wide child allows translateX from -150 to 150; at scale
			// 1 the limit is 0, which pins the child in place.
			final float maxOffsetX = (layout.scale - 1.0F) * childWidth / 2.0F;
			final float maxOffsetY = (layout.scale - 1.0F) * childHeight / 2.0F;
			layout.translateX = Math.min(Math.max(layout.translateX, -maxOffsetX), maxOffsetX);
			layout.translateY = Math.min(Math.max(layout.translateY, -maxOffsetY), maxOffsetY);
			layout.applyTransform();
		}
		return true;
	}

	private boolean forwardToAnnotations(final View view,
			final MotionEvent event)
	{
		int collapsedHeight = ListAnnotationsController.collapsedHeight;
		((ListAnnotationsController) container).onTouch(view, event);
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	private boolean handleTwoFingerTouch(final View view, final MotionEvent event)
	{
		final TwoFingersDragZoomLayout layout =
			(TwoFingersDragZoomLayout) container;
		int defaultState = TwoFingersDragZoomLayout.DEFAULT_STATE;

		// getActionMasked yields the same action codes as the 0xFF mask in handleZoomTouch.
		final int action = event.getActionMasked();
		switch ( action )
		{
			case 0:
				layout.recordTouch(event);
				break;

			case 1:
			case 6:
				// The last finger up and an extra pointer up both end the gesture. The down
				// position resets to -1, and translation and scale are saved as the base for the
				// next gesture.
				layout.downX = -1.0F;
				layout.downY = -1.0F;
				layout.lastX = layout.translateX;
				layout.lastY = layout.translateY;
				layout.lastTapTime = new DateTime().getMillis() - layout.downTime;
				layout.previousScale = layout.scale;
				break;

			case 2:
				// Only two-finger moves zoom or pan; a one-finger move changes nothing.
				if ( event.getPointerCount() == 2 )
				{
					if ( !( layout.focusX <= 0.0F ) || !( layout.focusY <= 0.0F ) )
					{
						final float spanDelta =
							TwoFingersDragZoomLayout.pointerDistance(event) -
								layout.initialSpan;
						final double halfWidth = layout.getWidth() / 2.0D;
						final double halfHeight = layout.getHeight() / 2.0D;
						final float relativeDelta = spanDelta /
							(float) Math.sqrt(Math.pow(halfWidth, 2.0D) + Math.pow(halfHeight, 2.0D));
						float scaleFactor =
							(relativeDelta > 0.0F ? 8.0F : 1.5F) * relativeDelta + 1.0F;
						final float targetScale = layout.previousScale * scaleFactor;
						// Keep the resulting zoom between 1x and 6x
						if ( 1.0F > targetScale )
						{
							scaleFactor = 1.0F / layout.previousScale;
						}
						else if ( 6.0F < targetScale )
						{
							scaleFactor = 6.0F / layout.previousScale;
						}
						final Matrix matrix1 = TwoFingersDragZoomLayout.createScaleMatrix(layout.previousScale, layout.lastX, layout.lastY);
						matrix1.invert(new Matrix());
						final Matrix matrix3 = TwoFingersDragZoomLayout.createScaleMatrix(1.0F, -(layout.focusX - (
							float) halfWidth), -(layout.focusY - (float) halfHeight));
						final Matrix inverse = new Matrix();
						matrix3.invert(inverse);
						final Matrix matrix2 = TwoFingersDragZoomLayout.createScaleMatrix(scaleFactor, 0.0F, 0.0F);
						final Matrix matrix4 = TwoFingersDragZoomLayout.createScaleMatrix(1.0F, 0.0F, 0.0F);
						matrix4.postConcat(matrix1);
						matrix4.postConcat(matrix3);
						matrix4.postConcat(matrix2);
						matrix4.postConcat(inverse);
						final float[] val = {
							1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F
						};
						matrix4.getValues(val);
						layout.translateX = val[2];
						layout.translateY = val[5];
						layout.scale = val[0];
					}
					// After scaling, the offset between the current two-finger midpoint and the
					// stored focus is added to the translation, so content pans with the fingers.
					final float focusX = (event.getX(0) + event.getX(1)) / 2.0F;
					final float focusY = (event.getY(0) + event.getY(1)) / 2.0F;
					layout.translateX += focusX - layout.focusX;
					layout.translateY += focusY - layout.focusY;
					final View child = layout.getChildAt(0);
					if ( child != null )
					{
						final float maxOffsetX = child.getWidth() * (layout.scale - 1.0F) / 2.0F;
						final float maxOffsetY = child.getHeight() * (layout.scale - 1.0F) / 2.0F;
						layout.translateX = Math.min(Math.max(layout.translateX, -maxOffsetX), maxOffsetX);
						layout.translateY = Math.min(Math.max(layout.translateY, -maxOffsetY), maxOffsetY);
					}
					final View target = layout.getChildAt(0);
					if ( target != null )
					{
						// The result is written straight to the child's scale and translation
						// properties, not through the layout.
						target.setScaleX(layout.scale);
						target.setScaleY(layout.scale);
						target.setTranslationX(layout.translateX);
						target.setTranslationY(layout.translateY);
					}
				}
				break;

			case 5:
				layout.recordTouch(event);
				break;
		}
		// A touch released within 150 ms counts as a click
		if ( layout.lastTapTime > 0L && layout.lastTapTime < 150L )
		{
			layout.isTapped = true;
		}
		else
		{
			layout.isTapped = false;
		}
		// Unlike mode 0, a click here goes only to the layout, and processing of the event is not
		// cut short.
		if ( layout.isTapped )
		{
			layout.isTapped = false;
			layout.downTime = 0L;
			layout.lastTapTime = 0L;
			layout.performClick();
		}
		return true;
	}
}
