package com.pribedex.mobile.app.core.domain.creditCard
