package com.pribedex.mobile.app.core.data.lastSync.local.serializer

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.sync.local.ProtoLastSync

/**
 * Hands ProtoLastSync's generated parseFrom and writeTo to ProtoSerializer, with
 * getDefaultInstance as the default value.
 */
class ProtoLastSyncSerializer :
    ProtoSerializer<ProtoLastSync>(
        defaultInstance = ProtoLastSync.getDefaultInstance(),
        parseFrom = { stream -> ProtoLastSync.parseFrom(stream) },
        writeTo = { message, stream -> message.writeTo(stream) }
    )
