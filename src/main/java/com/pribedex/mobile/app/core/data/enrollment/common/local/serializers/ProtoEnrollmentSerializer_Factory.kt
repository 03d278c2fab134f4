/*
 * Dagger factory for ProtoEnrollmentSerializer. create hands out one shared factory instance. Each
 * get call builds a new serializer through newInstance, which passes the same default instance and
 * parse/write functions as the serializer's injectable constructor.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.serializers

import com.pribedex.mobile.app.core.data.enrollment.common.local.ProtoEnrollment
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier",
    "JAVA_CLASS_ON_COMPANION",
    "PropertyName",
    "RemoveRedundantQualifierName"
)
public class ProtoEnrollmentSerializer_Factory : Factory<ProtoEnrollmentSerializer> {
    /**
     * A fresh serializer is built on every call, and the factory keeps no serializer instance of
     * its own.
     */
    override fun `get`(): ProtoEnrollmentSerializer = newInstance()

    public companion object {
        @JvmStatic
        public fun create(): ProtoEnrollmentSerializer_Factory = InstanceHolder.INSTANCE

        @JvmStatic
        public fun newInstance(): ProtoEnrollmentSerializer = ProtoEnrollmentSerializer(
          ProtoEnrollment.getDefaultInstance(),
          ProtoEnrollment::parseFrom,
          ProtoEnrollment::writeTo)

        // The nested holder delays building the single factory until create first touches it,
        // using JVM class initialisation for one-time, lazy construction.
        private object InstanceHolder {
            @JvmField
            public val INSTANCE: ProtoEnrollmentSerializer_Factory =
                ProtoEnrollmentSerializer_Factory()
        }
    }
}
