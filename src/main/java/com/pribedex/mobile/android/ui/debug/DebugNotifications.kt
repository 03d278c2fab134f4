package com.pribedex.mobile.android.ui.debug
