package com.pribedex.mobile.android
