package com.pribedex.mobile.app.core.location.common;

public final class R {
}
