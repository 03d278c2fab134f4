/*
 * Splits a semicolon-separated reply into key=value entries when constructed, logging parse
 * failures and the "Command not found" reply instead of throwing; isAck then reads the resp entry.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs

import android.util.Log

class XRSResponse(private val rawResponse: String) {
    val parameters = mutableMapOf<String, String>()

    fun isAck(): Boolean {
        // The match is case-sensitive, and a missing resp key yields false.
        return parameters["resp"].equals("ack", ignoreCase = false)
    }

    init {
        if (rawResponse.isNotBlank() && rawResponse != "Command not found") {
            try {
                parseParameters()
            } catch (exception: Exception) {
                Log.e("XRSResponse", "Failed to Break command into Parameters: $exception")
            }
        } else if (rawResponse == "Command not found") {
            Log.e("XRSResponse", "Omnitracs Command Not Found")
        }
    }

    private fun parseParameters() {
        val lines = rawResponse.split(";")
        for (line in lines) {
            if (line == "") continue
            val item = line.split("=")
            val key = item[0]
            // A segment without '=' throws here, which init catches, keeping only earlier pairs:
            // "resp=ack;x;y=1" yields just resp.
            val value = item[1]
            parameters[key] = value
        }
    }

    companion object {

    }
}
