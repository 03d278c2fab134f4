package com.pribedex.mobile.app.libs.geofencing;

public final class R {}
