package androidx.compose.material.ripple;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public final class DebugRippleThemeProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Always returns the same DebugRippleTheme, whatever the composition provides.
        return DebugRippleTheme.INSTANCE;
    }
}
