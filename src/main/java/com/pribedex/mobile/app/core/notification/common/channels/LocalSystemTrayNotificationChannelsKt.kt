package com.pribedex.mobile.app.core.notification.common.channels
