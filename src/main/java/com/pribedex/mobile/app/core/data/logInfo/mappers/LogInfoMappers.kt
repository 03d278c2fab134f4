package com.pribedex.mobile.app.core.data.logInfo.mappers
