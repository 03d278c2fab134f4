package com.pribedex.mobile.app.feature.drive.analytics
