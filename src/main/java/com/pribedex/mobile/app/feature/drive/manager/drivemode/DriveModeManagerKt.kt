package com.pribedex.mobile.app.feature.drive.manager.drivemode
