/*
 * Plugs the ProtoEnrollment default instance and the message's own parse and write functions into
 * the shared ProtoSerializer base, so stored enrollment protos are read from and written to
 * streams through one serializer.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.serializers

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.enrollment.common.local.ProtoEnrollment
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

internal class ProtoEnrollmentSerializer(
    defaultInstance: ProtoEnrollment,
    readFromFunction: suspend (InputStream) -> ProtoEnrollment,
    writeToFunction: suspend (ProtoEnrollment, OutputStream) -> Unit
) : ProtoSerializer<ProtoEnrollment>(defaultInstance, readFromFunction, writeToFunction) {
    /**
     * The no-argument constructor is the injectable entry point, and the primary constructor lets
     * the three functions be passed in directly.
     */
    @Inject
    constructor() : this(ProtoEnrollment.getDefaultInstance(), ProtoEnrollment::parseFrom, ProtoEnrollment::writeTo)
}
