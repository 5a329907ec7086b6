/*
 * Runs one of several small deferred jobs, picked by the type number, with the two objects each
 * job needs held as untyped fields and cast in run. Types 0 and 1 draw playlist thumbnails into a
 * list row holder. Type 2 shows a long toast, and type 3 waits for an NFC key to leave the reader
 * and then runs a callback. Type 4 runs a runnable inside a telemetry context, type 5 resumes a
 * coroutine continuation, and any other type logs and throws a fragment strict-mode violation.
 * Callers must pass objects of the types each case casts to, or run fails with a
 * ClassCastException.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.nfc.tech.IsoDep;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.utils.playlist.PlaylistImageGenerationHelper;
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice;

import io.opentelemetry.context.Context;
import io.opentelemetry.context.Scope;

import java.io.IOException;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

public final class PlaylistTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public PlaylistTaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // first is the row holder, and second is the Thread whose thumbnails are drawn
                // into the holder's thumbnailContainer.
                SelectPlaylistItemHolder holder = (SelectPlaylistItemHolder) this.first;
                int kind = SelectPlaylistItemHolder.DEFAULT_VALUE;
                PlaylistImageGenerationHelper.drawThumbnails(SpochApplication.getInstance(), holder.thumbnailContainer, (com.galvano.spoch.models.threads.Thread) this.second);
                break;
            }
            case 1: {
                ThreadPlaylistHolder threadPlaylistHolder = (ThreadPlaylistHolder) this.first;
                int kind = ThreadPlaylistHolder.KIND_PLAYLIST;
                PlaylistImageGenerationHelper.drawThumbnails(SpochApplication.getInstance(), threadPlaylistHolder.thumbnailContainer, (com.galvano.spoch.models.threads.Thread) this.second);
                break;
            }
            case 2:
                // first must be a FragmentActivity, used as the toast's context; second is the
                // text shown.
                Toast.makeText((FragmentActivity) this.first, (String) this.second, Toast.LENGTH_LONG).show();
                break;
            case 3: {
                NfcYubiKeyDevice nfcYubiKeyDevice = (NfcYubiKeyDevice) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    // An IOException, a SecurityException or an interrupt ends the wait early, and
                    // the callback below still runs in each of these cases.
                    IsoDep isoDep = IsoDep.get(nfcYubiKeyDevice.getTag());
                    isoDep.connect();
                    // Wait until the key is taken away from the reader.
                    while (isoDep.isConnected()) {
                        // Polls every 250 ms, so the callback runs at most about a quarter of a
                        // second after the key leaves.
                        Thread.sleep(250L);
                    }
                } catch (SecurityException | InterruptedException | IOException e) {
                }
                runnable.run();
                break;
            }
            case 4:
                // The runnable runs with the given telemetry context made current.
                try (Scope scope = ((Context) this.first).makeCurrent()) {
                    ((Runnable) this.second).run();
                }
                break;
            case 5: {
                CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.first;
                HandlerContext handlerContext = (HandlerContext) this.second;
                // Resumes the continuation with Unit directly in this call rather than dispatching
                // it again through the handler context.
                continuation.resumeUndispatched(handlerContext, Unit.INSTANCE);
                break;
            }
            default: {
                String name = (String) this.first;
                Violation violation = (Violation) this.second;
                FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                // Logs the violation with the given name, then throws it, so this type always ends
                // in an exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(name), violation);
                throw violation;
            }
        }
    }
}
