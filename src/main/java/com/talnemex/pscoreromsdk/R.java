package com.talnemex.pscoreromsdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int pscoreromsdk_name = 2131821399;

        private string() {
        }
    }
}
