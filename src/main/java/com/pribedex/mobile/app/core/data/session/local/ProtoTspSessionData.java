/*
 * A Protocol Buffers lite message describing a TSP session: a flag (1), a VIN (2), a provider (3)
 * and a package name (4). The provider is kept as its raw enum number and turned back into a
 * ProtoTspProvider only when read, so unknown numbers come out as UNRECOGNIZED. parseFrom fills an
 * instance from a stream against DEFAULT_INSTANCE. The Builder's setters forward to static
 * setters; the string ones reject null, and setTspProvider rejects UNRECOGNIZED through getNumber.
 * The protobuf runtime reaches the class through s, which also lazily creates the shared parser.
 */
package com.pribedex.mobile.app.core.data.session.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class ProtoTspSessionData extends GeneratedMessageLite<ProtoTspSessionData, ProtoTspSessionData.Builder> implements ProtoTspSessionDataOrBuilder {
    public static final int IS_TSP_FIELD_NUMBER = 1;
    private static final ProtoTspSessionData DEFAULT_INSTANCE;
    private static volatile Parser<ProtoTspSessionData> PARSER = null;
    public static final int TSP_PACKAGE_NAME_FIELD_NUMBER = 4;
    public static final int TSP_PROVIDER_FIELD_NUMBER = 3;
    public static final int TSP_VIN_FIELD_NUMBER = 2;

    /**
     * isTsp_ starts false, and tspProvider_ starts 0, which getTspProvider reports as NO_PROVIDER.
     */
    private boolean isTsp_;
    /**
     * Holding the raw number keeps a value with no matching constant, such as 42, unchanged in the
     * field; only the getter turns it into UNRECOGNIZED.
     */
    private int tspProvider_;
    /**
     * These string fields start empty, so their getters return "" rather than null on an unset
     * instance.
     */
    private String tspVin_ = "";
    private String tspPackageName_ = "";

    public static ProtoTspSessionData parseFrom(InputStream data) {
        return (ProtoTspSessionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoTspSessionData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoTspSessionData.Builder newBuilder() {
        return (ProtoTspSessionData.Builder) DEFAULT_INSTANCE.r();
    }

    public final boolean getIsTsp() {
        return this.isTsp_;
    }

    public final String getTspPackageName() {
        return this.tspPackageName_;
    }

    public final ProtoTspProvider getTspProvider() {
        // forNumber returns null for numbers outside 0 to 12, so that case is mapped to
        // UNRECOGNIZED here. For example, a stored 3 yields the constant numbered 3, while 42
        // yields UNRECOGNIZED.
        ProtoTspProvider result = ProtoTspProvider.forNumber(this.tspProvider_);
        return result == null ? ProtoTspProvider.UNRECOGNIZED : result;
    }

    public final String getTspVin() {
        return this.tspVin_;
    }

    static {
        // Runs once when the class loads. The instance-field initializers have already set tspVin_
        // and tspPackageName_ to "" on this instance before it is registered.
        ProtoTspSessionData defaultInstance = new ProtoTspSessionData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoTspSessionData.class, defaultInstance);
    }

    @Override
    public final Object s(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg0) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoTspSessionData();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                  DEFAULT_INSTANCE,
                  "",
                  new Object[]{
                    "",
                    "",
                    "",
                    ""
                  }
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is created on first request under the class lock and shared after
                // that; PARSER is volatile so the unlocked read is safe to publish.
                Parser<ProtoTspSessionData> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoTspSessionData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 on every call, so the message always counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Each setter calls r() and then writes into this.instance through the outer static setter of
     * the same name.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ProtoTspSessionData, Builder> implements ProtoTspSessionDataOrBuilder {
        public final void setIsTsp(boolean value) {
            r();
            ProtoTspSessionData.setIsTsp(this.instance, value);
        }

        public final void setTspPackageName(String value) {
            r();
            ProtoTspSessionData.setTspPackageName(this.instance, value);
        }

        public final void setTspProvider(ProtoTspProvider value) {
            r();
            ProtoTspSessionData.setTspProvider(this.instance, value);
        }

        public final void setTspVin(String value) {
            r();
            ProtoTspSessionData.setTspVin(this.instance, value);
        }

        public Builder(GeneratedMessageLite lite) {
            super((ProtoTspSessionData) lite);
        }
    }

    public static void setIsTsp(ProtoTspSessionData data, boolean value) {
        // A primitive boolean needs no null check.
        data.isTsp_ = value;
    }

    public static void setTspVin(ProtoTspSessionData data, String value) {
        // getClass() throws NullPointerException on a null VIN before the field is assigned.
        value.getClass();
        data.tspVin_ = value;
    }

    public static void setTspProvider(ProtoTspSessionData data, ProtoTspProvider value) {
        // getNumber converts the constant to its wire number, for example NO_PROVIDER to 0.
        // Passing UNRECOGNIZED throws IllegalArgumentException and passing null throws
        // NullPointerException; in both cases tspProvider_ keeps its old value.
        data.tspProvider_ = value.getNumber();
    }

    public static void setTspPackageName(ProtoTspSessionData data, String value) {
        // A null package name fails here with NullPointerException, so tspPackageName_ is never
        // null through this setter.
        value.getClass();
        data.tspPackageName_ = value;
    }
}
