package com.pribedex.mobile.app.libs.geofencing

// Distinct exception class inheriting from PPBaseException
class PPGpsLerpException protected constructor() : PPBaseException(null)
