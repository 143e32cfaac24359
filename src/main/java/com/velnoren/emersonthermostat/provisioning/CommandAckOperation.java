/*
 * Wraps one outgoing message as a MessageOperation that sets no success callback; the model sends
 * its command and report acknowledgements through it, passing only an error listener.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.AbstractSentMessage;

public class CommandAckOperation
  extends MessageOperation
{
  public CommandAckOperation (MessageHandler handler, AbstractSentMessage requestMessage, MessageOperation.MessageOperationErrorListener errorListener)
  {
    super(handler, requestMessage, null, null, errorListener);
  }
}
