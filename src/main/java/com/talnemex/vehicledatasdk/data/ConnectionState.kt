/*
 * Maps integer codes 1–6 to connection outcomes; fromCode turns any other code, such as 0 or 7,
 * into UNKNOWN_FAILURE.
 */
package com.talnemex.vehicledatasdk.data

enum class ConnectionState(
    private val code: Int,
) {
    SUCCESS(1),
    BAD_ENGINE_DATA(2),
    NO_ENGINE_DATA(3),
    SOCKET_FAILURE(4),
    NETWORK_FAILURE(5),
    UNKNOWN_FAILURE(6),
    ;

    fun getCode(): Int = code

    companion object {
        fun fromCode(code: Int): ConnectionState {
            return values().find { it.getCode() == code } ?: UNKNOWN_FAILURE
        }
    }
}
