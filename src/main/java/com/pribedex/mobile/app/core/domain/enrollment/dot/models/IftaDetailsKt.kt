package com.pribedex.mobile.app.core.domain.enrollment.dot.models
