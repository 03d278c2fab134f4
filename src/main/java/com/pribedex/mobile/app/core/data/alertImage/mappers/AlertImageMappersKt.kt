package com.pribedex.mobile.app.core.data.alertImage.mappers
