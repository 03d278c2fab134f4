/*
 * Supplies IPsCoreIpcApiServices to the Dagger graph: get() reads a Context from the stored
 * provider and passes it to the module's provideIpsCodeIpcApiServiceClient. No result is kept, so
 * each get() produces whatever the module returns for that call.
 */
package com.pribedex.mobile.tsp.platformscience.api.di;

import android.content.Context;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IpsCodeIpcApiServiceModule_ProvideIpsCodeIpcApiServiceClientFactory implements Factory<IPsCoreIpcApiServices> {
  /**
   * Read only inside get(), so the Context is fetched lazily and again on every call.
   */
  private final Provider<Context> contextProvider;

  public IpsCodeIpcApiServiceModule_ProvideIpsCodeIpcApiServiceClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IPsCoreIpcApiServices get() {
    return provideIpsCodeIpcApiServiceClient(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so that this overload shares the
   * constructor with the one below.
   */
  public static IpsCodeIpcApiServiceModule_ProvideIpsCodeIpcApiServiceClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new IpsCodeIpcApiServiceModule_ProvideIpsCodeIpcApiServiceClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static IpsCodeIpcApiServiceModule_ProvideIpsCodeIpcApiServiceClientFactory create(
      Provider<Context> contextProvider) {
    return new IpsCodeIpcApiServiceModule_ProvideIpsCodeIpcApiServiceClientFactory(contextProvider);
  }

  /**
   * Static entry point; the module's object goes through Preconditions.b before it is returned.
   */
  public static IPsCoreIpcApiServices provideIpsCodeIpcApiServiceClient(Context context) {
    IPsCoreIpcApiServices services = IpsCodeIpcApiServiceModule.INSTANCE.provideIpsCodeIpcApiServiceClient(context);
    Preconditions.b(services);
    return services;
  }
}
