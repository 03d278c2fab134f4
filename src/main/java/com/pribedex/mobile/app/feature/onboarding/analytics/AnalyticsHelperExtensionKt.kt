package com.pribedex.mobile.app.feature.onboarding.analytics
