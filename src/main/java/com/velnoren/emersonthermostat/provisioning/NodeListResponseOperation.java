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
  
  public NodeListResponseOperation (NodeListResponseOperationListener paramNodeListResponseOperationListener, MessageHandler paramMessageHandler, MessageOperation.MessageOperationErrorListener paramMessageOperationErrorListener)
  {
    super(paramMessageHandler, null, NodeListResponse.class, paramMessageOperationErrorListener);
    this.listener = paramNodeListResponseOperationListener;
    super.setCallback(this);
  }
  
  @Override
  public void onMessageOperationSuccess (AbstractPacketResponse paramAbstractPacketResponse)
  {
    NodeListResponse localNodeListResponse = (NodeListResponse)paramAbstractPacketResponse;
    this.listener.setSequenceNumber(localNodeListResponse.getSequenceNumber());
    this.listener.setIcdId(localNodeListResponse.getIcdId(), "legacy");
    this.listener.sendNodeListAck(localNodeListResponse.getPayload());
    this.listener.sendNetworkScanRequest();
  }
  
  public static abstract interface NodeListResponseOperationListener
  {
    public abstract void sendNetworkScanRequest ();
    
    public abstract void sendNodeListAck (byte[] paramArrayOfByte);
    
    public abstract void setIcdId (IcdIdBytes paramIcdIdBytes, String paramString);
    
    public abstract void setSequenceNumber (short paramShort);
  }
}
