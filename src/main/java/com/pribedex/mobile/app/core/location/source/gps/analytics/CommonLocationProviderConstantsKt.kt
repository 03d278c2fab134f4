package com.pribedex.mobile.app.core.location.source.gps.analytics
