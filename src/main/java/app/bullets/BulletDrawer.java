package app.bullets;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;

import app.util.ComposeCalls;
import app.util.LibraryInternals;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws the span's bullet outline at x, vertically centred on centerY. The sign of direction sets
 * which side of x some shapes extend to.
 */
public final class BulletDrawer implements Function0 {
   public final CustomBulletSpan span;
   public final long size;
   public final int direction;
   public final Canvas canvas;
   public final Paint paint;
   public final int x;
   public final float centerY;

   public BulletDrawer(CustomBulletSpan span, long size, int direction, Canvas canvas, Paint paint, int x, float centerY) {
      this.span = span;
      this.size = size;
      this.direction = direction;
      this.canvas = canvas;
      this.paint = paint;
      this.x = x;
      this.centerY = centerY;
   }

   @Override
   public final Object invoke() {
      // A positive direction means left-to-right text
      // The span keeps its shape and density private.
      Outline outline = ComposeCalls.createOutline(LibraryInternals.<Shape>get(this.span, CustomBulletSpan.class, "shape"), this.size,
            this.direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, LibraryInternals.<Density>get(this.span, CustomBulletSpan.class, "density"));
      if (outline instanceof Outline.Generic) {
         // Save and restore keep the translation from affecting later drawing on this canvas.
         this.canvas.save();
         Path path = ((Outline.Generic)outline).getPath();
         Rect bounds = path.getBounds();
         this.canvas.translate((float)this.x, this.centerY - (bounds.getBottom() - bounds.getTop()) / 2.0F);
         if (path instanceof AndroidPath) {
            this.canvas.drawPath(((AndroidPath)path).getInternalPath(), this.paint);
            this.canvas.restore();
         } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
         }
      } else if (outline instanceof Outline.Rounded) {
         RoundRect roundRect = ((Outline.Rounded)outline).getRoundRect();
         if (RoundRectKt.isSimple(roundRect)) {
            // The float in the upper 32 bits of the top-left corner radius is used as both the x
            // and y radius.
            float radius = Float.intBitsToFloat((int)(ComposeCalls.topLeftCornerRadiusPacked(roundRect) >> 32));
            // The right edge is x plus direction times the width, so a negative direction
            // places it left of x. For example, x 100, width 8 and direction -1 give 92.
            this.canvas.drawRoundRect((float)this.x, this.centerY - roundRect.getHeight() / 2.0F, (float)this.x + (float)this.direction * roundRect.getWidth(), this.centerY + roundRect.getHeight() / 2.0F, radius, radius, this.paint);
         } else {
            // Otherwise the round rect is drawn as a path, translated to x and restored
            // afterwards.
            AndroidPath roundPath = (AndroidPath) AndroidPath_androidKt.Path();
            roundPath.addRoundRect(roundRect);
            this.canvas.save();
            this.canvas.translate((float)this.x, this.centerY - roundRect.getHeight() / 2.0F);
            this.canvas.drawPath(roundPath.getInternalPath(), this.paint);
            this.canvas.restore();
         }
      } else {
         if (!(outline instanceof Outline.Rectangle)) {
            // Outline is sealed: any other outline type cannot occur.
            throw new NoWhenBranchMatchedException();
         }

         Rect rect = ((Outline.Rectangle)outline).getRect();
         float halfHeight = (rect.getBottom() - rect.getTop()) / 2.0F;
         this.canvas.drawRect((float)this.x, this.centerY - halfHeight, (rect.getRight() - rect.getLeft()) * (float)this.direction + (float)this.x, this.centerY + halfHeight, this.paint);
      }

      // Unit is returned only after a shape was drawn; the failure branches throw.
      return Unit.INSTANCE;
   }
}
