package com.pribedex.mobile.app.core.data.update.local
