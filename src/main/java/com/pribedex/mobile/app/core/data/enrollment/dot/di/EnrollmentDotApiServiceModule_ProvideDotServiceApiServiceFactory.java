/*
 * Implements Factory<EnrollmentDotApiService> for the dot di package. Its annotations mark it
 * Dagger-generated with empty scope and qualifier metadata, and it suppresses unchecked, raw-type
 * and Kotlin-internal warnings from Kotlin interop.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.di;

import com.pribedex.mobile.app.core.data.enrollment.dot.remote.EnrollmentDotApiService;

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
public final class EnrollmentDotApiServiceModule_ProvideDotServiceApiServiceFactory implements Factory<EnrollmentDotApiService> {
  @Override
  public EnrollmentDotApiService get() {
    throw null;
  }
}
