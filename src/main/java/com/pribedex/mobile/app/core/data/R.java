package com.pribedex.mobile.app.core.data;

public final class R {
    public static final class raw {
    }

    public static final class xml {
    }
}
