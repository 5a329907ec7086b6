/*
 * Manages a service-wide map of result emitters, one per string key. The expected order is:
 * register the key (action 1), then ask for its result flow (action 0), then release it (any other
 * action). Every action reads and writes the same HashMap owned by the service, so the three calls
 * for one key share their state through that map.
 */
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
 * One Function0 covering three actions on the service's emitter map for a single key; action
 * picks the action and is fixed at construction.
 */
public final class ResultEmitterAction implements Function0 {
    public final int action;
    public final ActivityResultService service;
    public final String emitterKey;

    public ResultEmitterAction(ActivityResultService service, String emitterKey, int action) {
        this.action = action;
        this.service = service;
        this.emitterKey = emitterKey;
    }

    @Override
    public final Object invoke() {
        // 0: filtered result flow for the key, 1: register the key's emitter, otherwise: release it
        switch (action) {
            // This returns null when the key holds no ResultEmitter, so it yields a flow only
            // after action 1 has registered the key.
            case 0: {
                String key = emitterKey;
                HashMap map = this.service.getEmitters();
                Object entry = map.get(key);
                Flow filter = null;
                ResultEmitter resultEmitter = null;
                if (entry instanceof ResultEmitter) {
                    resultEmitter = (ResultEmitter) entry;
                }
                if (resultEmitter != null) {
                    MutableSharedFlow mutableSharedFlow = resultEmitter.getEmitter();
                    if (mutableSharedFlow != null) {
                        // The predicate looks the key up again on each value. Values pass only
                        // while the key's current entry is launched and not done, so they stop
                        // once the key has been released or removed.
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
                HashMap map = this.service.getEmitters();
                String key = emitterKey;
                Object entry = map.get(key);
                ResultEmitter resultEmitter = null;
                if (entry instanceof ResultEmitter) {
                    resultEmitter = (ResultEmitter) entry;
                }
                // A missing key gets a fresh emitter, created with launched and done both false.
                // The flow has no replay and no extra buffer, and it suspends on overflow, so a
                // sender waits until collectors take each value.
                if (resultEmitter == null) {
                    map.put(key, new ResultEmitter<>(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND), false, false));
                    Object created = map.get(key);
                    resultEmitter = created instanceof ResultEmitter ? (ResultEmitter) created : null;
                }
                if (resultEmitter != null) {
                    // An emitter that already exists is only marked launched, and registering
                    // again keeps its flow.
                    resultEmitter.setLaunched(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                HashMap map = this.service.getEmitters();
                String key = emitterKey;
                ResultEmitter resultEmitter = (ResultEmitter) map.get(key);
                if (resultEmitter != null) {
                    // Marking the emitter done before removing it matters to anyone still holding
                    // this emitter object, because it fails the done check from then on.
                    resultEmitter.setDone(true);
                }
                map.remove(key);
                return Unit.INSTANCE;
            }
        }
    }
}
