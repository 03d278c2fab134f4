/*
 * Implements Factory<EnrollmentDotDao> for the dot di package. It is annotated as Dagger-generated
 * with empty scope and qualifier metadata, and it suppresses unchecked, raw-type and
 * Kotlin-internal warnings.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.di;

import com.pribedex.mobile.app.core.data.enrollment.dot.local.EnrollmentDotDao;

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
public final class EnrollmentDotDaoModule_ProvideEnrollmentDotDaoFactory implements Factory<EnrollmentDotDao> {
  @Override
  public EnrollmentDotDao get() {
    throw null;
  }
}
