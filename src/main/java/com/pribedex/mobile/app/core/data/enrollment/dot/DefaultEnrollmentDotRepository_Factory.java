/*
 * Implements Dagger's Factory for DefaultEnrollmentDotRepository. It is marked as
 * Dagger-generated, carries empty scope and qualifier metadata, and suppresses unchecked, raw-type
 * and Kotlin-internal warnings.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot;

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
public final class DefaultEnrollmentDotRepository_Factory implements Factory<DefaultEnrollmentDotRepository> {
  @Override
  public DefaultEnrollmentDotRepository get() {
    throw null;
  }
}
