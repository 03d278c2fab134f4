package com.pribedex.mobile.app.core.data.alertSettings.mappers
