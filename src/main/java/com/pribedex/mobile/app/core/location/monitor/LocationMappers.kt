package com.pribedex.mobile.app.core.location.monitor
