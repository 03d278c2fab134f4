package com.pribedex.mobile.app.libs.designsystem.component
