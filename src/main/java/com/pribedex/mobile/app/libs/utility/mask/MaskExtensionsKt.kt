package com.pribedex.mobile.app.libs.utility.mask
