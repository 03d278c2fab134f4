/*
 * Instrumentation runner for Hilt tests that always instantiates HiltTestApplication in place of
 * the requested Application class.
 */
package com.pribedex.mobile.app.core.common.testing

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.StrictMode

import androidx.test.runner.AndroidJUnitRunner

import dagger.hilt.android.testing.HiltTestApplication

class PrePassTestRunner: AndroidJUnitRunner() {

    override fun newApplication(
        classLoader: ClassLoader?,
        className: String?,
        context: Context?
    ): Application {
        // The passed className is ignored, so Hilt's generated test components are used.
        return super.newApplication(classLoader, HiltTestApplication::class.java.name, context)
    }

    override fun onCreate(arguments: Bundle?) {
        // Set before super.onCreate so StrictMode allows disk and network access on the main
        // thread throughout the run.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        super.onCreate(arguments)

    }

}
