package com.velsavio.goliathandroidsdk.event.response

/**
 * The outcome of one event delivery, handed to the sender's response callback.
 */
sealed class GoliathResponse

/**
 * The delivery succeeded; events holds the server content that came back with it.
 */
data class SuccessResponse(val events: List<ServerContent>) : GoliathResponse()

/**
 * The delivery failed for the given reason.
 */
data class ErrorResponse(val reason: Reason) : GoliathResponse() {
    /**
     * statusCode is the HTTP status a reason stands for, or a negative code for failures that have
     * none.
     */
    enum class Reason(val statusCode: Int) {
        UnknownError(-1),
        BrokenPayload(-2),
        ConnectionTimedOut(-3),
        TransmitWithResponseTimeout(-4),
        UserIdOutdated(-5),
        InvalidResponse(-6),
        InvalidSchema(400),
        ServerError(500)
    }
}
