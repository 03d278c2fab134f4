package com.pribedex.mobile.app.core.components;

public final class R {
}
