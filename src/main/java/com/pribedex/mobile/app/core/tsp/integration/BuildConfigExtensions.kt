package com.pribedex.mobile.app.core.tsp.integration
