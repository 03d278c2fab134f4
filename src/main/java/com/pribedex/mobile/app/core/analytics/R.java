package com.pribedex.mobile.app.core.analytics;

public final class R {

}
