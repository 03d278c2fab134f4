package com.pribedex.mobile.app.libs.tspinterceptor.services
