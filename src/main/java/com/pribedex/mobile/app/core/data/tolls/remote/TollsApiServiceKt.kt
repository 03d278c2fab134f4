package com.pribedex.mobile.app.core.data.tolls.remote
