package com.pribedex.mobile.app.core.data.sync.local
