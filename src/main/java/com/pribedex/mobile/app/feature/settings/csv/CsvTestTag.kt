/*
 * Holds the test tag that marks the Export button in UI tests.
 */
package com.pribedex.mobile.app.feature.settings.csv

class CsvTestTag {
  companion object {
    const val ExportBtn = "Export CSV"
  }

  private constructor()
}
