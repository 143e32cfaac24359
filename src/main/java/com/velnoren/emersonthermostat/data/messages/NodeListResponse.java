package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * The node list the thermostat sends when the socket opens; its body is echoed back in the
 * NodeListAck.
 */
public class NodeListResponse extends AbstractPacketResponse {
    private final byte[] payload;

    public NodeListResponse(IcdIdBytes icdId, short sequenceNumber, byte[] payload) {
        super(icdId, sequenceNumber);
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
