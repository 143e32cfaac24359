package com.velnoren.emersonthermostat.provisioning;

import androidx.annotation.Nullable;

import com.common.IAnalyticsWrapper;
import com.velnoren.emersonthermostat.connection.SocketWrapper;
import com.velnoren.emersonthermostat.data.IcdIdBytes;
import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.data.MessageOperation;
import com.velnoren.emersonthermostat.data.messages.CommandAck;
import com.velnoren.emersonthermostat.data.messages.HVACConfigRequest;
import com.velnoren.emersonthermostat.data.messages.Network;
import com.velnoren.emersonthermostat.data.messages.NetworkConfigRequest;
import com.velnoren.emersonthermostat.data.messages.NetworkScanRequest;
import com.velnoren.emersonthermostat.data.messages.NetworkScanResponse;
import com.velnoren.emersonthermostat.data.messages.NodeListAck;
import com.velnoren.emersonthermostat.data.messages.ReportResponseAck;
import com.velnoren.emersonthermostat.data.messages.ReversingValveConfigRequest;
import com.velnoren.emersonthermostat.network.LegacyProvisioningSocketStream;
import com.velnoren.shared.wirepicker.WirePickerModel;
import com.velnoren.shared.wirepicker.configuration.HvacConfig;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;


public class SoftApConnectModel
  implements NodeListResponseOperation.NodeListResponseOperationListener, NetworkScanResponseOperation.NetworkScanResponseOperationListener, HvacConfigAckOperation.HvacConfigAckOperationListener, ReversingValveAckOperation.ReversingValveAckOperationListener, NetworkConfigAckOperation.NetworkConfigAckOperationListener
{
  public final IAnalyticsWrapper analyticsWrapper;
  public final MessageOperation.MessageOperationErrorListener callbackHandler;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public IcdIdBytes icdId;
  protected boolean isProvisioningInProgress;
  public final ArrayList<SoftApConnectModelListener> listeners = new ArrayList();
  protected OperationExecuter operationExecuter;
  public final HashMap<Network.NetworkKey, Network> networksByKey = new HashMap();
  public String password;
  public Network selectedNetwork;
  public final Observable socketObservable;
  public MessageHandler messageHandler;
  public final Scheduler scheduler;
  public SocketWrapper socketWrapper;
  public short sequenceNumber;
  public final WirePickerModel wirePickerModel;
  
  public SoftApConnectModel (WirePickerModel paramWirePickerModel, IAnalyticsWrapper paramIAnalyticsWrapper, LegacyProvisioningSocketStream paramLegacyProvisioningSocketStream, Scheduler paramScheduler)
  {
    this.wirePickerModel = paramWirePickerModel;
    this.analyticsWrapper = paramIAnalyticsWrapper;
    this.socketObservable = paramLegacyProvisioningSocketStream.getSocketObservable();
    this.scheduler = paramScheduler;
    // Every listener gets the same fixed message before the model disconnects.
    this.callbackHandler = () -> {
      for (SoftApConnectModelListener listener : new ArrayList<>(listeners)) {
        listener.provisioningError("Error during provisioning.");
      }
      disconnect();
    };
  }
  
  public void addListener (SoftApConnectModelListener paramSoftApConnectModelListener)
  {
    this.listeners.add(paramSoftApConnectModelListener);
  }
  
  public void clear ()
  {
    this.disposables.clear();
    this.listeners.clear();
    this.networksByKey.clear();
    this.icdId = null;
    this.selectedNetwork = null;
    this.password = null;
  }
  
  public void disconnect ()
  {
    Timber.d("SoftApConnectModel.disconnect", new Object[0]);
    if (this.socketWrapper != null) {
      this.socketWrapper.safeClose();
    }
    this.isProvisioningInProgress = false;
    this.networksByKey.clear();
    this.disposables.clear();
  }
  
  public IcdIdBytes getIcdId ()
  {
    return this.icdId;
  }
  
  public List<Network> getNetworks ()
  {
    List<Network> localObject = new ArrayList(this.networksByKey.values());
    Collections.sort(localObject);
    return localObject;
  }
  
  public OperationExecuter getOperationExecutor ()
  {
    if (this.operationExecuter == null) {
      this.operationExecuter = new OperationExecuter();
    }
    return this.operationExecuter;
  }
  
  @Nullable
  public String getPassword ()
  {
    return this.password;
  }
  
  public Network getSelectedNetwork ()
  {
    return this.selectedNetwork;
  }
  
  public short getSequenceNumber ()
  {
    return this.sequenceNumber;
  }
  
  public boolean isIcdIdAvailable ()
  {
    return this.icdId != null;
  }
  
  public boolean isValidPassword (String paramString)
  {
    return getSelectedNetwork().getSecurityType().getPasswordValidator().isValid(paramString);
  }
  
  @Override
  public void networkScanComplete (NetworkScanResponse paramNetworkScanResponse)
  {
    Timber.d("SoftApConnectModel.networkScanComplete: networkScanResponse:%s", new Object[] { paramNetworkScanResponse.getNetworks() });
    NetworkMergeUtil.merge(this.networksByKey, paramNetworkScanResponse.getNetworks());
    int size = this.listeners.size();
    int i = 0;
    while (i < size) {
      SoftApConnectModelListener localListener = this.listeners.get(i);
      i++;
      localListener.networkScanCompleteWithNetworks(getNetworks());
    }
  }
  
  @Override
  public void provisioningSuccessful ()
  {
    int size = this.listeners.size();
    int i = 0;
    while (i < size) {
      SoftApConnectModelListener localListener = this.listeners.get(i);
      i++;
      localListener.provisioningSuccess();
    }
  }
  
  public void removeListener (SoftApConnectModelListener paramSoftApConnectModelListener)
  {
    this.listeners.remove(paramSoftApConnectModelListener);
  }
  
  public void requestNodeList ()
  {
    Timber.d("SoftApConnectModel.readNodeList", new Object[0]);
    getOperationExecutor().executeAsyncTask(new NodeListResponseOperation(this, this.messageHandler, this.callbackHandler));
  }
  
  @Override
  public void sendCommandAck (short paramShort)
  {
    Timber.d("SoftApConnectModel.sendCommandAck: icdId:%s, sequenceNumber:%s", new Object[] { this.icdId, Short.valueOf(paramShort) });
    CommandAck localCommandAck = new CommandAck(this.icdId, paramShort);
    getOperationExecutor().executeAsyncTask(new CommandAckOperation(this.messageHandler, localCommandAck, this.callbackHandler));
  }
  
  public void sendHVACConfig (HvacConfig paramHvacConfig)
  {
    Timber.d("SoftApConnectModel.sendHVACConfigRequest: sequenceNumber:%s", new Object[] { Short.valueOf(getSequenceNumber()) });
    HVACConfigRequest localHVACConfigRequest = new HVACConfigRequest(this.icdId, ++this.sequenceNumber, paramHvacConfig);
    getOperationExecutor().executeAsyncTask(new HvacConfigAckOperation(this, this.messageHandler, localHVACConfigRequest, this.callbackHandler));
  }
  
  @Override
  public void sendNetworkConfig ()
  {
    Network localNetwork = getSelectedNetwork();
    Timber.d("SoftApConnectModel.sendNetworkConfigRequest: sequenceNumber:%s, selectedNetwork:%s", new Object[] { Short.valueOf(getSequenceNumber()), localNetwork });
    NetworkConfigRequest localNetworkConfigRequest = new NetworkConfigRequest(this.icdId, ++this.sequenceNumber, localNetwork.getSecurityType(), localNetwork.getSsid(), getPassword());
    getOperationExecutor().executeAsyncTask(new NetworkConfigAckOperation(this, this.messageHandler, localNetworkConfigRequest, this.callbackHandler));
  }
  
  @Override
  public void sendNetworkScanRequest ()
  {
    Timber.d("SoftApConnectModel.sendNetworkScanRequest: sequenceNumber:%s", new Object[] { Short.valueOf(getSequenceNumber()) });
    NetworkScanRequest localNetworkScanRequest = new NetworkScanRequest(this.icdId, ++this.sequenceNumber);
    getOperationExecutor().executeAsyncTask(new NetworkScanResponseOperation(this, this.messageHandler, localNetworkScanRequest, this.callbackHandler));
  }
  
  @Override
  public void sendNodeListAck (byte[] paramArrayOfByte)
  {
    Timber.d("SoftApConnectModel.sendNodeListAck: icdId:%s, sequenceNumber:%s, payload:%s", new Object[] { this.icdId, Short.valueOf(getSequenceNumber()), Arrays.toString(paramArrayOfByte) });
    NodeListAck localNodeListAck = new NodeListAck(this.icdId, getSequenceNumber(), paramArrayOfByte);
    getOperationExecutor().executeAsyncTask(new NodeListAckOperation(this.messageHandler, localNodeListAck, this.callbackHandler));
  }
  
  public void sendReportResponseAck (short paramShort)
  {
    Timber.d("SoftApConnectModel.sendReportResponseAck: icdId:%s, sequenceNumber:%s", new Object[] { this.icdId, Short.valueOf(paramShort) });
    ReportResponseAck localReportResponseAck = new ReportResponseAck(this.icdId, paramShort);
    getOperationExecutor().executeAsyncTask(new CommandAckOperation(this.messageHandler, localReportResponseAck, this.callbackHandler));
  }
  
  @Override
  public void sendReverseValveConfig ()
  {
    Timber.d("SoftApConnectModel.sendReverseValveConfig: sequenceNumber:%s", new Object[] { Short.valueOf(getSequenceNumber()) });
    ReversingValveConfigRequest localReversingValveConfigRequest = new ReversingValveConfigRequest(this.icdId, ++this.sequenceNumber, this.wirePickerModel);
    getOperationExecutor().executeAsyncTask(new ReversingValveAckOperation(this, this.messageHandler, localReversingValveConfigRequest, this.callbackHandler));
  }
  
  @Override
  public void setIcdId (IcdIdBytes paramIcdIdBytes, String paramString)
  {
    this.icdId = paramIcdIdBytes;
    this.analyticsWrapper.addEvent("ThermostatToBeRegistered", new HashMap()
    {
      {
        put("icdId", paramIcdIdBytes.toString());
        put("type", paramString);
      }
    });
  }
  
  public void setPassword (String paramString)
  {
    this.password = paramString;
  }
  
  public void setSelectedNetwork (Network paramNetwork)
  {
    this.selectedNetwork = paramNetwork;
  }
  
  @Override
  public void setSequenceNumber (short paramShort)
  {
    this.sequenceNumber = paramShort;
  }
  
  public void startScanningLegacyThermostat ()
  {
    if (this.isProvisioningInProgress)
    {
      sendNetworkScanRequest();
      return;
    }
    Timber.d("SoftApConnectModel.startProvisioning", new Object[0]);
    this.disposables.clear();
    this.disposables.addAll(new Disposable[] { this.socketObservable.subscribeOn(this.scheduler).observeOn(this.scheduler).doOnDispose(() -> Timber.d("SoftApConnectModel.socketObservable.dispose")).subscribe(new SocketConnectionObserver(this), error -> {
      Timber.e("SoftApConnectModel.socketObservable.streamError:%s", ((Throwable) error).getMessage());
      // The connection is closed before listeners are notified, so they never see it still open.
      disconnect();
      for (SoftApConnectModelListener listener : new ArrayList<>(listeners)) {
        listener.provisioningError("Socket stream failure.");
      }
    }) });
  }
  
  public static abstract interface SoftApConnectModelListener
  {
    public abstract void networkScanCompleteWithNetworks (List<Network> paramList);
    
    public abstract void provisioningError (String paramString);
    
    public abstract void provisioningSuccess ();
  }
}
