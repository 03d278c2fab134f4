/*
 * Read interface shared by ProtoLastSync and its Builder; it adds nothing to MessageLiteOrBuilder.
 */
package com.pribedex.mobile.app.core.data.sync.local;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoLastSyncOrBuilder extends
    MessageLiteOrBuilder {
}
