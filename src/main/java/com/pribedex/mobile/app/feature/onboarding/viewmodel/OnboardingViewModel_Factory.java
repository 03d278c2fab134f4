/*
 * Dagger Factory for OnboardingViewModel, reached through get() when the graph needs one; the
 * empty qualifier and scope metadata mark the binding unqualified and unscoped.
 */
package com.pribedex.mobile.app.feature.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  @Override
  public OnboardingViewModel get() {
    throw null;
  }
}
