package com.galvano.spoch.main.ui.screens.newsFeed.components;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;
import androidx.compose.material3.z2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws one feed entry in a column: a full-width rounded surface holding the card body, then an
 * optional note strip when showNote is set, then a 16-unit spacer unless isLast. The remaining
 * fields are only forwarded to the card body.
 */
public final class NewsFeedCardContent implements Function2 {
  public final boolean showNote;
  public final boolean isLast;
  public final String firstText;
  public final String secondText;
  public final boolean firstFlag;
  public final String thirdText;
  public final boolean secondFlag;
  public final NewsTag tag;
  public final String fourthText;
  public final String fifthText;
  public final Context context;
  public final Function1 onClick;
  public final String sixthText;
  public final String seventhText;
  public final String eighthText;

  public NewsFeedCardContent(boolean showNote, boolean isLast, String firstText, String secondText, boolean firstFlag, String thirdText, boolean secondFlag, NewsTag tag, String fourthText, String fifthText, Context context, Function1 onClick, String sixthText, String seventhText, String eighthText) {
    this.showNote = showNote;
    this.isLast = isLast;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstFlag = firstFlag;
    this.thirdText = thirdText;
    this.secondFlag = secondFlag;
    this.tag = tag;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.context = context;
    this.onClick = onClick;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int changed = ((Integer) obj2).intValue();
    if (composer.q(changed & 1, (changed & 3) != 2)) {
      OpaqueKey opaqueKey = ComposerKt.a;
      Modifier.Companion companion = Modifier.i;
      Arrangement.a.getClass();
      Arrangement.Vertical verticalArrangement = Arrangement.d;
      Alignment.a.getClass();
      ColumnMeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.n, composer, 0);
      // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)). For 0x100000002
      // that gives 3.
      int compositeKey = Long.hashCode(composer.m());
      PersistentCompositionLocalMap localMap = composer.o();
      Modifier columnModifier = ComposedModifierKt.c(composer, companion);
      ComposeUiNode.m.getClass();
      Function0 nodeFactory = ComposeUiNode.Companion.b;
      // The throw runs only if ComposablesKt.b() returns normally.
      if (composer.k() == null) {
        ComposablesKt.b();
        throw null;
      }
      // Emit the column node
      composer.D();
      // There are three nodes here (the column, the outer box and the inner box), and each D() is
      // matched by one s() later. The inner box closes first and the column closes last, so keep
      // these counts balanced when adding nodes.
      if (composer.g()) {
        composer.E(nodeFactory);
      } else {
        composer.p();
      }
      // The setters run in this order for the column and for both boxes below. Reuse the same
      // order for any new node.
      Function2 setPolicy = ComposeUiNode.Companion.f;
      Updater.d(composer, columnPolicy, setPolicy);
      Function2 setLocals = ComposeUiNode.Companion.e;
      Updater.d(composer, localMap, setLocals);
      Function2 setKey = ComposeUiNode.Companion.g;
      Updater.a(composer, Integer.valueOf(compositeKey), setKey);
      Function1 nodeUpdate = ComposeUiNode.Companion.h;
      Updater.c(composer, nodeUpdate);
      Function2 setModifier = ComposeUiNode.Companion.d;
      Updater.d(composer, columnModifier, setModifier);
      ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
      Dp.Companion dpCompanion = Dp.b;
      FillElement fillElement = SizeKt.a;
      companion.getClass();
      Color.b.getClass();
      long surfaceColor = Color.e;
      // The corner radius is 6 units on all corners of the card surface.
      RoundedCornerShape shape = RoundedCornerShapeKt.b(6);
      ComposableLambdaImpl cardContent = ComposableLambdaKt.c(2119879242, new z2(this.firstText, this.secondText, this.firstFlag, this.thirdText, this.secondFlag, this.tag, this.fourthText, this.fifthText, this.context, this.onClick, this.sixthText, this.seventhText, this.eighthText), composer);
      // The same color is both the surface background and the input for ColorsKt.b, so changing
      // surfaceColor changes both.
      SurfaceKt.a(fillElement, shape, surfaceColor, ColorsKt.b(surfaceColor, composer), 0, cardContent, composer, 1769862, 0);
      if (this.showNote) {
        // Every branch of showNote and isLast, including the empty ones, calls N with its own
        // number and ends with H(). Keep those numbers distinct per branch.
        composer.N(1577944194);
        SpacerKt.a(composer, SizeKt.c(companion, 16));
        // Both boxes use this height, and it equals the 22 line height of the note text, so one
        // line of text fills the strip.
        float noteHeight = 22;
        Modifier noteBoxSize = SizeKt.c(fillElement, noteHeight);
        long noteBackground = ColorKt.d(4293914607L);
        Shape rectangle = RectangleShapeKt.a;
        Modifier noteBoxModifier = BackgroundKt.b(noteBoxSize, noteBackground, rectangle);
        BiasAlignment topStart = Alignment.Companion.b;
        MeasurePolicy outerBoxPolicy = BoxKt.d(topStart, false);
        int outerBoxKey = Long.hashCode(composer.m());
        PersistentCompositionLocalMap outerBoxLocals = composer.o();
        Modifier outerBoxModifier = ComposedModifierKt.c(composer, noteBoxModifier);
        if (composer.k() == null) {
            ComposablesKt.b();
            throw null;
        }
        composer.D();
        if (composer.g()) {
            composer.E(nodeFactory);
        } else {
            composer.p();
        }
        Updater.d(composer, outerBoxPolicy, setPolicy);
        Updater.d(composer, outerBoxLocals, setLocals);
        Updater.a(composer, Integer.valueOf(outerBoxKey), setKey);
        Updater.c(composer, nodeUpdate);
        Updater.d(composer, outerBoxModifier, setModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        BiasAlignment noteAlignment = Alignment.Companion.f;
        // One-pixel line inside the note box
        BoxKt.a(BackgroundKt.b(SizeKt.c(boxScope.e(fillElement, noteAlignment), 1), ColorKt.d(4291611852L), rectangle), composer, 0);
        // The inner box comes after the one-pixel line and uses the same background value as the
        // strip. Where the two overlap, the line is hidden behind the text.
        Modifier innerBoxSource = BackgroundKt.b(boxScope.e(SizeKt.c(SizeKt.u(companion), noteHeight), noteAlignment), ColorKt.d(4293914607L), rectangle);
        MeasurePolicy innerBoxPolicy = BoxKt.d(topStart, false);
        int innerBoxKey = Long.hashCode(composer.m());
        PersistentCompositionLocalMap innerBoxLocals = composer.o();
        Modifier innerBoxModifier = ComposedModifierKt.c(composer, innerBoxSource);
        if (composer.k() == null) {
            ComposablesKt.b();
            throw null;
        }
        composer.D();
        if (composer.g()) {
            composer.E(nodeFactory);
        } else {
            composer.p();
        }
        Updater.d(composer, innerBoxPolicy, setPolicy);
        Updater.d(composer, innerBoxLocals, setLocals);
        Updater.a(composer, Integer.valueOf(innerBoxKey), setKey);
        Updater.c(composer, nodeUpdate);
        Updater.d(composer, innerBoxModifier, setModifier);
        String noteText = StringResources_androidKt.b(composer, 2131953036);
        long textColor = ColorKt.d(4287466893L);
        FontWeight fontWeight = new FontWeight(400);
        long fontSize = TextUnitKt.d(14);
        long lineHeight = TextUnitKt.d(22);
        // The note text has 8 units of padding on the left and right and none on the top or
        // bottom.
        TextKt.b(noteText, PaddingKt.m(boxScope.e(companion, noteAlignment), 8.0F, 0.0F, 8.0F, 0.0F, 10), textColor, fontSize, fontWeight, 0L, null, lineHeight, 0,
                false, 0, 0, null, null, composer, 200064, 6, 130000);
        // The first s() closes the inner box and the second closes the outer box.
        composer.s();
        composer.s();
        composer.H();
      } else {
        composer.N(1579321307);
        composer.H();
      }
      if (!this.isLast) {
        composer.N(1579356306);
        SpacerKt.a(composer, SizeKt.c(companion, 16));
        composer.H();
      } else {
        composer.N(1579426459);
        composer.H();
      }
      // This closes the column opened above, after both optional parts.
      composer.s();
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
