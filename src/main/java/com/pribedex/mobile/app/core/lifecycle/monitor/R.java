package com.pribedex.mobile.app.core.lifecycle.monitor;

public final class R {
}
