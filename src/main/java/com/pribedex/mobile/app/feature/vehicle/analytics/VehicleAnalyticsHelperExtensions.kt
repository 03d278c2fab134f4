package com.pribedex.mobile.app.feature.vehicle.analytics
