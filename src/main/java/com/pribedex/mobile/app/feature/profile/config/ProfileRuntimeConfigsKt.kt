package com.pribedex.mobile.app.feature.profile.config
