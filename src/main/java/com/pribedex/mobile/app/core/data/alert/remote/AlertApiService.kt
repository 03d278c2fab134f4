package com.pribedex.mobile.app.core.data.alert.remote
