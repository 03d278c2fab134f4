/*
 * Protobuf-lite message holding a single string-to-string map, last_sync_by_type, as field 1.
 * Reads go through getLastSyncByType, which returns a read-only view. Writes happen only through
 * the Builder, which copies its message on write and then replaces the shared empty map with a
 * mutable copy before storing an entry. Bytes are decoded with parseFrom. The protobuf runtime
 * reaches instance creation, builders, the default instance and the parser through the ordinal
 * switch in s.
 */
package com.pribedex.mobile.app.core.data.sync.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class ProtoLastSync extends
    GeneratedMessageLite<ProtoLastSync, ProtoLastSync.Builder> implements
    ProtoLastSyncOrBuilder {
  public static final int LAST_SYNC_BY_TYPE_FIELD_NUMBER = 1;
  private static volatile Parser<ProtoLastSync> PARSER;
  private static final ProtoLastSync DEFAULT_INSTANCE = new ProtoLastSync();
  /**
   * Starts as the shared immutable empty map; mutableLastSyncByType swaps in a private mutable
   * copy on the first write.
   */
  private MapFieldLite<String, String> lastSyncByType_ = MapFieldLite.emptyMapField();

  static {
    // Registers the default instance by class so the runtime can find it when parsing or building.
    GeneratedMessageLite.registerDefaultInstance(ProtoLastSync.class, DEFAULT_INSTANCE);
  }

  // Copies the map before the first write so the shared empty map is never mutated.
  public static MapFieldLite<String, String> mutableLastSyncByType(ProtoLastSync sync) {
    MapFieldLite<String, String> lastSyncByType = sync.lastSyncByType_;
    if (!lastSyncByType.isMutable()) {
      sync.lastSyncByType_ = lastSyncByType.mutableCopy();
    }
    return sync.lastSyncByType_;
  }

  public static ProtoLastSync getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * map<string, string> last_sync_by_type = 1;
   */
  public final Map getLastSyncByType() {
    // Returns a read-only view, so callers cannot change the map directly; entries can only be
    // added through Builder.putLastSyncByType.
    return Collections.unmodifiableMap(lastSyncByType_);
  }

  public static ProtoLastSync parseFrom(InputStream data)
      throws IOException {
    // Decodes a whole message from the stream, using the default instance as the prototype; read
    // or format failures surface as IOException.
    return (ProtoLastSync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  public final Object s(
      GeneratedMessageLite.MethodToInvoke method,
      GeneratedMessageLite message) {
    // Each ordinal selects one runtime request. Case 2 describes the layout as the map field plus
    // its entry type, 3 gives a fresh empty message, 4 a builder seeded with the default, 5 the
    // shared default, and 6 the parser.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"lastSyncByType_", LastSyncByTypeDefaultEntryHolder.defaultEntry};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new ProtoLastSync();
      case 4:
        return new ProtoLastSync.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // re-read under the class lock ensures racing threads create only one parser.
        Parser<ProtoLastSync> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoLastSync.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoLastSync, Builder> implements
      ProtoLastSyncOrBuilder {
    public Builder(ProtoLastSync defaultInstance) {
      super(defaultInstance);
    }

    /**
     * map<string, string> last_sync_by_type = 1;
     */
    public final Map getLastSyncByType() {
      return Collections.unmodifiableMap(instance.getLastSyncByType());
    }

    public final void putLastSyncByType(String key, String value) {
      // Throws NullPointerException for a null key before anything is copied or changed.
      key.getClass();
      // Detaches the builder's message from any message it already built, so earlier results keep
      // their old map. For example, after two puts with the same key, only the second value
      // remains.
      copyOnWrite();
      ProtoLastSync.mutableLastSyncByType(instance).put(key, value);
    }
  }

  /**
   * Describes map entries as string keys with string values; it is created once, when the holder
   * class first loads, and used by the layout in case 2.
   */
  public static final class LastSyncByTypeDefaultEntryHolder {
    public static final MapEntryLite<String, String> defaultEntry;

    static {
      WireFormat.FieldType type = WireFormat.FieldType.STRING;
      defaultEntry = MapEntryLite.newDefaultInstance(type, "", type, "");
    }
  }
}
