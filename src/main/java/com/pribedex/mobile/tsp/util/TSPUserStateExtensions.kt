package com.pribedex.mobile.tsp.util
