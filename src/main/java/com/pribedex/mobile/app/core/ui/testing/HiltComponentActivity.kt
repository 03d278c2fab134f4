package com.pribedex.mobile.app.core.ui.testing

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.annotations.TestOnly

/**
 * An Activity used for Compose UI tests which use Hilt.
 */
@AndroidEntryPoint(ComponentActivity::class)
@TestOnly
public class HiltComponentActivity : Hilt_HiltComponentActivity()
