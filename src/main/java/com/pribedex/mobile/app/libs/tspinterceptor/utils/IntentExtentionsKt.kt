package com.pribedex.mobile.app.libs.tspinterceptor.utils
