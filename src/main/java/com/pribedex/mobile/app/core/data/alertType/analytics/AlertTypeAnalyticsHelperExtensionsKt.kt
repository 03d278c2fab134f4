package com.pribedex.mobile.app.core.data.alertType.analytics
