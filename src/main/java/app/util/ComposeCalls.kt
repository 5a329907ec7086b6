@file:JvmName("ComposeCalls")
// The Java merged lambdas name compose internals (SaversKt.save, AnnotatedStringSaver, TextRange's saver).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.ArrowBackIos
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Compose bodies of the Java merged lambdas (androidx/compose/foundation/lazy/j.java ...): their
 * library calls take value classes (Dp, Color, TextUnit, TextRange, GridItemSpan), whose JVM names
 * are mangled, so the plain code they stand for lives here and the Java calls it.
 */

/** A lazy grid item spanning [span] cells (boxed, as a span lambda returns it). */
fun gridItemSpan(span: Int): Any = GridItemSpan(span)

/** TextFieldValue's saver: the text, then the selection, each through its own saver. */
fun saveTextFieldValue(scope: SaverScope, value: TextFieldValue): Any =
    arrayListOf(save(value.annotatedString, AnnotatedStringSaver, scope), save(value.selection, TextRange.Saver, scope))

/** The outlined back arrow, 24 dp (or the icon's own size), white. */
@Composable
fun BackArrowIcon(sized: Boolean) {
    Icon(Icons.Outlined.ArrowBackIos, "Localized description", if (sized) Modifier.size(24.dp) else Modifier, Color.White)
}

/** The outlined search icon, white. */
@Composable
fun SearchIcon() {
    Icon(Icons.Outlined.Search, "Localized description", Modifier, Color.White)
}

/** The filled info icon, 24 dp, white. */
@Composable
fun InfoIcon() {
    Icon(Icons.Filled.Info, "Localized description", Modifier.size(24.dp), Color.White)
}

/** A hint text from a string resource: white at 0.3 alpha, 16 sp, weight 400, line height 24 sp. */
@Composable
fun HintText(textRes: Int) {
    Text(
        stringResource(textRes),
        color = Color.White.copy(alpha = 0.3f),
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        lineHeight = 24.sp,
        style = TextStyle(platformStyle = PlatformTextStyle(false)),
    )
}

/** The label of the preview activity's "next" button. */
@Composable
fun NextLabel() {
    Text("Next")
}

/** The packed size (width in the high 32 bits, height in the low 32) of a prefetched placeable. */
fun prefetchedPackedSize(scope: androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchResultScope, index: Int): Long =
    scope.getSize(index).packedValue

/** The packed value of a compose Size (width's float bits high, height's low). */
fun sizePackedValue(size: Any): Long = (size as androidx.compose.ui.geometry.Size).packedValue

/** A compose Size (boxed) from its packed value. */
fun sizeOfPacked(packedValue: Long): Any = androidx.compose.ui.geometry.Size(packedValue)

/** A mouse selection observer's extend-drag to the change's position (true: the drag was taken). */
fun mouseSelectionExtendDrag(observer: Any, change: androidx.compose.ui.input.pointer.PointerInputChange): Boolean =
    (observer as androidx.compose.foundation.text.selection.MouseSelectionObserver).onExtendDrag(change.position)

/** A TextRange (boxed) from its packed value. */
fun textRangeOfPacked(packedValue: Long): Any = TextRange(packedValue)

/** The outline of [shape] at the packed size, for the layout direction and density. */
fun createOutline(
    shape: androidx.compose.ui.graphics.Shape,
    packedSize: Long,
    layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    density: androidx.compose.ui.unit.Density,
): androidx.compose.ui.graphics.Outline = shape.createOutline(androidx.compose.ui.geometry.Size(packedSize), layoutDirection, density)

/** The packed value of a round rect's top-left corner radius (x's float bits high, y's low). */
fun topLeftCornerRadiusPacked(roundRect: androidx.compose.ui.geometry.RoundRect): Long = roundRect.topLeftCornerRadius.packedValue
