/*
 * Function0 over an ExoMediaPlayerImpl with two behaviours chosen by kind. Kind 0 builds and
 * starts a Repeater on the main looper and returns it; the Repeater's task is a new instance of
 * this class with kind 1. Kind 1, run on each repeat, pushes the player's current buffered percent
 * to its buffer listener.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

import app.util.LibraryInternals;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.nmp.ExoMediaPlayerImpl;
import com.devbrackets.android.exomedia.util.Repeater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExoMediaPlayerLambda implements Function0 {
    public final int kind;
    public final ExoMediaPlayerImpl player;

    public ExoMediaPlayerLambda(ExoMediaPlayerImpl exoMediaPlayerImpl, int kind) {
        this.kind = kind;
        this.player = exoMediaPlayerImpl;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ExoMediaPlayerImpl exoMediaPlayerImpl = this.player;
        switch (kind) {
            case 0:
                {
                    // Reports buffer progress once a second
                    Repeater repeater = new Repeater(1000L, new Handler(Looper.getMainLooper()), new ExoMediaPlayerLambda(exoMediaPlayerImpl, 1));
                    // Started before being returned; nothing here keeps a reference to stop it
                    // later.
                    repeater.start();
                    return repeater;
                }
            default:
                {
                    // The player's buffer listener is private.
                    OnBufferUpdateListener listener = LibraryInternals.get(exoMediaPlayerImpl, ExoMediaPlayerImpl.class, "bufferUpdateListener");
                    // With no listener set, the tick does nothing and the buffered percent is not
                    // read.
                    if (listener != null) {
                        listener.onBufferingUpdate(exoMediaPlayerImpl.getBufferedPercent());
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
