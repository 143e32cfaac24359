/*
 * Bundles one request with the packet type expected back. execute writes the request, then reads
 * packets until one of responseClass arrives or three reads are done, and keeps it in response, or
 * null if none matched. errorOccurred reports a missing expected response, and the two perform
 * methods forward to listeners that may be null.
 */
package com.velnoren.emersonthermostat.data;

import com.velnoren.emersonthermostat.data.messages.AbstractPacketResponse;
import com.velnoren.emersonthermostat.data.messages.AbstractSentMessage;

import timber.log.Timber;

public class MessageOperation {

  public final MessageHandler handler;
  public final AbstractSentMessage requestMessage;
  public MessageOperationSuccessListener successListener;
  public final MessageOperationErrorListener errorListener;
  public final Class responseClass;
  public AbstractPacketResponse response;

  public MessageOperation(final MessageHandler handler, final AbstractSentMessage requestMessage, final Class responseClass,
                          final MessageOperationErrorListener errorListener) {
    this(handler, requestMessage, responseClass, null, errorListener);
  }

  public MessageOperation(final MessageHandler handler, final AbstractSentMessage requestMessage, final Class responseClass, final MessageOperationSuccessListener callback, final MessageOperationErrorListener errorListener) {
    this.handler = handler;
    this.requestMessage = requestMessage;
    this.responseClass = responseClass;
    this.successListener = callback;
    this.errorListener = errorListener;
  }

  /**
   * True only when a response was expected; with a null responseClass the operation is write-only
   * and this always returns false.
   */
  public boolean errorOccurred() {
    return (responseClass != null && response == null);
  }

  public void execute() {
    if (handler != null) {
      if (requestMessage != null) {
        handler.writeMessage(requestMessage);
      }
      if (responseClass != null) {
        // Up to three reads in total, counting this one; packets of other types are logged and
        // overwritten, so a stray packet does not end the wait. For example, an ack, then null,
        // then a matching packet succeeds on the third read.
        response = handler.readPacket();
        int MAX_READ_ATTEMPTS = 3;
        int attempt = 1;
        while (((response != null && responseClass.isInstance(response)) == false) && (attempt < MAX_READ_ATTEMPTS)) {
          Timber.w("MessageOperation.tryToReadValidResponse response:'%s', responseClass:'%s'", response, responseClass);
          response = handler.readPacket();
          attempt++;
        }
        final boolean success = response != null && responseClass.isInstance(response);
        // A packet of the wrong type left after the last attempt is dropped, so errorOccurred
        // reports failure.
        if (!success) {
          response = null;
        }
      }
    }
  }

  public AbstractSentMessage getRequestMessage() {
    return requestMessage;
  }

  public boolean isBlocking() {
    return false;
  }

  public void performCallback() {
    if (successListener != null) {
      successListener.onMessageOperationSuccess(response);
    }
  }

  public void performErrorCallback() {
    if (errorListener != null) {
      errorListener.onMessageOperationError();
    }
  }

  public void setCallback(final MessageOperationSuccessListener callback) {
    this.successListener = callback;
  }

  public interface MessageOperationSuccessListener {

    void onMessageOperationSuccess(AbstractPacketResponse response);
  }

  public interface MessageOperationErrorListener {

    void onMessageOperationError();
  }

}
