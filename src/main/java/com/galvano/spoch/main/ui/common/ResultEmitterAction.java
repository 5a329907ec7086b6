package com.galvano.spoch.main.ui.common;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * One Function0 covering three actions on the service's emitter map for a single key; $processed
 * picks the action and is fixed at construction.
 */
public final class ResultEmitterAction implements Function0 {
    public final int $processed;
    public final ActivityResultService this$0;
    public final String $key;

    public ResultEmitterAction(ActivityResultService resultEmitterService, String str, int i) {
        this.$processed = i;
        this.this$0 = resultEmitterService;
        this.$key = str;
    }

    @Override
    public final Object invoke() {
        // 0: filtered result flow for the key, 1: register the key's emitter, otherwise: release it
        switch ($processed) {
            // Returns null when the key has no emitter or the emitter has no flow, so callers must
            // handle a missing stream.
            case 0: {
                String key = $key;
                HashMap map = this.this$0.getEmitters();
                Object obj = map.get(key);
                Flow filter = null;
                ResultEmitter resultEmitter = null;
                if (obj instanceof ResultEmitter) {
                    resultEmitter = (ResultEmitter) obj;
                }
                if (resultEmitter != null) {
                    MutableSharedFlow mutableSharedFlow = resultEmitter.getEmitter();
                    if (mutableSharedFlow != null) {
                        filter = FlowKt.filter(mutableSharedFlow, (Function2) (value, continuation) -> {
                            Object current = map.get(key);
                            ResultEmitter e = current instanceof ResultEmitter ? (ResultEmitter) current : null;
                            return e != null && e.getLaunched() && !e.getDone();
                        });
                    }
                }
                return filter;
            }
            case 1: {
                HashMap map = this.this$0.getEmitters();
                String key = $key;
                Object obj = map.get(key);
                ResultEmitter resultEmitter = null;
                if (obj instanceof ResultEmitter) {
                    resultEmitter = (ResultEmitter) obj;
                }
                // Registering a key twice reuses the existing emitter and only marks it active
                // again; only a missing key gets a new emitter.
                if (resultEmitter == null) {
                    map.put(key, new ResultEmitter<>(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND), false, false));
                    Object created = map.get(key);
                    resultEmitter = created instanceof ResultEmitter ? (ResultEmitter) created : null;
                }
                if (resultEmitter != null) {
                    resultEmitter.setLaunched(true);
                }
                return Unit.INSTANCE;
            }
            // The emitter is marked done before removal so anyone still holding it sees it
            // finished; an unknown key only triggers the remove.
            default: {
                HashMap map1 = this.this$0.getEmitters();
                String key1 = $key;
                ResultEmitter resultEmitter1 = (ResultEmitter) map1.get(key1);
                if (resultEmitter1 != null) {
                    resultEmitter1.setDone(true);
                }
                map1.remove(key1);
                return Unit.INSTANCE;
            }
        }
    }
}
