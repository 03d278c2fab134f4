package com.pribedex.mobile.app.core.location.common.analytics
