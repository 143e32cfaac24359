/*
 * Drives legacy thermostat provisioning as a chain of message operations, queued on one
 * OperationExecuter and answered through the listener callbacks this class implements.
 * requestNodeList starts it: the node-list reply sets the sequence number and device id, which
 * leads to a node-list ack and a network scan, whose results are merged into networksByKey and
 * pushed to listeners. After a network and password are chosen, sendHVACConfig starts the HVAC,
 * reversing-valve and network requests, each sent when the previous one is acknowledged, ending in
 * provisioningSuccess. Any operation error notifies listeners and disconnects.
 */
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
  /**
   * One error listener shared by every operation this model starts, so a failure anywhere in the
   * chain ends the whole session.
   */
  public final MessageOperation.MessageOperationErrorListener callbackHandler;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public IcdIdBytes icdId;
  /**
   * When set, startScanningLegacyThermostat only sends another scan request instead of
   * resubscribing to the socket; disconnect resets it.
   */
  protected boolean isProvisioningInProgress;
  public final ArrayList<SoftApConnectModelListener> listeners = new ArrayList();
  protected OperationExecuter operationExecuter;
  /**
   * Accumulates networks across scans until disconnect or clear; getNetworks returns a sorted
   * copy.
   */
  public final HashMap<Network.NetworkKey, Network> networksByKey = new HashMap();
  public String password;
  public Network selectedNetwork;
  public final Observable socketObservable;
  public MessageHandler messageHandler;
  public final Scheduler scheduler;
  public SocketWrapper socketWrapper;
  /**
   * Counter for outgoing requests, seeded from the node-list reply and pre-incremented per
   * request; being a short, it wraps from 32767 to -32768.
   */
  public short sequenceNumber;
  public final WirePickerModel wirePickerModel;
  
  public SoftApConnectModel (WirePickerModel wirePickerModel, IAnalyticsWrapper analyticsWrapper, LegacyProvisioningSocketStream legacyProvisioningSocketStream, Scheduler scheduler)
  {
    this.wirePickerModel = wirePickerModel;
    this.analyticsWrapper = analyticsWrapper;
    this.socketObservable = legacyProvisioningSocketStream.getSocketObservable();
    this.scheduler = scheduler;
    // Every listener gets the same fixed message before the model disconnects.
    this.callbackHandler = () -> {
      // Iterates a copy so listeners may remove themselves while being notified.
      for (SoftApConnectModelListener listener : new ArrayList<>(listeners)) {
        listener.provisioningError("Error during provisioning.");
      }
      disconnect();
    };
  }
  
  public void addListener (SoftApConnectModelListener listener)
  {
    this.listeners.add(listener);
  }
  
  public void clear ()
  {
    // Unlike disconnect, this drops listeners and the chosen network and password, but neither
    // closes the socket nor resets the in-progress flag; clearing disposables still disposes the
    // socket subscription.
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
    // The close is skipped while no socket wrapper has been set.
    if (this.socketWrapper != null) {
      this.socketWrapper.safeClose();
    }
    // Listeners, icdId, the selected network and the password are kept here; only clear drops
    // them.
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
    List<Network> networks = new ArrayList(this.networksByKey.values());
    // A fresh list per call, so callers may sort or change it without touching networksByKey.
    Collections.sort(networks);
    return networks;
  }
  
  public OperationExecuter getOperationExecutor ()
  {
    // Created lazily and then reused, so every operation shares its single worker thread and runs
    // in order.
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
  
  public boolean isValidPassword (String password)
  {
    // Precondition: a network must be selected first, since its security type supplies the
    // password validator.
    return getSelectedNetwork().getSecurityType().getPasswordValidator().isValid(password);
  }
  
  @Override
  public void networkScanComplete (NetworkScanResponse networkScanResponse)
  {
    Timber.d("SoftApConnectModel.networkScanComplete: networkScanResponse:%s", new Object[] { networkScanResponse.getNetworks() });
    // Merging rather than replacing keeps networks seen in earlier scans, with the stronger signal
    // of each.
    NetworkMergeUtil.merge(this.networksByKey, networkScanResponse.getNetworks());
    int size = this.listeners.size();
    int i = 0;
    while (i < size) {
      SoftApConnectModelListener listener = this.listeners.get(i);
      i++;
      // getNetworks is called per listener, so each one gets its own sorted list.
      listener.networkScanCompleteWithNetworks(getNetworks());
    }
  }
  
  @Override
  public void provisioningSuccessful ()
  {
    int size = this.listeners.size();
    int i = 0;
    while (i < size) {
      SoftApConnectModelListener listener = this.listeners.get(i);
      i++;
      listener.provisioningSuccess();
    }
  }
  
  public void removeListener (SoftApConnectModelListener listener)
  {
    this.listeners.remove(listener);
  }
  
  public void requestNodeList ()
  {
    Timber.d("SoftApConnectModel.readNodeList", new Object[0]);
    // messageHandler must be set by now, since it is passed to the operation as it stands.
    getOperationExecutor().executeAsyncTask(new NodeListResponseOperation(this, this.messageHandler, this.callbackHandler));
  }
  
  @Override
  public void sendCommandAck (short sequenceNumber)
  {
    Timber.d("SoftApConnectModel.sendCommandAck: icdId:%s, sequenceNumber:%s", new Object[] { this.icdId, Short.valueOf(sequenceNumber) });
    // Uses the given sequence number, taken from the response being acknowledged, and leaves the
    // model's counter unchanged.
    CommandAck commandAck = new CommandAck(this.icdId, sequenceNumber);
    getOperationExecutor().executeAsyncTask(new CommandAckOperation(this.messageHandler, commandAck, this.callbackHandler));
  }
  
  public void sendHVACConfig (HvacConfig hvacConfig)
  {
    Timber.d("SoftApConnectModel.sendHVACConfigRequest: sequenceNumber:%s", new Object[] { Short.valueOf(getSequenceNumber()) });
    // Pre-increment: with a counter of 6 after a single scan, this request uses 7, the
    // reversing-valve request 8 and the network request 9.
    HVACConfigRequest request = new HVACConfigRequest(this.icdId, ++this.sequenceNumber, hvacConfig);
    getOperationExecutor().executeAsyncTask(new HvacConfigAckOperation(this, this.messageHandler, request, this.callbackHandler));
  }
  
  @Override
  public void sendNetworkConfig ()
  {
    Network network = getSelectedNetwork();
    Timber.d("SoftApConnectModel.sendNetworkConfigRequest: sequenceNumber:%s, selectedNetwork:%s", new Object[] { Short.valueOf(getSequenceNumber()), network });
    // The password may be null here, but the selected network must be set or getSecurityType
    // throws.
    NetworkConfigRequest request = new NetworkConfigRequest(this.icdId, ++this.sequenceNumber, network.getSecurityType(), network.getSsid(), getPassword());
    getOperationExecutor().executeAsyncTask(new NetworkConfigAckOperation(this, this.messageHandler, request, this.callbackHandler));
  }
  
  @Override
  public void sendNetworkScanRequest ()
  {
    Timber.d("SoftApConnectModel.sendNetworkScanRequest: sequenceNumber:%s", new Object[] { Short.valueOf(getSequenceNumber()) });
    // Also runs on each rescan from startScanningLegacyThermostat, so every scan consumes one
    // sequence number.
    NetworkScanRequest request = new NetworkScanRequest(this.icdId, ++this.sequenceNumber);
    getOperationExecutor().executeAsyncTask(new NetworkScanResponseOperation(this, this.messageHandler, request, this.callbackHandler));
  }
  
  @Override
  public void sendNodeListAck (byte[] payload)
  {
    Timber.d("SoftApConnectModel.sendNodeListAck: icdId:%s, sequenceNumber:%s, payload:%s", new Object[] { this.icdId, Short.valueOf(getSequenceNumber()), Arrays.toString(payload) });
    // Reuses the node-list reply's sequence number without incrementing, so the following scan
    // request gets the next one.
    NodeListAck nodeListAck = new NodeListAck(this.icdId, getSequenceNumber(), payload);
    getOperationExecutor().executeAsyncTask(new NodeListAckOperation(this.messageHandler, nodeListAck, this.callbackHandler));
  }
  
  public void sendReportResponseAck (short sequenceNumber)
  {
    Timber.d("SoftApConnectModel.sendReportResponseAck: icdId:%s, sequenceNumber:%s", new Object[] { this.icdId, Short.valueOf(sequenceNumber) });
    ReportResponseAck reportResponseAck = new ReportResponseAck(this.icdId, sequenceNumber);
    // Sent through CommandAckOperation like a command ack, with no follow-up step.
    getOperationExecutor().executeAsyncTask(new CommandAckOperation(this.messageHandler, reportResponseAck, this.callbackHandler));
  }
  
  @Override
  public void sendReverseValveConfig ()
  {
    Timber.d("SoftApConnectModel.sendReverseValveConfig: sequenceNumber:%s", new Object[] { Short.valueOf(getSequenceNumber()) });
    // The request is built from the shared wirePickerModel as it stands when this step runs.
    ReversingValveConfigRequest request = new ReversingValveConfigRequest(this.icdId, ++this.sequenceNumber, this.wirePickerModel);
    getOperationExecutor().executeAsyncTask(new ReversingValveAckOperation(this, this.messageHandler, request, this.callbackHandler));
  }
  
  @Override
  public void setIcdId (IcdIdBytes icdId, String connectionType)
  {
    this.icdId = icdId;
    // Double-brace initialization makes an anonymous HashMap subclass; icdId must be non-null or
    // toString throws before the event is added.
    this.analyticsWrapper.addEvent("ThermostatToBeRegistered", new HashMap()
    {
      {
        put("icdId", icdId.toString());
        put("type", connectionType);
      }
    });
  }
  
  public void setPassword (String password)
  {
    this.password = password;
  }
  
  public void setSelectedNetwork (Network selectedNetwork)
  {
    this.selectedNetwork = selectedNetwork;
  }
  
  @Override
  public void setSequenceNumber (short sequenceNumber)
  {
    this.sequenceNumber = sequenceNumber;
  }
  
  public void startScanningLegacyThermostat ()
  {
    if (this.isProvisioningInProgress)
    {
      sendNetworkScanRequest();
      return;
    }
    Timber.d("SoftApConnectModel.startProvisioning", new Object[0]);
    // Disposing any earlier subscription first keeps a restart from holding two socket streams.
    this.disposables.clear();
    // Both subscription and delivery use the given scheduler, and SocketConnectionObserver
    // receives this model.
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
    public abstract void networkScanCompleteWithNetworks (List<Network> networks);
    
    public abstract void provisioningError (String errorString);
    
    public abstract void provisioningSuccess ();
  }
}
