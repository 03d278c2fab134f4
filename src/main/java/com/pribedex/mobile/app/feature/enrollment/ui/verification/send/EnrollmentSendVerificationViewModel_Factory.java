/*
 * Dagger Factory for EnrollmentSendVerificationViewModel, reached through get() when the graph
 * needs one; the empty qualifier and scope metadata mark the binding unqualified and unscoped.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EnrollmentSendVerificationViewModel_Factory implements Factory<EnrollmentSendVerificationViewModel> {
  @Override
  public EnrollmentSendVerificationViewModel get() {
    throw null;
  }
}
