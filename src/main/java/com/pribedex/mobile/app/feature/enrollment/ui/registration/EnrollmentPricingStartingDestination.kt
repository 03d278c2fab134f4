package com.pribedex.mobile.app.feature.enrollment.ui.registration
