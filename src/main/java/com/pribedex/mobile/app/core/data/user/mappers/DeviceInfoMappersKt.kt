package com.pribedex.mobile.app.core.data.user.mappers
