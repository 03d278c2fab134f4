/*
 * Supplies ProtoSerializer with the ProtoLastSync default message, a stream parser and a stream
 * writer. Hilt builds it with no dependencies for the DataStore module.
 */
package com.pribedex.mobile.app.core.data.lastSync.local.serializer

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.sync.local.ProtoLastSync
import javax.inject.Inject

class ProtoLastSyncSerializer @Inject constructor() :
    ProtoSerializer<ProtoLastSync>(
        defaultInstance = ProtoLastSync.getDefaultInstance(),
        readFromFunction = { stream -> ProtoLastSync.parseFrom(stream) },
        writeToFunction = { message, stream -> message.writeTo(stream) }
    )
