/*
 * Sends the network configuration request, the last step of the provisioning chain, and on a
 * CommandAckResponse tells the listener that provisioning succeeded. It is its own success
 * callback, and the acknowledgement's contents are not read.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.AbstractPacketResponse;
import com.velnoren.emersonthermostat.data.messages.CommandAckResponse;
import com.velnoren.emersonthermostat.data.messages.NetworkConfigRequest;

public class NetworkConfigAckOperation
  extends MessageOperation
  implements MessageOperation.MessageOperationSuccessListener
{
  public final NetworkConfigAckOperationListener listener;
  
  public NetworkConfigAckOperation (NetworkConfigAckOperationListener listener, MessageHandler handler, NetworkConfigRequest request, MessageOperation.MessageOperationErrorListener errorListener)
  {
    super(handler, request, CommandAckResponse.class, errorListener);
    this.listener = listener;
    super.setCallback(this);
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse response)
  {
    // In SoftApConnectModel this fans provisioningSuccess out to every registered listener.
    this.listener.provisioningSuccessful();
  }
  
  public static abstract interface NetworkConfigAckOperationListener
  {
    public abstract void provisioningSuccessful ();
  }
}
