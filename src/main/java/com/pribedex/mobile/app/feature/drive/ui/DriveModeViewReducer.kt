/*
 * Declares an empty class that injection can build through its parameterless constructor.
 */
package com.pribedex.mobile.app.feature.drive.ui

import javax.inject.Inject

class DriveModeViewReducer @Inject constructor()
