/*
 * Loads, links and unlinks the external login providers of the current session's user and shows
 * the outcome on the view. Each operation shows loading, unsubscribes any earlier call of the same
 * kind, subscribes to a remote endpoint call wrapped by APIObservableParser, and clears its
 * subscription field once the call finishes. A successful link always reloads the list, and a
 * successful unlink reloads it while the view is active. As a result, the five linked flags are
 * rebuilt from the server's list rather than patched locally. Linking calls the inherited logout
 * on every outcome.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.core.SessionContainer;
import com.galvano.sso.data.exceptions.HttpException;
import com.galvano.sso.data.exceptions.NetworkException;
import com.galvano.sso.data.user.LoginProvider;
import com.galvano.sso.data.user.requests.ExternalTokenRequest;
import com.galvano.sso.data.utils.APIObservableParser;
import com.galvano.sso.screens.fragment.login.sociallogin.SocialLoginPresenter;

import java.util.ArrayList;

import rx.SingleSubscriber;
import rx.Subscription;

public class ManageLinkedAccountPresenter extends SocialLoginPresenter implements ManageLinkedAccountContract.Presenter {

    /**
     * loadLinkedProviders null-checks this view, but the link and unlink paths call it directly,
     * so it must be set before those run.
     */
    public ManageLinkedAccountContract.View view;
    public ManageLinkedAccountPresenter(ManageLinkedAccountContract.View view) {
        this.view = view;
    }

    /**
     * Each field holds the in-flight call of its kind, or null. Starting a new call of that kind
     * unsubscribes the old one, so the old callbacks no longer fire.
     */
    public Subscription loadSubscription;
    public Subscription linkSubscription;
    public Subscription unlinkSubscription;
    /**
     * Holds the last list received from the server. It is replaced as a whole on each successful
     * load, even when the view is inactive.
     */
    public final ArrayList<LoginProvider> linkedProviders = new ArrayList<>();

    public final void loadLinkedProviders() {
        view.showLoading();
        SessionContainer session = GalvanoSignOn.Companion.getInstance().requireSession();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        loadSubscription = APIObservableParser.toSingleWithErrorFallback(session.getUserRepository().remoteEndPoint.getLinkedProviders()).subscribe(new SingleSubscriber<ArrayList<LoginProvider>>() {
            @Override
            public void onSuccess(ArrayList<LoginProvider> providers) {
                linkedProviders.clear();
                linkedProviders.addAll(providers);
                if(view != null && view.isActive()) {
                    view.hideLoading();

                    if(view.isActive()) {
                        // All five flags are cleared first, so a provider that is no longer in the
                        // server list shows as unlinked. An empty list leaves every flag false.
                        view.setTwitterLinked(false);
                        view.setGoogleLinked(false);
                        view.setLineLinked(false);
                        view.setAppleLinked(false);
                        view.setMicrosoftLinked(false);

                        // Matching is an exact string comparison against each AccountProvider's
                        // text. Unknown names are skipped, and duplicates only set the same flag
                        // again. For example, a list holding Google and Line entries ends with
                        // just setGoogleLinked(true) and setLineLinked(true) after the resets.
                        for(LoginProvider provider : linkedProviders) {
                            if (provider.getProvider().equals(AccountProvider.Twitter.getText())) {
                                view.setTwitterLinked(true);
                            } else if (provider.getProvider().equals(AccountProvider.Google.getText())) {
                                view.setGoogleLinked(true);
                            } else if (provider.getProvider().equals(AccountProvider.Line.getText())) {
                                view.setLineLinked(true);
                            } else if (provider.getProvider().equals(AccountProvider.Apple.getText())) {
                                view.setAppleLinked(true);
                            } else if (provider.getProvider().equals(AccountProvider.Microsoft.getText())) {
                                view.setMicrosoftLinked(true);
                            }
                        }
                    }
                }

                loadSubscription = null;
            }

            @Override
            public void onError(Throwable e) {
                if (view != null && view.isActive()) {
                    view.hideLoading();

                    // HTTP errors show a plain error. Network and all other failures show a
                    // message whose callback dismisses the screen.
                    if (e instanceof HttpException) {
                        view.showError(R.string.unexpected_error);
                    } else if (e instanceof NetworkException) {
                        view.showMessage(R.string.connection_problems, () -> view.dismiss());
                    } else {
                        view.showMessage(R.string.error_something_wrong, () -> view.dismiss());
                    }
                }

                loadSubscription = null;
            }
        });
    }

    public final void linkExternalToken(ExternalTokenRequest request) {
        view.showLoading();

        SessionContainer session = GalvanoSignOn.Companion.getInstance().requireSession();
        if (linkSubscription != null) {
            linkSubscription.unsubscribe();
            linkSubscription = null;
        }
        linkSubscription = APIObservableParser.toSingleWithErrorFallback(session.getUserRepository().remoteEndPoint.linkExternalProvider(request)).subscribe(new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Loading is hidden only for an active view, but logout and the reload below run
                // regardless.
                if (view.isActive()) {
                    view.hideLoading();
                }
                logout();
                loadLinkedProviders();
                linkSubscription = null;
            }

            @Override
            public void onError(Throwable e) {
                // The field is cleared before any of the early returns below.
                linkSubscription = null;

                // A 409 response takes its own branch: it shows a conflict message instead of the
                // generic one and is never passed to the logger.
                if (e instanceof HttpException && ((HttpException) e).getStatusCode() == 409) {
                    logout();
                    if (!view.isActive()) return;
                    view.hideLoading();
                    view.showError(R.string.conflict_account_error);
                    return;
                }

                if (view.isActive()) {
                    view.hideLoading();
                    view.showError(R.string.failed_post_external_token);
                }

                logout();

                // Network failures are not logged; every other non-409 failure is logged, wrapped
                // with a fixed message.
                if (!(e instanceof NetworkException)) {
                    GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception("Failed postExternalToken", e));
                }
            }
        });
    }

    public final void unlinkProvider(String id) {
        view.showLoading();

        SessionContainer session = GalvanoSignOn.Companion.getInstance().requireSession();
        if (unlinkSubscription != null) {
            unlinkSubscription.unsubscribe();
            unlinkSubscription = null;
        }
        unlinkSubscription = APIObservableParser.toSingleWithErrorFallback(session.getUserRepository().remoteEndPoint.unlinkProvider(id)).subscribe(new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The reload runs only while the view is active; otherwise the stored list stays
                // as it was.
                if (view.isActive()) {
                    view.hideLoading();
                    loadLinkedProviders();
                }
                unlinkSubscription = null;
            }

            @Override
            public void onError(Throwable e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showError(2131952302);
                }
                unlinkSubscription = null;
                // Unlike linkExternalToken, this path logs every failure, network errors included.
                GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception("Failed to unlink login provider", e));
            }
        });
    }
}
