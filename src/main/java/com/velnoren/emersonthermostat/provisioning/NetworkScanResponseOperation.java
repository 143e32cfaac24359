/*
 * Sends a network scan request and waits for a NetworkScanResponse; on success it first
 * acknowledges that response, then hands the scan to the listener. It is the only operation in
 * these files that overrides isBlocking, answering true.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.AbstractPacketResponse;
import com.velnoren.emersonthermostat.data.messages.NetworkScanRequest;
import com.velnoren.emersonthermostat.data.messages.NetworkScanResponse;

public class NetworkScanResponseOperation
  extends MessageOperation
  implements MessageOperation.MessageOperationSuccessListener
{
  public final NetworkScanResponseOperationListener listener;
  
  public NetworkScanResponseOperation (NetworkScanResponseOperationListener listener, MessageHandler handler, NetworkScanRequest request, MessageOperation.MessageOperationErrorListener errorListener)
  {
    super(handler, request, NetworkScanResponse.class, errorListener);
    this.listener = listener;
    super.setCallback(this);
  }
  
  @Override
  public boolean isBlocking ()
  {
    return true;
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse response)
  {
    // The cast relies on the operation having been built with NetworkScanResponse as its expected
    // response class.
    NetworkScanResponse networkScanResponse = (NetworkScanResponse)response;
    // The ack carries the response's own sequence number rather than the model's counter, so
    // acknowledging does not advance that counter.
    this.listener.sendCommandAck(networkScanResponse.getSequenceNumber());
    this.listener.networkScanComplete(networkScanResponse);
  }
  
  public static abstract interface NetworkScanResponseOperationListener
  {
    public abstract void networkScanComplete (NetworkScanResponse networkScanResponse);
    
    public abstract void sendCommandAck (short sequenceNumber);
  }
}
