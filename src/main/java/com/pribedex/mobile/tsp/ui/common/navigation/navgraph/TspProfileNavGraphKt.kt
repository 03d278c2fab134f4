package com.pribedex.mobile.tsp.ui.common.navigation.navgraph
