/*
 * Waits for the thermostat's NodeListResponse, being built with no request message, and uses it to
 * start the provisioning session. On success it hands the listener the response's sequence number
 * and device id, acknowledges the node list, then starts a network scan, in an order the listener
 * depends on.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.IcdIdBytes;
import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.AbstractPacketResponse;
import com.velnoren.emersonthermostat.data.messages.NodeListResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NodeListResponseOperation
  extends MessageOperation
  implements MessageOperation.MessageOperationSuccessListener
{
  public static Logger logger = LoggerFactory.getLogger(NodeListResponseOperation.class);
  public final NodeListResponseOperationListener listener;
  
  public NodeListResponseOperation (NodeListResponseOperationListener listener, MessageHandler handler, MessageOperation.MessageOperationErrorListener errorListener)
  {
    super(handler, null, NodeListResponse.class, errorListener);
    this.listener = listener;
    super.setCallback(this);
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse response)
  {
    NodeListResponse nodeListResponse = (NodeListResponse)response;
    // Sequence number and id are set first because sendNodeListAck reuses this sequence number and
    // both outgoing messages carry the id; sendNetworkScanRequest then increments it, e.g. 5 for
    // the ack and 6 for the scan.
    this.listener.setSequenceNumber(nodeListResponse.getSequenceNumber());
    this.listener.setIcdId(nodeListResponse.getIcdId(), "legacy");
    this.listener.sendNodeListAck(nodeListResponse.getPayload());
    this.listener.sendNetworkScanRequest();
  }
  
  public static abstract interface NodeListResponseOperationListener
  {
    public abstract void sendNetworkScanRequest ();
    
    public abstract void sendNodeListAck (byte[] payload);
    
    public abstract void setIcdId (IcdIdBytes icdId, String connectionType);
    
    public abstract void setSequenceNumber (short sequenceNumber);
  }
}
