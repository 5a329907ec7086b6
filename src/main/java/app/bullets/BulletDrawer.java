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

import com.galvano.sso.screens.activity.managelinkedaccount.ThrowHelpers;

import app.util.CoroutineStateErrors;

import unnamed.ValueUtils;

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
      Outline outline = this.span.a.a(this.size, this.direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.span.n);
      if (outline instanceof Outline.Generic) {
         // Save and restore keep the translation from affecting later drawing on this canvas.
         this.canvas.save();
         Path path = ((Outline.Generic)outline).a;
         Rect bounds = path.getBounds();
         this.canvas.translate((float)this.x, this.centerY - (bounds.d - bounds.b) / 2.0F);
         if (path instanceof AndroidPath) {
            this.canvas.drawPath(((AndroidPath)path).a, this.paint);
            this.canvas.restore();
         } else {
            ThrowHelpers.throwUnsupported("Unable to obtain android.graphics.Path");
            return null;
         }
      } else if (outline instanceof Outline.Rounded) {
         RoundRect roundRect = ((Outline.Rounded)outline).a;
         if (RoundRectKt.c(roundRect)) {
            // The float in the upper 32 bits of roundRect.e is used as both the x and y radius.
            float radius = Float.intBitsToFloat((int)(roundRect.e >> 32));
            // The right edge is x plus direction times roundRect.b(), so a negative direction
            // places it left of x. For example, x 100, b() 8 and direction -1 give 92.
            this.canvas.drawRoundRect((float)this.x, this.centerY - roundRect.a() / 2.0F, (float)this.x + (float)this.direction * roundRect.b(), this.centerY + roundRect.a() / 2.0F, radius, radius, this.paint);
         } else {
            // Otherwise the round rect is drawn as a path, translated to x and restored
            // afterwards.
            AndroidPath roundPath = AndroidPath_androidKt.a();
            Path.r(roundPath, roundRect);
            this.canvas.save();
            this.canvas.translate((float)this.x, this.centerY - roundRect.a() / 2.0F);
            this.canvas.drawPath(roundPath.a, this.paint);
            this.canvas.restore();
         }
      } else {
         if (!(outline instanceof Outline.Rectangle)) {
            // Any other outline type is reported and drawing stops with a null result.
            CoroutineStateErrors.noWhenBranchMatched();
            return null;
         }

         Rect rect = ((Outline.Rectangle)outline).a;
         float halfHeight = (rect.d - rect.b) / 2.0F;
         this.canvas.drawRect((float)this.x, this.centerY - halfHeight, ValueUtils.scaleAndAddFloat(rect.c, rect.a, this.direction, (float)this.x), this.centerY + halfHeight, this.paint);
      }

      // Unit is returned only after a shape was drawn; the failure branches return null.
      return Unit.INSTANCE;
   }
}
