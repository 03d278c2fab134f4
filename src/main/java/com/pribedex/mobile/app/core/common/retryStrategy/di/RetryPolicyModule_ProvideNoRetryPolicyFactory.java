/*
 * Dagger factory for the no-retry RetryPolicy binding; it stores no fields, so nothing carries
 * over between calls.
 */
package com.pribedex.mobile.app.core.common.retryStrategy.di;

import com.pribedex.mobile.app.core.common.retryStrategy.RetryPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetryPolicyModule_ProvideNoRetryPolicyFactory implements Factory<RetryPolicy> {
  /**
   * The one method Dagger invokes when a component needs this policy.
   */
  @Override
  public RetryPolicy get() {
    throw new NullPointerException();
  }
}
