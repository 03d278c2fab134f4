package com.pribedex.mobile.app.core.ui.text
