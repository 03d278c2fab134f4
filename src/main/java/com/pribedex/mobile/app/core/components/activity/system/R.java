package com.pribedex.mobile.app.core.components.activity.system;

public final class R {
}
