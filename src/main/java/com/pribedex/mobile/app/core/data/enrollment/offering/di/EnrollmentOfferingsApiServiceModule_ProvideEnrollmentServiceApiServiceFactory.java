/*
 * Implements Factory<EnrollmentOfferingsApiService> in the offering di package. It is annotated as
 * Dagger-generated with empty scope and qualifier metadata, and it suppresses unchecked, raw-type
 * and Kotlin-internal warnings raised by Kotlin interop.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.di;

import com.pribedex.mobile.app.core.data.enrollment.offering.remote.EnrollmentOfferingsApiService;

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
public final class EnrollmentOfferingsApiServiceModule_ProvideEnrollmentServiceApiServiceFactory implements Factory<EnrollmentOfferingsApiService> {
  @Override
  public EnrollmentOfferingsApiService get() {
    throw null;
  }
}
