package com.pribedex.mobile.app.instinct.widget
