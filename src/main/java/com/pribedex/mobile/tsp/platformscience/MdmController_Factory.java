/*
 * Dagger factory that builds an MdmController from an app CoroutineScope and an
 * ApplicationPolicyClient, both read from providers it stores.
 */
package com.pribedex.mobile.tsp.platformscience;

import com.talnemex.mdmsdk.policy.ApplicationPolicyClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MdmController_Factory implements Factory<MdmController> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<ApplicationPolicyClient> applicationPolicyClientProvider;

  /**
   * Providers are stored, not resolved; nothing is fetched until get runs.
   */
  public MdmController_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<ApplicationPolicyClient> applicationPolicyClientProvider) {
    this.appScopeProvider = appScopeProvider;
    this.applicationPolicyClientProvider = applicationPolicyClientProvider;
  }

  @Override
  public MdmController get() {
    // Both providers are queried on every call, scope first, and a new MdmController is returned
    // each time; whether the scope or client is reused depends on the providers.
    return newInstance(appScopeProvider.get(), applicationPolicyClientProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type with Providers.asDaggerProvider, then
   * uses the constructor.
   */
  public static MdmController_Factory create(javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<ApplicationPolicyClient> applicationPolicyClientProvider) {
    return new MdmController_Factory(Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(applicationPolicyClientProvider));
  }

  /**
   * Takes Dagger providers as they are, with no adaptation.
   */
  public static MdmController_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<ApplicationPolicyClient> applicationPolicyClientProvider) {
    return new MdmController_Factory(appScopeProvider, applicationPolicyClientProvider);
  }

  /**
   * Builds from ready values and skips the providers; get routes through here, so construction
   * stays in one place.
   */
  public static MdmController newInstance(CoroutineScope appScope,
      ApplicationPolicyClient applicationPolicyClient) {
    return new MdmController(appScope, applicationPolicyClient);
  }
}
