package com.pribedex.mobile.android.constants.notificationChannels
