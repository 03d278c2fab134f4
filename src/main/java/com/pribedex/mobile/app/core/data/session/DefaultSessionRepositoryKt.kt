package com.pribedex.mobile.app.core.data.session
