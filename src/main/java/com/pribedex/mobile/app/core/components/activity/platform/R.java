package com.pribedex.mobile.app.core.components.activity.platform;

public final class R {
}
