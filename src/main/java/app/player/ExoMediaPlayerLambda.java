package app.player;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.nmp.ExoMediaPlayerImpl;
import com.devbrackets.android.exomedia.util.Repeater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 creates the buffer-update Repeater. Kind 1 is the tick that repeater runs.
 */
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
                    int ignored = ExoMediaPlayerImpl.A;
                    // Reports buffer progress once a second
                    Repeater repeater = new Repeater(1000L, null, new ExoMediaPlayerLambda(exoMediaPlayerImpl, 1), 2, null);
                    repeater.a();
                    return repeater;
                }
            default:
                {
                    OnBufferUpdateListener listener = exoMediaPlayerImpl.s;
                    // With no listener set, the tick does nothing and H() is never called.
                    if (listener != null) {
                        listener.L(exoMediaPlayerImpl.H());
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
