package com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs
