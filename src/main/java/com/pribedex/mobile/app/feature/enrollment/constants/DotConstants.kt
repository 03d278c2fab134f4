package com.pribedex.mobile.app.feature.enrollment.constants
