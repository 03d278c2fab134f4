package com.pribedex.mobile.app.feature.drive.service
