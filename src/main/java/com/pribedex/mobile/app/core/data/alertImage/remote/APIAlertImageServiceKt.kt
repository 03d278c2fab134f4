package com.pribedex.mobile.app.core.data.alertImage.remote
