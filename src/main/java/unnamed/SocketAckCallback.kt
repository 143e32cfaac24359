/*
 * Turns one Socket.IO acknowledgement into a success or an error on an RxJava SingleEmitter. A
 * non-null first ack argument is decoded as SocketIoErrorResponse; otherwise the second argument
 * is decoded with the supplied serializer into a SocketIoResponse. Empty arguments, a missing
 * success value and payloads that fail to decode each map to their own error type carrying the
 * request. The delegate supplies the logger, the Json instance and the status strings used to wrap
 * plain-text schedule replies.
 */
package unnamed

import com.velnoren.sensi.api.SocketIoDelegate
import com.velnoren.sensi.api.data.DeleteScheduleRequest
import com.velnoren.sensi.api.data.EmptyResponseError
import com.velnoren.sensi.api.data.NullResponseError
import com.velnoren.sensi.api.data.ResponseMalformedError
import com.velnoren.sensi.api.data.SetScheduleActiveRequest
import com.velnoren.sensi.api.data.SocketIoErrorResponse
import com.velnoren.sensi.api.data.SocketIoRequest
import com.velnoren.sensi.api.data.SocketIoResponse
import com.velnoren.sensi.api.data.UnknownServerErrorResponse
import com.velnoren.sensi.api.data.UpdateScheduleRequest

import io.reactivex.SingleEmitter
import io.socket.client.Ack

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class SocketAckCallback (
    private val delegate: SocketIoDelegate,
    private val emitter: SingleEmitter<SocketIoResponse>,
    private val request: SocketIoRequest,
    private val serializer: KSerializer<*>
    ) : Ack {
    override fun call(vararg args: Any?) {
        val log = delegate.logger
        val json = delegate.json

        log.debug("SocketIoDelegate.emit.Ack:${args.toList()}")

        // see if there are any Ack params to grab for the response
        val params = if (args.isEmpty()) null else args

        if (params != null) {

            // handle error if the event has it
            val error = params[0]
            // A non-null first argument takes precedence even if a success value follows it.
            if (error != null) {
                log.info("SocketIoDelegate.emit.Ack.error:$error")

                try {
                    val errorResonse = json.decodeFromString(
                        SocketIoErrorResponse.serializer(),
                        error.toString()
                    )
                    // A decoded response whose error field is null throws inside the try, so it is
                    // caught below and reported the same way as text that cannot be decoded.
                    errorResonse.error?.let {
                        emitter.onError(it)
                    } ?: throw SerializationException("Error response has no error field")
                    return
                } catch (e: SerializationException) {
                    // The raw error text and the cause are kept, so the caller sees what the
                    // server sent.
                    emitter.onError(
                        UnknownServerErrorResponse(
                            request = request,
                            response = error.toString(),
                            underlyingError = e
                        )
                    )
                    return
                }
            }

            // handle success if the event has it
            val success = params.getOrNull(1)
            if (success != null) {
                var contents = success
                log.info("SocketIoDelegate.emit.Ack.success:$success")
                // Only for schedule update, activation and delete requests is a bare string
                // wrapped into a one-key JSON object. The delegate's status string maps to true
                // when the reply equals it and to false for any other string; other requests pass
                // their string through unchanged.
                if (contents is String) {
                    when (request) {
                        is UpdateScheduleRequest,
                        is SetScheduleActiveRequest -> {
                            contents = JsonObject(mapOf(delegate.acceptedStatus to JsonPrimitive(delegate.acceptedStatus == contents)))
                        }
                        is DeleteScheduleRequest -> {
                            contents = JsonObject(mapOf(delegate.deletedStatus to JsonPrimitive(delegate.deletedStatus == contents)))
                        }
                    }
                }
                try {
                    // The value is decoded with the given serializer and cast to SocketIoResponse
                    // before being emitted; a SerializationException becomes
                    // ResponseMalformedError carrying the text that failed.
                    val decoded: SocketIoResponse =
                        (json.decodeFromString(
                            serializer,
                            contents.toString()
                        )as SocketIoResponse).also {
                            log.info("SocketIoDelegate.emit.Ack.decoded:$it")
                            emitter.onSuccess(it)
                        }
                } catch (e: SerializationException) {
                    emitter.onError(
                        ResponseMalformedError(
                            request = request,
                            response = contents.toString(),
                            underlyingError = e
                        )
                    )
                }
                return
            } else {
                emitter.onError(
                    NullResponseError(
                        request = request,
                        serializer = serializer
                    )
                )
                return
            }
        } else {
            // Reached when the ack carries no arguments at all.
            emitter.onError(
                EmptyResponseError(
                    request = request
                )
            )
        }
    }
}
