package com.pribedex.mobile.app.feature.settings.config
