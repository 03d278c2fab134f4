package com.pribedex.mobile.app.core.analytics.common;

public final class R {

}
