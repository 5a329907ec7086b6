/*
 * Supplies a default value, chosen by an integer id, each time invoke() runs, acting as a Kotlin
 * no-argument function. Depending on the id, it returns Unit, a zero Long, a new Compose mutable
 * state holding false, true or AiSummaryDialogState.None, a random eight-character string, or a
 * map of CharDirectionality by value, or it throws. Every id not matched by another case,
 * including negatives and values above 11, yields Unit.
 */
package com.galvano.spoch.main.domain.invitation;

import androidx.compose.runtime.SnapshotStateKt;

import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryDialogState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import kotlin.time.AbstractLongTimeSource;

public final class DefaultValueSupplier implements Function0 {

    /** Selects which value {@link #invoke()} supplies. */
    public final int id;

    public DefaultValueSupplier(int id) {
        this.id = id;
    }

    public DefaultValueSupplier(AbstractLongTimeSource source) {
        // This constructor ignores its argument and fixes id at 8, so invoke() returns 0L.
        id = 8;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Each call returns a new state object, so a state held from an earlier call is
                // separate and is not reset.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                {
                    // Random 8-character alphanumeric string.
                    StringBuilder builder = new StringBuilder(8);
                    Random random = new Random();
                    for (int i = 0; i < 8; i++) {
                        // nextInt(62) yields 0 to 61, covering exactly the 62 characters of the
                        // alphabet string. For example, index 26 picks 'a' and index 61 picks '9'.
                        builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                                .charAt(random.nextInt(62)));
                    }
                    return builder.toString();
                }
            case 3:
                return SnapshotStateKt.mutableStateOf(AiSummaryDialogState.None.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return Unit.INSTANCE;
            case 6:
                return 0L;
            case 7:
                {
                    // The directionality table: each CharDirectionality by its value.
                    Map<Integer, CharDirectionality> byValue = new LinkedHashMap<>();
                    for (CharDirectionality directionality : CharDirectionality.values()) {
                        // The LinkedHashMap keeps the enum's declaration order when iterated. If
                        // two constants shared a value, the later one would overwrite the earlier.
                        byValue.put(directionality.getValue(), directionality);
                    }
                    return byValue;
                }
            case 8:
                return 0L;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Id 10 always throws IllegalStateException instead of returning a default.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 11:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
