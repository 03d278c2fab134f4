package com.pribedex.mobile.app.core.lifecycle.navigator;

public final class R {
}
