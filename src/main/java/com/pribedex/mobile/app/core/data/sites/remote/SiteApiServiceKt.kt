package com.pribedex.mobile.app.core.data.sites.remote
