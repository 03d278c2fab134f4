/*
 * Dagger Factory for UserProfileViewModel, reached through get() when the graph needs one; the
 * empty qualifier and scope metadata mark the binding unqualified and unscoped.
 */
package com.pribedex.mobile.app.feature.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  @Override
  public UserProfileViewModel get() {
    throw null;
  }
}
