package com.pribedex.mobile.app.core.location.source.common;

public final class R {
}
