package com.pribedex.mobile.app.core.data.enrollment.common.local.serializers

import com.google.protobuf.GeneratedMessageLite
import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.enrollment.common.local.ProtoEnrollment
import java.io.InputStream
import java.io.OutputStream

/**
 * Adds no behaviour of its own; the default instance and the read and write functions are passed
 * straight to ProtoSerializer.
 */
internal class ProtoEnrollmentSerializer(
    defaultInstance: GeneratedMessageLite<*, *>,
    readFromFunction: suspend (InputStream) -> ProtoEnrollment,
    writeToFunction: suspend (ProtoEnrollment, OutputStream) -> Unit
) : ProtoSerializer<ProtoEnrollment>(defaultInstance, readFromFunction, writeToFunction)
