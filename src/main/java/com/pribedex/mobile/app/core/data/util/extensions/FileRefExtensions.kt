package com.pribedex.mobile.app.core.data.util.extensions
