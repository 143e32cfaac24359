/*
 * Wraps a NodeListAck as a MessageOperation with no success callback, so the node-list
 * acknowledgement is sent with no follow-up step of its own.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.NodeListAck;

public class NodeListAckOperation
  extends MessageOperation
{
  public NodeListAckOperation (MessageHandler handler, NodeListAck nodeListAck, MessageOperation.MessageOperationErrorListener errorListener)
  {
    super(handler, nodeListAck, null, null, errorListener);
  }
}
