/*
 * Sends the reversing-valve configuration request and, when a CommandAckResponse comes back, asks
 * the listener to send the network configuration, the step after it in the provisioning chain. It
 * sets itself as its own success callback and ignores the response body.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.AbstractPacketResponse;
import com.velnoren.emersonthermostat.data.messages.CommandAckResponse;
import com.velnoren.emersonthermostat.data.messages.ReversingValveConfigRequest;

public class ReversingValveAckOperation
  extends MessageOperation
  implements MessageOperation.MessageOperationSuccessListener
{
  public final ReversingValveAckOperationListener listener;
  
  public ReversingValveAckOperation (ReversingValveAckOperationListener listener, MessageHandler handler, ReversingValveConfigRequest request, MessageOperation.MessageOperationErrorListener errorListener)
  {
    super(handler, request, CommandAckResponse.class, errorListener);
    this.listener = listener;
    super.setCallback(this);
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse response)
  {
    // In SoftApConnectModel this builds the network request from the selected network and stored
    // password, so both must be set by then.
    this.listener.sendNetworkConfig();
  }
  
  public static abstract interface ReversingValveAckOperationListener
  {
    public abstract void sendNetworkConfig ();
  }
}
