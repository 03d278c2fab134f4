package com.pribedex.mobile.app.feature.drive.notification.channels
