/*
 * Implements many small callback interfaces in one class. Each instance pairs a target object with
 * an id, and every callback casts that target and, where it switches, picks its behaviour by id.
 * The callbacks cover Realm schema filtering, reactor session shutdown, predicate and consumer
 * adapters over Kotlin functions, network error mapping, TLS engine setup, HTTP filter chaining,
 * tokenizer delimiters, sort option clicks and a fixed network event listener. Methods that do not
 * switch ignore id, so their meaning rests on the delegate's type alone.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

import android.util.Log;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.NetworkErrorMapper;
import com.galvano.core.networks.RetrofitException;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.ui.screens.home.rooms.RoomsFragment;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.utils.coachmarks.EmitterErrorForwarder;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.SessionContainer;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import java.io.IOException;
import java.util.BitSet;
import java.util.HashSet;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.EventListener;

import org.apache.hc.core5.function.Callback;
import org.apache.hc.core5.http.ClassicHttpRequest;
import org.apache.hc.core5.http.EntityDetails;
import org.apache.hc.core5.http.HttpRequest;
import org.apache.hc.core5.http.URIScheme;
import org.apache.hc.core5.http.io.HttpFilterChain;
import org.apache.hc.core5.http.io.support.HttpServerFilterChainElement;
import org.apache.hc.core5.http.nio.AsyncDataConsumer;
import org.apache.hc.core5.http.nio.AsyncFilterChain;
import org.apache.hc.core5.http.nio.support.AsyncServerFilterChainElement;
import org.apache.hc.core5.http.nio.command.ShutdownCommand;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.http.ssl.TLS;
import org.apache.hc.core5.http.ssl.TlsCiphers;
import org.apache.hc.core5.net.NamedEndpoint;
import org.apache.hc.core5.reactor.Command;
import org.apache.hc.core5.reactor.IOSession;
import org.apache.hc.core5.reactor.ssl.SSLSessionInitializer;
import org.apache.hc.core5.util.Tokenizer;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeThrow;

/**
 * One class serving many single-method callback interfaces. id picks the branch, and delegate
 * holds the target cast to the type that branch expects. An id paired with the wrong delegate type
 * throws ClassCastException. Java cannot implement rx Action1 next to Func1 (both are call(Object),
 * differing only in the return type), so the Action1 cases are callAction: pass
 * `SwitchingDelegate(d, id)::callAction` where an Action1 is expected.
 */
public final class SwitchingDelegate implements Consumer, Predicate, Func1, RealmObjectSchema.Function, EventListener.Factory, HttpFilterChain, Callback, SSLSessionInitializer, AsyncFilterChain, Tokenizer.Delimiter, OptionDialog.OnOptionClickedListener {
    /**
     * Read only by the switching methods; the other methods treat every id the same.
     */
    public final int id;
    /**
     * Its expected type depends on the method called and, for switching methods, on the id.
     */
    public final Object delegate;

    public SwitchingDelegate(Object delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    // Collects the objects whose "media1" value is empty.
    @Override
    public final void apply(DynamicRealmObject dynamicRealmObject) {
        HashSet hashSet = (HashSet) this.delegate;
        // Null and empty strings both count as empty; the set keeps one copy of objects that
        // compare equal.
        if (Strings.isNullOrEmpty(dynamicRealmObject.getString("media1"))) {
            hashSet.add(dynamicRealmObject);
        }
    }

    /**
     * Asks the session to shut down at once, queued at the priority held in delegate.
     */
    @Override
    public final void execute(Object value) {
        ((IOSession) value).enqueue(ShutdownCommand.IMMEDIATE, (Command.Priority) this.delegate);
    }

    @Override
    public final boolean test(Object value) {
        // Both branches behave the same. value.getClass() makes a null argument throw before the
        // delegate sees it.
        switch (this.id) {
            case 5:
                value.getClass();
                return ((Boolean) ((Function1) this.delegate).invoke(value)).booleanValue();
            default:
                value.getClass();
                return ((Boolean) ((Function1) this.delegate).invoke(value)).booleanValue();
        }
    }

    // Action1 callbacks.
    public final void callAction(Object value) {
        switch (this.id) {
            // Reloads the fragment's teams while it still has a presenter; the value must be a
            // TeamResource or the cast throws, though its fields are not read.
            case 0:
                ReceivingShareTeamSelectionFragment receivingShareTeamSelectionFragment = (ReceivingShareTeamSelectionFragment) this.delegate;
                TeamResource teamResource = (TeamResource) value;
                ReceivingShareTeamSelectionPresenter receivingShareTeamSelectionPresenter = receivingShareTeamSelectionFragment.presenter;
                if (receivingShareTeamSelectionPresenter != null) {
                    receivingShareTeamSelectionPresenter.loadTeams();
                    return;
                }
                return;
            // Cases 3, 4 and 21 all hand the value to a Kotlin function and drop its result.
            case 3:
                Function1 coachMarksRevealerStep = (Function1) this.delegate;
                coachMarksRevealerStep.invoke(value);
                return;
            case 4:
                Function1 coachMarksRevealerStep2 = (Function1) this.delegate;
                coachMarksRevealerStep2.invoke(value);
                return;
            case 21:
                Function1 action = (Function1) this.delegate;
                action.invoke(value);
                return;
            default:
                // Token refresh failure. TokenRefresher (sso) now handles it in its own
                // subscriber (session error, refreshing cleared, waiters woken), so no delegate
                // reaches this case any more.
                throw new IllegalStateException("SwitchingDelegate: no Action1 case " + this.id);
        }
    }

    @Override
    public final Object call(Object value) {
        switch (this.id) {
            // Maps a failure to RetrofitException. An HttpException that carries a response
            // becomes httpError with the request URL, or an empty URL when the raw response or its
            // request is missing. An IOException becomes networkError, and anything else,
            // including an HttpException with no response, becomes unexpectedError. For example, a
            // SocketTimeoutException gives networkError.
            case 11:
                NetworkErrorMapper errorMapper = (NetworkErrorMapper) this.delegate;
                Throwable th = (Throwable) value;
                RetrofitException mappedError = (!(th instanceof HttpException) || ((HttpException) th).response() == null) ? th instanceof IOException ? RetrofitException.networkError((IOException) th) : RetrofitException.unexpectedError(th) : RetrofitException.httpError(((HttpException) th).response().raw() != null ? ((HttpException) th).response().raw().request() != null ? ((HttpException) th).response().raw().request().url().toString() : "" : "", ((HttpException) th).response(), errorMapper.retrofit);
                // Returns an Observable that signals the mapped error to each subscriber instead
                // of throwing here.
                return Observable.unsafeCreate(new OnSubscribeThrow(mappedError));
            default:
                // Any other id passes the value to a Kotlin function whose result must be a
                // SessionContainer, or the cast throws.
                GalvanoSignOn.Companion companion = GalvanoSignOn.Companion;
                return (SessionContainer) ((Function1) this.delegate).invoke(value);
        }
    }

    @Override
    public final void initialize(NamedEndpoint namedEndpoint, SSLEngine sSLEngine) {
        switch (this.id) {
            // Sets endpoint identification to the HTTPS scheme id so the engine checks the server
            // certificate against the host, then strips weak protocols and cipher suites.
            case 16:
                // The delegate is the initializer the TLS strategy was given (BasicClientTlsStrategy
                // keeps it private).
                SSLParameters sSLParameters = sSLEngine.getSSLParameters();
                sSLParameters.setEndpointIdentificationAlgorithm(URIScheme.HTTPS.id);
                sSLParameters.setProtocols(TLS.excludeWeak(sSLParameters.getProtocols()));
                sSLParameters.setCipherSuites(TlsCiphers.excludeWeak(sSLParameters.getCipherSuites()));
                sSLEngine.setSSLParameters(sSLParameters);
                // The delegate runs after the parameters are applied, so it can still change them;
                // a null delegate is skipped.
                SSLSessionInitializer sSLSessionInitializer = (SSLSessionInitializer) this.delegate;
                if (sSLSessionInitializer != null) {
                    sSLSessionInitializer.initialize(namedEndpoint, sSLEngine);
                    return;
                }
                return;
            // Same filtering as case 16, but without endpoint identification.
            default:
                SSLSessionInitializer sSLSessionInitializer2 = (SSLSessionInitializer) this.delegate;
                SSLParameters sSLParameters2 = sSLEngine.getSSLParameters();
                sSLParameters2.setProtocols(TLS.excludeWeak(sSLParameters2.getProtocols()));
                sSLParameters2.setCipherSuites(TlsCiphers.excludeWeak(sSLParameters2.getCipherSuites()));
                sSLEngine.setSSLParameters(sSLParameters2);
                if (sSLSessionInitializer2 != null) {
                    sSLSessionInitializer2.initialize(namedEndpoint, sSLEngine);
                    return;
                }
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.id) {
            case 1:
                Function1 listener = (Function1) this.delegate;
                listener.invoke(value);
                return;
            // Cases 2 and 8 expect the value to be a Throwable; anything else fails the cast.
            case 2:
                EmitterErrorForwarder emitterErrorForwarder = (EmitterErrorForwarder) this.delegate;
                emitterErrorForwarder.invoke((Throwable) value);
                return;
            case 7:
                ((Function1) this.delegate).invoke(value);
                return;
            case 8:
                ((EmitterErrorForwarder) this.delegate).invoke((Throwable) value);
                return;
            // Stores the flag on the adapter without notifying it of any change.
            case 9:
                ((AnnotationListViewAdapter) this.delegate).selectedFlag = (Boolean) value;
                return;
            // Unlisted ids pass the value to a Kotlin function, just as cases 1 and 7 do.
            default:
                Function1 modelClickAction = (Function1) this.delegate;
                modelClickAction.invoke(value);
                return;
        }
    }

    @Override
    public final void onOptionClicked(String option) {
        // Forwards the chosen option to the rooms view model as the new sort setting.
        RoomsFragment roomsFragment = (RoomsFragment) this.delegate;
        roomsFragment.getViewModel().updateSortedBy(option);
    }

    @Override
    public final boolean test(char character) {
        // The char widens to a bit index, so a set with bit 32 on makes a space a delimiter.
        return ((BitSet) this.delegate).get(character);
    }

    /**
     * Hands the request straight to one element; no further chaining happens here.
     */
    @Override
    public final void proceed(ClassicHttpRequest classicHttpRequest, HttpFilterChain.ResponseTrigger responseTrigger, HttpContext httpCoreContext)
            throws IOException, org.apache.hc.core5.http.HttpException {
        ((HttpServerFilterChainElement) this.delegate).handle(classicHttpRequest, responseTrigger, httpCoreContext);
    }

    @Override
    public final AsyncDataConsumer proceed(HttpRequest request, EntityDetails entityDetails, HttpContext context, AsyncFilterChain.ResponseTrigger responseTrigger)
            throws IOException, org.apache.hc.core5.http.HttpException {
        // Returns whatever data consumer the element gives for the request body.
        return ((AsyncServerFilterChainElement) this.delegate).handle(request, entityDetails, context, responseTrigger);
    }

    @Override
    public final EventListener create(Call call) {
        // The factory of a single listener: every call gets the delegate.
        return (EventListener) this.delegate;
    }
}
