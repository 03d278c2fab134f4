package com.pribedex.mobile.app.core.config;

public final class R {
}
