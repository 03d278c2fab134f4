/*
 * Implements Factory<EnrollmentOfferingsDao> in the offering di package. Its annotations mark it
 * Dagger-generated with empty scope and qualifier metadata, and it suppresses unchecked, raw-type
 * and Kotlin-internal warnings.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.di;

import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao;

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
public final class EnrollmentOfferingsDaoModule_ProvideEnrollmentDaoFactory implements Factory<EnrollmentOfferingsDao> {
  @Override
  public EnrollmentOfferingsDao get() {
    throw null;
  }
}
