package com.pribedex.mobile.app.core.lifecycle.monitor
