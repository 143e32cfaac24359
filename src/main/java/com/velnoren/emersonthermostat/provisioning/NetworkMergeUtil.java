package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.api.WiFiNetworkResultEntity;
import com.velnoren.emersonthermostat.data.NetworkSecurity;
import com.velnoren.emersonthermostat.data.messages.Network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetworkMergeUtil
{
  public static List<Network> convertToListOfNetworks (List<WiFiNetworkResultEntity> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext()) {
      localArrayList.add(convertToNetwork((WiFiNetworkResultEntity)localIterator.next()));
    }
    Collections.sort(localArrayList);
    return localArrayList;
  }
  
  public static Network convertToNetwork (WiFiNetworkResultEntity paramWiFiNetworkResultEntity)
  {
    return new Network(getNetworkSecurityFromInt(paramWiFiNetworkResultEntity.security), paramWiFiNetworkResultEntity.getActualPower(), paramWiFiNetworkResultEntity.ssid);
  }
  
  public static NetworkSecurity getNetworkSecurityFromInt (int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return NetworkSecurity.OPEN;
    case 0: 
      return NetworkSecurity.OPEN;
    case 1: 
      return NetworkSecurity.WEP;
    case 2: 
      return NetworkSecurity.WPA_PSK_TKIP;
    case 3: 
      return NetworkSecurity.WPA2_PSK_TKIP;
    case 4: 
      return NetworkSecurity.WPA2_PSK_AES;
    case 5: 
      return NetworkSecurity.WPA_PSK_AES;
    }
  }
  
  // Networks already in the map keep their entry but take the stronger of the two signals
  public static void merge (Map<Network.NetworkKey, Network> paramMap, List<Network> paramList)
  {
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Network localNetwork1 = (Network)localIterator.next();
      if (paramMap.containsKey(localNetwork1.getKey()))
      {
        Network.NetworkKey localNetworkKey = localNetwork1.getKey();
        Network localNetwork2 = paramMap.get(localNetwork1.getKey());
        paramMap.put(localNetworkKey, new Network(localNetwork2.getSecurityType(), Math.max(localNetwork2.getRssi(), localNetwork1.getRssi()), localNetwork2.getSsid()));
      }
      else
      {
        paramMap.put(localNetwork1.getKey(), localNetwork1);
      }
    }
  }
  
  public static List<Network> uniqueNetworks (List<Network> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Network localNetwork = (Network)localIterator.next();
      if (!localArrayList.contains(localNetwork)) {
        localArrayList.add(localNetwork);
      }
    }
    return localArrayList;
  }
}
