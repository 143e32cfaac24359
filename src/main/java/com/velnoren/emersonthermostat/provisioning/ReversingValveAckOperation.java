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
  
  public ReversingValveAckOperation (ReversingValveAckOperationListener paramReversingValveAckOperationListener, MessageHandler paramMessageHandler, ReversingValveConfigRequest paramReversingValveConfigRequest, MessageOperation.MessageOperationErrorListener paramMessageOperationErrorListener)
  {
    super(paramMessageHandler, paramReversingValveConfigRequest, CommandAckResponse.class, paramMessageOperationErrorListener);
    this.listener = paramReversingValveAckOperationListener;
    super.setCallback(this);
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse paramAbstractPacketResponse)
  {
    this.listener.sendNetworkConfig();
  }
  
  public static abstract interface ReversingValveAckOperationListener
  {
    public abstract void sendNetworkConfig ();
  }
}
