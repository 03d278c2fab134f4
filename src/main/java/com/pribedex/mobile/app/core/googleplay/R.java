package com.pribedex.mobile.app.core.googleplay;

public final class R {
}
