package com.pribedex.mobile.android.ui.common.extensions
