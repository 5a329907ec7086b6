/*
 * Builds DefaultHttpHeadersHelper objects, which need no inputs.
 */
package com.galvano.spoch.main.data.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DefaultHttpHeadersHelper_Factory implements Factory<DefaultHttpHeadersHelper> {
  @Override
  public DefaultHttpHeadersHelper get() {
    // Nothing is cached here, so each call returns a new helper, unlike the session-cached
    // factories.
    return new DefaultHttpHeadersHelper();
  }

  public static final class InstanceHolder {
    static {
      new DefaultHttpHeadersHelper_Factory();
    }

    private InstanceHolder() {}
  }
}
