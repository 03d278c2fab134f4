package com.pribedex.mobile.app.core.tsp.integration;

public final class R {
}
