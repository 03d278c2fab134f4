/*
 * Supplies an ApplicationPolicyClient to the Dagger graph: each get() call pulls a Context from
 * the stored provider and hands it to the provideApplicationPolicyClient method on the module's
 * INSTANCE. Nothing is cached here, so every get() asks the module again, and any reuse depends on
 * how the graph wraps this factory.
 */
package com.pribedex.mobile.tsp.platformscience.api.di;

import android.content.Context;

import com.talnemex.mdmsdk.policy.ApplicationPolicyClient;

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
public final class ApplicationPolicyClientModule_ProvideApplicationPolicyClientFactory implements Factory<ApplicationPolicyClient> {
  private final Provider<Context> contextProvider;

  public ApplicationPolicyClientModule_ProvideApplicationPolicyClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationPolicyClient get() {
    return provideApplicationPolicyClient(contextProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider so that both provider kinds
   * reach the same constructor.
   */
  public static ApplicationPolicyClientModule_ProvideApplicationPolicyClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ApplicationPolicyClientModule_ProvideApplicationPolicyClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ApplicationPolicyClientModule_ProvideApplicationPolicyClientFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationPolicyClientModule_ProvideApplicationPolicyClientFactory(contextProvider);
  }

  /**
   * Static path that works without a factory object; the module's client is passed to
   * Preconditions.b before it is returned.
   */
  public static ApplicationPolicyClient provideApplicationPolicyClient(Context context) {
    ApplicationPolicyClient client = ApplicationPolicyClientModule.INSTANCE.provideApplicationPolicyClient(context);
    Preconditions.b(client);
    return client;
  }
}
