/*
 * Carries the networks NetworkScanResponseParser read from a scan reply, plus the base ICD ID and
 * sequence number, and can project them down to SSID names.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NetworkScanResponse extends AbstractPacketResponse {
    public final List<Network> networks;

    public NetworkScanResponse(IcdIdBytes icdId, short sequenceNumber,
                               List<Network> networks) {
        super(icdId, sequenceNumber);
        // Stored as given; the parser passes a list it built, empty when no network was read.
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return this.networks;
    }

    /**
     * Returns a new list of SSIDs in scan order, so changing it leaves networks untouched.
     */
    public List<String> getSsids() {
        List<String> result = new ArrayList<>();
        for (Network network: getNetworks()) {
            result.add(network.getSsid());
        }
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "NetworkScanResponse{" +
                super.toString() +
                " networks=" +
                networks +
                '}';
    }
}
