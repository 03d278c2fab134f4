/*
 * Implements Dagger's Factory for DefaultEnrollmentOfferingsRepository. The annotations mark it
 * Dagger-generated with empty scope and qualifier metadata, and unchecked, raw-type and
 * Kotlin-internal warnings are suppressed.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultEnrollmentOfferingsRepository_Factory implements Factory<DefaultEnrollmentOfferingsRepository> {
  @Override
  public DefaultEnrollmentOfferingsRepository get() {
    throw null;
  }
}
