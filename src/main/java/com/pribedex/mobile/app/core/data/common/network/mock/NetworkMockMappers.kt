package com.pribedex.mobile.app.core.data.common.network.mock
