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
  
  public HvacConfigAckOperation (HvacConfigAckOperationListener paramHvacConfigAckOperationListener, MessageHandler paramMessageHandler, HVACConfigRequest paramHVACConfigRequest, MessageOperation.MessageOperationErrorListener paramMessageOperationErrorListener)
  {
    super(paramMessageHandler, paramHVACConfigRequest, CommandAckResponse.class, paramMessageOperationErrorListener);
    this.listener = paramHvacConfigAckOperationListener;
    super.setCallback(this);
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse paramAbstractPacketResponse)
  {
    this.listener.sendReverseValveConfig();
  }
  
  public static abstract interface HvacConfigAckOperationListener
  {
    public abstract void sendReverseValveConfig ();
  }
}
