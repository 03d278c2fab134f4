/*
 * Holder class named after the ProtoLastSync schema; it declares no members.
 */
package com.pribedex.mobile.app.core.data.sync.local;

public final class ProtoLastSyncOuterClass {
}
