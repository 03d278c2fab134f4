package com.pribedex.mobile.app.core.lifecycle.navigator.analytics
