package com.pribedex.mobile.tsp.ui.floatingbubble.listeners
