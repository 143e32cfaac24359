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
  
  public NetworkScanResponseOperation (NetworkScanResponseOperationListener paramNetworkScanResponseOperationListener, MessageHandler paramMessageHandler, NetworkScanRequest paramNetworkScanRequest, MessageOperation.MessageOperationErrorListener paramMessageOperationErrorListener)
  {
    super(paramMessageHandler, paramNetworkScanRequest, NetworkScanResponse.class, paramMessageOperationErrorListener);
    this.listener = paramNetworkScanResponseOperationListener;
    super.setCallback(this);
  }
  
  @Override
  public boolean isBlocking ()
  {
    return true;
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse paramAbstractPacketResponse)
  {
    NetworkScanResponse localNetworkScanResponse = (NetworkScanResponse)paramAbstractPacketResponse;
    this.listener.sendCommandAck(localNetworkScanResponse.getSequenceNumber());
    this.listener.networkScanComplete(localNetworkScanResponse);
  }
  
  public static abstract interface NetworkScanResponseOperationListener
  {
    public abstract void networkScanComplete (NetworkScanResponse paramNetworkScanResponse);
    
    public abstract void sendCommandAck (short paramShort);
  }
}
