package com.pribedex.mobile.app.core.performance
