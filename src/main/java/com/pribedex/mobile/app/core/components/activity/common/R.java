package com.pribedex.mobile.app.core.components.activity.common;

public final class R {
}
