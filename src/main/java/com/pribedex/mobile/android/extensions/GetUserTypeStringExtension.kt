package com.pribedex.mobile.android.extensions
