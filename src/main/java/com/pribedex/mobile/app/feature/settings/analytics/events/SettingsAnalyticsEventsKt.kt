package com.pribedex.mobile.app.feature.settings.analytics.events
