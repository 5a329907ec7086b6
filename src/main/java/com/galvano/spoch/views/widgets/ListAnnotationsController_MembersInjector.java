/*
 * Dagger members injector that fills three fields of a ListAnnotationsController: device info, the
 * analytics logger and the user session. Each field comes from its own provider. The constructor
 * only stores the providers, and injectMembers assigns the fields straight on the instance.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ListAnnotationsController_MembersInjector implements MembersInjector<ListAnnotationsController> {
	public final Provider<DeviceInfo> deviceInfoProvider;
	
	public final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;
	
	public final Provider<UserSession> userSessionProvider;
	
	private ListAnnotationsController_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
			Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider,
			Provider<UserSession> userSessionProvider) {
		this.deviceInfoProvider = deviceInfoProvider;
		this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
		this.userSessionProvider = userSessionProvider;
	}

	@Override
	public void injectMembers(ListAnnotationsController instance) {
		// Each injectMembers call asks every provider again; whether the same object comes back
		// depends on how that provider's binding is scoped. A null instance throws
		// NullPointerException at the first assignment.
		instance.deviceInfo = deviceInfoProvider.get();
		instance.analyticsLogger = firebaseAnalyticsLoggerProvider.get();
		instance.userSession = userSessionProvider.get();
	}
}
