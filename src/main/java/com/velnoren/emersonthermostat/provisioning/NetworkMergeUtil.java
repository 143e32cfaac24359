/*
 * Converts raw Wi-Fi scan results into Network objects and combines networks across scans: merge
 * folds a scan into a map keyed by network key, and uniqueNetworks drops equal duplicates from a
 * list.
 */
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
  public static List<Network> convertToListOfNetworks (List<WiFiNetworkResultEntity> scanResults)
  {
    ArrayList networks = new ArrayList();
    Iterator iterator = scanResults.iterator();
    while (iterator.hasNext()) {
      networks.add(convertToNetwork((WiFiNetworkResultEntity)iterator.next()));
    }
    // Sorting uses Network's own natural ordering; an empty input yields an empty list.
    Collections.sort(networks);
    return networks;
  }
  
  public static Network convertToNetwork (WiFiNetworkResultEntity scanResult)
  {
    return new Network(getNetworkSecurityFromInt(scanResult.security), scanResult.getActualPower(), scanResult.ssid);
  }
  
  public static NetworkSecurity getNetworkSecurityFromInt (int security)
  {
    // Codes 0 to 5 map to a security type, e.g. 4 gives WPA2_PSK_AES; any other value, such as 9
    // or -1, falls back to OPEN just like 0.
    switch (security)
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
  public static void merge (Map<Network.NetworkKey, Network> networksByKey, List<Network> networks)
  {
    Iterator iterator = networks.iterator();
    while (iterator.hasNext())
    {
      Network network = (Network)iterator.next();
      if (networksByKey.containsKey(network.getKey()))
      {
        Network.NetworkKey key = network.getKey();
        Network knownNetwork = networksByKey.get(network.getKey());
        // A new Network replaces the stored one, keeping its security and SSID; with stored -70
        // and incoming -55, Math.max keeps -55. Repeats of a key within the same list merge the
        // same way.
        networksByKey.put(key, new Network(knownNetwork.getSecurityType(), Math.max(knownNetwork.getRssi(), network.getRssi()), knownNetwork.getSsid()));
      }
      else
      {
        networksByKey.put(network.getKey(), network);
      }
    }
  }
  
  public static List<Network> uniqueNetworks (List<Network> networks)
  {
    ArrayList result = new ArrayList();
    Iterator iterator = networks.iterator();
    while (iterator.hasNext())
    {
      Network network = (Network)iterator.next();
      // contains goes by Network.equals, so the first of equal entries is kept and list order is
      // preserved.
      if (!result.contains(network)) {
        result.add(network);
      }
    }
    return result;
  }
}
