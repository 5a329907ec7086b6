/*
 * Dagger factory that supplies an interceptor array, building a new empty array on each get call.
 * The holder's static block constructs one factory instance and keeps no reference to it.
 */
package com.galvano.spoch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HttpInterceptorModule_ProvideInterceptorsFactory
    implements Factory<Interceptor[]> {
  @Override
  public final Interceptor[] get() {
    return new Interceptor[0];
  }

  public static final class InstanceHolder {
    static {
      new HttpInterceptorModule_ProvideInterceptorsFactory();
    }

    private InstanceHolder() {}
  }
}
