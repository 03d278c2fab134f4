package com.pribedex.mobile.app.core.data.alertEvent.mappers
