package com.pribedex.mobile.app.core.location.source.gps;

public final class R {
}
