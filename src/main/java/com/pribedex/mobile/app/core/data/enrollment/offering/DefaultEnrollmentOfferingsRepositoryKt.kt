package com.pribedex.mobile.app.core.data.enrollment.offering
