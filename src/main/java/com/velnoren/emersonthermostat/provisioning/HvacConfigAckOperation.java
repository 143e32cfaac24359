/*
 * Sends an HVAC configuration request and, once a CommandAckResponse arrives, moves provisioning
 * to its next step by asking the listener to send the reversing-valve configuration. The operation
 * is its own success callback, and errors go to the shared error listener instead.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.AbstractPacketResponse;
import com.velnoren.emersonthermostat.data.messages.CommandAckResponse;
import com.velnoren.emersonthermostat.data.messages.HVACConfigRequest;

public class HvacConfigAckOperation
  extends MessageOperation
  implements MessageOperation.MessageOperationSuccessListener
{
  public final HvacConfigAckOperationListener listener;
  
  public HvacConfigAckOperation (HvacConfigAckOperationListener listener, MessageHandler handler, HVACConfigRequest request, MessageOperation.MessageOperationErrorListener errorListener)
  {
    super(handler, request, CommandAckResponse.class, errorListener);
    this.listener = listener;
    // Registering itself here is what routes a successful acknowledgement into
    // onMessageOperationSuccess; the response body is never read.
    super.setCallback(this);
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse response)
  {
    this.listener.sendReverseValveConfig();
  }
  
  public static abstract interface HvacConfigAckOperationListener
  {
    public abstract void sendReverseValveConfig ();
  }
}
