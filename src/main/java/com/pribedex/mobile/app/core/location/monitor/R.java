package com.pribedex.mobile.app.core.location.monitor;

public final class R {
}
