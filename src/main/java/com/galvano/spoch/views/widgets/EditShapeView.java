/*
 * Provides a view for drawing, selecting and editing annotation shapes and text callouts over a
 * video frame. setDrawType chooses a creator or the modifier for the current mode, and
 * attachEditor connects each editor back to the shared shapeInfos map through a callback. Each
 * edit turns the shape into an annotation, stamps it to the current frame with prepareAnnotation,
 * records it in changeSet and pushes that set onto changeSetStack. Touch events go to
 * selectionStateHandler, and restoreState rebuilds the map from base annotations plus a saved
 * change set. Most methods read the inherited delegate for time and frame conversion without a
 * null check, so it must be set before they run.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.api.client.repackaged.com.google.common.base.Optional;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.common.Point;
import com.galvano.spoch.models.videos.Actions;
import com.galvano.spoch.models.videos.PlaybackPauseAction;
import com.galvano.spoch.models.videos.RGBAColor;
import com.galvano.spoch.models.videos.TimeFrame;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationDrawType;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.DrawAnnotation;
import com.galvano.spoch.models.videos.annotations.LineAnnotation;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSetStack;
import com.galvano.spoch.utils.helper.CalloutShapeHelper;
import com.galvano.spoch.views.shapes.IDGenerator;
import com.galvano.spoch.views.shapes.PolylineShape;
import com.galvano.spoch.views.shapes.Shape;
import com.galvano.spoch.views.shapes.ShapeFactory;
import com.galvano.spoch.views.shapes.ShapeInfo;
import com.galvano.spoch.views.shapes.SizeF;
import com.galvano.spoch.views.shapes.color.DrawingColor;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.shapes.edit.ArrowShapeCreator;
import com.galvano.spoch.views.shapes.edit.BezierCurveShapeCreator;
import com.galvano.spoch.views.shapes.edit.BoxShapeCreator;
import com.galvano.spoch.views.shapes.edit.CircleShapeCreator;
import com.galvano.spoch.views.shapes.edit.EllipseShapeCreator;
import com.galvano.spoch.views.shapes.edit.LineShapeCreator;
import com.galvano.spoch.views.shapes.edit.PolygonShapeCreator;
import com.galvano.spoch.views.shapes.edit.PolylineShapeCreator;
import com.galvano.spoch.views.shapes.edit.ShapeEditor;
import com.galvano.spoch.views.shapes.edit.ShapeModifier;
import com.galvano.spoch.views.shapes.edit.ShapeSelectionStateHandler;
import com.galvano.spoch.views.shapes.geom.Point2d;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class EditShapeView extends Hilt_EditShapeView {
	public static final int UNUSED_INDEX = 0;

	/**
	 * Starts in Pick mode; only setDrawType rebuilds the editors, so assigning this field directly
	 * changes nothing else.
	 */
	public AnnotationDrawType drawType = AnnotationDrawType.Pick;
	@Inject
	public DeviceInfo deviceInfo2;
	public boolean editable = true;
	/**
	 * Collects added, updated and deleted annotations; after each edit the same instance is
	 * inserted into changeSetStack again, and restoreState swaps in the stack's current set.
	 */
	public AnnotationChangeSet changeSet = new AnnotationChangeSet();
	public final AnnotationChangeSetStack changeSetStack = new AnnotationChangeSetStack();
	public ShapeSelectionStateHandler selectionStateHandler;

	public EditShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Every constructor registers a ViewListenerBridge holding this view, so stack changes are
		// reported however the view was inflated.
		changeSetStack.setOnStackChangedListener(new ViewListenerBridge(this));
	}

	public EditShapeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		changeSetStack.setOnStackChangedListener(new ViewListenerBridge(this));
	}

	public EditShapeView(Context context) {
		super(context);
		changeSetStack.setOnStackChangedListener(new ViewListenerBridge(this));
	}

	public interface DrawEditDelegate extends EditDelegate {
		void onDrawStackChanged(AnnotationChangeSetStack stack);
	}

	public interface EditDelegate extends ShapeViewBase.Delegate {
		void onChangeSetApplied(AnnotationChangeSet set);
	}

	public interface OnAnnotationUpdated {
		void onAnnotationAdded(DrawAnnotation annotation);
		void onAnnotationUpdated(DrawAnnotation annotation);
	}

	/**
	 * Only delegates of this type get onAnnotationAdded and onAnnotationUpdated; the view checks
	 * instanceof before each such call.
	 */
	public static abstract class DefaultEditDelegate implements EditDelegate, OnAnnotationUpdated {}

	/**
	 * Returns null when no callout starts on the current frame.
	 */
	public RGBAColor getCurrentCalloutColor() {
		ShapeInfo calloutInfo = getCalloutInfoAtTime();
		if (calloutInfo != null) {
			return ((CalloutAnnotation)calloutInfo.annotation).getFillColor();
		}
		return null;
	}

	/**
	 * Returns an empty string, not null, when no callout starts on the current frame.
	 */
	public String getCurrentCalloutText() {
		ShapeInfo calloutInfo = getCalloutInfoAtTime();
		if (calloutInfo != null) {
			return ((CalloutAnnotation)calloutInfo.annotation).getText();
		}
		return "";
	}

	private int getCalloutFontSize() {
		if(delegate != null) {
			return delegate.getSelectedIndex();
		}
		// With no delegate, tablets use 16 and other devices 14.
		if(deviceInfo2.isTablet) {
			return 16;
		}
		else {
			return 14;
		}
	}

	public AnnotationDrawType getCurrentDrawType() {
		return drawType;
	}

	/**
	 * Turns the current time and each annotation's start time into frame numbers and compares
	 * those, so times that round to the same frame count as equal. The first matching callout in
	 * shapeInfos iteration order is returned, or null if none matches.
	 */
	public final ShapeInfo getCalloutInfoAtTime() {
		TimeDigitizer timeDigitizer = delegate.getTimeDigitizer();
		double currentTime = delegate.getCurrentTime();
		int frame1 = timeDigitizer.toFrame(currentTime);

		for(Map.Entry<String, ShapeInfo> entry : shapeInfos.entrySet()) {
			ShapeInfo shapeInfo = entry.getValue();
			Annotation annotation = shapeInfo.annotation;
			int frame2 = timeDigitizer.toFrame(annotation.getLifeTime().getStart());

			if (frame1 == frame2 && annotation instanceof CalloutAnnotation) {
				return shapeInfo;
			}
		}

		return null;
	}

	/**
	 * Tries up to ten random six-character ids and rejects any already used in shapeInfos; after
	 * ten collisions it returns the fixed string "invalid_id".
	 */
	public final String generateId() {
		for (int i = 0; i < 10; i++) {
			String id = IDGenerator.generateRandomId(6);
			boolean done = true;

			// check uniqueness
			for(Map.Entry<String, ShapeInfo> entry : shapeInfos.entrySet()) {
				ShapeInfo shapeInfo = entry.getValue();

				if (id.equals(shapeInfo.annotation.getId())) {
					done = false;
					break;
				}
			}

			if (done) return id;
		}

		return "invalid_id";
	}

	public final void setDrawType(AnnotationDrawType drawType) {
		this.drawType = drawType;
		// Commits any edit in progress under the old handler before it is replaced, then redraws
		// so the committed shape shows.
		if (selectionStateHandler != null) {
			selectionStateHandler.commitEdit();
			invalidate();
		}

		ShapeEditor editor = null;

		// Callout mode has no handler, so onTouchEvent passes touches to the base class.
		if (drawType == AnnotationDrawType.Callout) {
			selectionStateHandler = null;
		}
		else {
			// A new handler and modifier are built on every mode change, and the modifier is
			// attached in every non-callout mode so selecting and moving shapes work while a
			// creator is active.
			selectionStateHandler = new ShapeSelectionStateHandler(deviceInfo2);
			ShapeModifier modifier = new ShapeModifier(deviceInfo2);
			attachEditor(modifier);
			selectionStateHandler.modifier = modifier;

			// In Pick mode the modifier is also the active editor; every other mode maps to one
			// creator, and the Bezier and arrow variants differ only in their line and head type
			// strings.
			if (drawType == AnnotationDrawType.Pick) {
				editor = modifier;
			}
			else if (drawType == AnnotationDrawType.Line) {
				editor = new LineShapeCreator(deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.Polyline) {
				editor = new PolylineShapeCreator(deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.Polygon) {
				editor = new PolygonShapeCreator(deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.BezierCurveNoHead) {
				editor = new BezierCurveShapeCreator(
						BezierCurveAnnotation.LineType.Regular.getText(),
						BezierCurveAnnotation.HeadType.None.getText(),
						deviceInfo2
				);
			}
			else if (drawType == AnnotationDrawType.BezierCurve) {
				editor = new BezierCurveShapeCreator(
						BezierCurveAnnotation.LineType.Regular.getText(),
						BezierCurveAnnotation.HeadType.Arrow.getText(),
						deviceInfo2
				);
			}
			else if (drawType == AnnotationDrawType.DashedBezierCurve) {
				editor = new BezierCurveShapeCreator(
						BezierCurveAnnotation.LineType.Dashed.getText(),
						BezierCurveAnnotation.HeadType.Arrow.getText(),
						deviceInfo2
				);
			}
			else if (drawType == AnnotationDrawType.WavyBezierCurve) {
				editor = new BezierCurveShapeCreator(
						BezierCurveAnnotation.LineType.Wave.getText(),
						BezierCurveAnnotation.HeadType.Arrow.getText(),
						deviceInfo2
				);
			}
			else if (drawType == AnnotationDrawType.Circle) {
				editor = new CircleShapeCreator(deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.Rectangle) {
				editor = new BoxShapeCreator(deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.Ellipse) {
				editor = new EllipseShapeCreator(deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.Arrow) {
				editor = new ArrowShapeCreator(LineAnnotation.LineType.Regular.getText(), deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.DashedArrow) {
				editor = new ArrowShapeCreator(LineAnnotation.LineType.Dashed.getText(), deviceInfo2);
			}
			else if (drawType == AnnotationDrawType.WaveArrow) {
				editor = new ArrowShapeCreator(LineAnnotation.LineType.Wave.getText(), deviceInfo2);
			}

			// Modes not listed here leave editor null, so only the modifier is attached.
			if (editor != null) {
				attachEditor(editor);
				selectionStateHandler.setEditor(editor);
			}
		}

		if(selectionStateHandler != null) {
			// The handler is attached last so it also gets the current size, color and callback.
			attachEditor(selectionStateHandler);
		}
	}

	public final void attachEditor(ShapeEditor editor) {
		// The size is captured now and reused by the callback; if the view has not been laid out
		// yet, this is 0 by 0.
		SizeF size = new SizeF(getWidth(), getHeight());
		editor.size = size;

		RGBA currentColor = getCurrentColor();
		editor.setColor(RGBA.toArgb(currentColor));

		editor.delegate = new ShapeEditor.Delegate() {
			private final EditShapeView editView = EditShapeView.this;
			private final SizeF canvasSize = size;

			@Override
			public void onShapeChanged(Shape shape) {
				// The annotation is rebuilt from the shape in canvas coordinates and moved to the
				// current frame. Calling setId after prepareAnnotation overrides any id it
				// generated, so the shape keeps its existing key.
				DrawAnnotation annotation = editView.shapeFactory.toAnnotation(shape, canvasSize);
				prepareAnnotation(editView.delegate.getCurrentTime(), annotation);
				annotation.setId(shape.annotationId);

				ShapeInfo shapeInfo = editView.shapeInfos.get(shape.annotationId);
				// Only an existing entry is updated in place; a shape with no entry is still
				// recorded in the change set but is not added to the map.
				if (shapeInfo != null) {
					shapeInfo.annotation = annotation;
				}

				if (delegate instanceof DefaultEditDelegate) {
					((DefaultEditDelegate)delegate).onAnnotationUpdated(annotation);
				}

				editView.changeSet.updated(annotation);
				editView.changeSetStack.insert(editView.changeSet);
				editView.invalidate();
			}

			@Override
			public void removeShape(Shape shape) {
				// This callback stores the shape as a new entry under the id that
				// prepareAnnotation assigns, writes that id back onto the shape and records the
				// annotation as added.
				DrawAnnotation annotation = editView.shapeFactory.toAnnotation(shape, canvasSize);

				prepareAnnotation(editView.delegate.getCurrentTime(), annotation);
				shape.annotationId = annotation.getId();

				ShapeInfo shapeInfo = new ShapeInfo(annotation, Optional.of(shape));
				editView.shapeInfos.put(annotation.getId(), shapeInfo);
				editView.sortShapeInfos();

				if (delegate instanceof DefaultEditDelegate) {
					((DefaultEditDelegate)delegate).onAnnotationAdded(annotation);
				}

				editView.changeSet.added(annotation);
				editView.changeSetStack.insert(editView.changeSet);
				int unusedIndex = EditShapeView.UNUSED_INDEX;

				// Shapes other than polylines are selected by the modifier right away.
				if(selectionStateHandler != null &&
						selectionStateHandler.modifier != null &&
						!(shape instanceof PolylineShape)) {
					selectionStateHandler.modifier.select(shape);
				}
				editView.invalidate();
			}

			@Override
			public void updateSelection(String anno, boolean selected, boolean redrawOnly) {
				// Highlight changes are forwarded only when the delegate is an EditDelegate.
				if(editView.delegate instanceof EditDelegate) {
					editView.delegate.setShapeHighlight(anno, selected, redrawOnly);
				}
			}

			@Override
			public List<Shape> getShapes() {
				return EditShapeView.this.getShapes();
			}
		};
	}

	/**
	 * Falls back to DrawingColor.red when there is no delegate.
	 */
	private RGBA getCurrentColor() {
		if(delegate != null) {
			return delegate.getShapeColor();
		}
		return DrawingColor.red;
	}

	private List<Shape> getShapes() {
		ArrayList<Shape> shapes = new ArrayList<>();
		for(Map.Entry<String, ShapeInfo> entry : shapeInfos.entrySet()) {
			ShapeInfo shapeInfo = entry.getValue();
			// Entries whose shape is absent, such as annotations without a drawable shape, are
			// skipped.
			if(!shapeInfo.shape.isPresent()) continue;
			shapes.add(shapeInfo.shape.get());
		}
		return shapes;
	}

	public void setCallout(String callout) {
		ShapeInfo shapeInfo = getCalloutInfoAtTime();
		SizeF size = new SizeF(getWidth(), getHeight());

		// If a callout starts on this frame it is cloned and changed; otherwise a new one is
		// created. The clone leaves the stored annotation unchanged until the new ShapeInfo
		// replaces it.
		if (shapeInfo != null) {
			// edit
			CalloutAnnotation annotation = ((CalloutAnnotation)shapeInfo.annotation).clone();

			annotation.setFillColor(getCurrentColor().toRgbaColor());
			annotation.setText(callout);
			prepareAnnotation(delegate.getCurrentTime(), annotation);

			ShapeFactory shapeFactory = this.shapeFactory;
			ShapeInfo newShapeInfo = shapeFactory.toShapeInfo(annotation, size);
			shapeInfo.shape = newShapeInfo.shape;
			// The clone keeps its id, so put replaces the existing entry rather than adding one.
			shapeInfos.put(annotation.getId(), newShapeInfo);

			setCalloutAnnotationPos(annotation);

			changeSet.updated(annotation);
			changeSetStack.insert(changeSet);
		}
		else {
			// add
			CalloutAnnotation annotation = new CalloutAnnotation();

			annotation.setFillColor(getCurrentColor().toRgbaColor());
			annotation.setText(callout);
			// In this branch the position is set before toShapeInfo, so the shape that is built
			// uses it.
			setCalloutAnnotationPos(annotation);
			prepareAnnotation(delegate.getCurrentTime(), annotation);

			ShapeFactory shapeFactory = this.shapeFactory;
			ShapeInfo newShapeInfo = shapeFactory.toShapeInfo(annotation, size);
			shapeInfos.put(annotation.getId(), newShapeInfo);
			// Only this branch adds a new key, and it re-sorts the map afterwards.
			sortShapeInfos();

			changeSet.added(annotation);
			changeSetStack.insert(changeSet);

			if(delegate instanceof DefaultEditDelegate) {
				((DefaultEditDelegate)delegate).onAnnotationAdded(annotation);
			}
		}

		invalidate();
	}

	public final void removeCurrentCallout() {
		ShapeInfo shapeInfo = getCalloutInfoAtTime();
		// Does nothing when no callout starts on the current frame.
		if(shapeInfo == null) return;

		String uid = shapeInfo.annotation.getId();
		shapeInfos.remove(uid);
		changeSet.deleted(shapeInfo.annotation);
		changeSetStack.insert(changeSet);
		invalidate();
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public AnnotationChangeSet getAnnotationChangeSet() {
		return changeSet;
	}

	public AnnotationChangeSetStack getAnnotationChangeSetStack() {
		return changeSetStack;
	}

	public final void restoreState(AnnotationChangeSetStack stack, List<Annotation> baseAnnotations) {
		AnnotationChangeSet changeSet = stack.getCurrent();
		ArrayList<Annotation> annotations = new ArrayList<>(baseAnnotations);
		// With no current set the method returns before loading anything, so the view keeps the
		// shapes it already has.
		if(changeSet == null) return;

		// merge change set
		annotations.removeIf(new AnnotationChangePredicate(changeSet));
		annotations.addAll(changeSet.addedAnnotations());
		annotations.addAll(changeSet.updatedAnnotations());

		// Later edits extend the restored set rather than the previous one.
		this.changeSet = changeSet;
		loadAnnotations(annotations);
		if(delegate != null) {
			refreshShapes(delegate.getCurrentTime());
		}
		invalidate();
	}
	public Annotations getAnnotations() {
		Annotations annotations = new Annotations();
		// Annotations are collected in shapeInfos iteration order.
		for(Map.Entry<String, ShapeInfo> entry : shapeInfos.entrySet()) {
			ShapeInfo shapeInfo = entry.getValue();
			annotations.getItems().add(shapeInfo.annotation);
		}

		return annotations;
	}

	public final ArrayList<Annotation> getDrawAnnotationsAt(double time) {
		TimeDigitizer timeDigitizer = delegate.getTimeDigitizer();
		double startTime = time;

		ArrayList<Annotation> annotations = new ArrayList<>();
		List<Annotation> sortedAnnotations = getAnnotations().getItems();
		if (sortedAnnotations.isEmpty()) return annotations;
		int startFrame = timeDigitizer.toFrame(startTime);

		// Walks from the end of the list, so the result is in reverse order and keeps only
		// DrawAnnotations that start on the same frame as time.
		for (int i = sortedAnnotations.size() - 1; i >= 0; i--) {
			Annotation annotation = sortedAnnotations.get(i);
			int time1 = timeDigitizer.toFrame(annotation.getLifeTime().getStart());

			if (startFrame != time1) continue;

			if (annotation instanceof DrawAnnotation) {
				annotations.add(annotation);
			}
		}

		return annotations;
	}

	public final void refreshModifiedShape() {
		// Uses the current change set's edit key to find the last added or updated shape and
		// reselect it; deletions, missing entries and absent shapes select nothing.
		if(selectionStateHandler == null || selectionStateHandler.modifier == null) return;
		AnnotationChangeSet changeSet = changeSetStack.getCurrent();
		if(changeSet == null || changeSet.isEmpty()) return;
		AnnotationChangeSet.AnnotationEditStateData annotationEditState = changeSet.getEditStateData();
		if(annotationEditState == null) return;

		AnnotationChangeSet.EditType editType = annotationEditState.editType;
		if(editType == AnnotationChangeSet.EditType.ADDED
				|| editType == AnnotationChangeSet.EditType.UPDATED) {
			// find and select
			ShapeInfo info = shapeInfos.get(annotationEditState.key);
			if(info != null) {
				if(info.shape.isPresent()) {
					Shape shape = info.shape.get();
					if(selectionStateHandler != null &&
							selectionStateHandler.modifier != null &&
							!(shape instanceof PolylineShape)) {
						selectionStateHandler.modifier.select(shape);
					}
				}
			}
		}
	}
	@Override
	public final boolean refreshShapes(double time) {
		// Shapes are updated first, then the handler is told the new time, then the delegate's
		// selection is cleared.
		boolean refreshStatus = updateShapes(time, false);
		if(selectionStateHandler != null) {
			TimeDigitizer timeDigitizer = delegate.getTimeDigitizer();
			selectionStateHandler.onTimeUpdate(time, timeDigitizer);
		}
		delegate.clearSelection();
		return refreshStatus;
	}

	public final void prepareAnnotation(double time, Annotation annotation) {
		// A new id is generated only when the annotation has none, so existing ids survive
		// re-stamping.
		if (Strings.isNullOrEmpty(annotation.getId())) {
			annotation.setId(generateId());
		}

		TimeDigitizer timeDigitizer = delegate.getTimeDigitizer();

		// set time
		int startFrame = timeDigitizer.toFrame(time);
		// Start and end are the same instant, snapped to the start of the frame: if toFrame maps
		// 1.02 s to frame 30 and frameToSeconds maps 30 back to 1.0 s, the lifetime becomes 1.0 to
		// 1.0.
		double startTime = timeDigitizer.frameToSeconds(startFrame);
		double endTime = timeDigitizer.frameToSeconds(startFrame);
		annotation.setLifeTime(new TimeFrame(startTime, endTime));

		// Draw annotations on a non-negative frame get a pause action at that time with interval
		// -1.0, which is appended to any existing actions rather than replacing them.
		if (startFrame >= 0 && annotation instanceof DrawAnnotation) {
			Actions actions = annotation.getActions();
			PlaybackPauseAction action = new PlaybackPauseAction();
			action.setTime(startTime);
			action.setInterval(-1.0);
			actions.getItems().add(action);
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (selectionStateHandler != null) {
			// The handler draws after the base content, so editing overlays appear on top of the
			// shapes.
			selectionStateHandler.draw(canvas);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// A non-editable view handles no touches, the base class handles touches when there is no
		// handler, and otherwise every event is handled here.
		if(!editable) {
			return false;
		}
		else if(selectionStateHandler == null) {
			return super.onTouchEvent(event);
		}

		Point2d point = new Point2d(event.getX(), event.getY());

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				selectionStateHandler.onPress(point);
				break;
			case MotionEvent.ACTION_MOVE:
				// The editors' onRelease follows the finger and their onDrag ends the gesture.
				selectionStateHandler.onRelease(point);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				selectionStateHandler.onDrag(point);
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				// Cancel ends the gesture without a redraw.
				selectionStateHandler.finish();
				break;
		}

	return true;
	}

	/**
	 * Lays out the text at the full view width using the callout font size, then stores the centre
	 * of the resulting rectangle divided by the view size, so the top-left and the anchor are both
	 * fractions of the view; for example, a centre of (540, 300) in a 1080 by 600 view gives (0.5,
	 * 0.5).
	 */
	private void setCalloutAnnotationPos(CalloutAnnotation annotation) {
		SizeF size = new SizeF(getWidth(), getHeight());
		SizeF canvasSize = new SizeF(getWidth(), getHeight());

		// convert absolute coordinate to percent
		String text = annotation.getText();
		int fontSize = getCalloutFontSize();

		RectF rect = CalloutShapeHelper.computeCallRect(canvasSize,
				CalloutShapeHelper.createCalloutLayout((int)canvasSize.width, 0, fontSize, text)).rect;

		double left = rect.centerX() / size.width;
		double top = rect.centerY() / size.height;
		annotation.setTopLeft(new Point(left, top));
		annotation.setAnchor(new Point(left, top));
	}

}
