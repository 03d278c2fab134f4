package com.pribedex.mobile.app.core.location.source.platform;

public final class R {
}
