/*
 * Builds an outbound bridge-medium packet of type 0x3 whose two-byte body asks for a WiFi scan;
 * NetworkScanResponseParser reads the reply.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Creates byte array for Tstat WIFI scan request to a server-to-device {@link AbstractSentMessage}
 */
public class NetworkScanRequest extends AbstractSentMessage {

    public NetworkScanRequest(IcdIdBytes icdId, short sequenceNumber) {
        super(icdId, sequenceNumber);
    }

    @Override
    public byte getMedium() {
        return BRIDGE_MEDIUM;
    }

    @Override
    public byte getPacketType() {
        return 0x3;
    }

    @Override
    public byte[] getPacketBodyBytes() {
        // 0xb0 + 1 gives command byte 0xb1; the second byte is a zero count.
        byte command = (byte) (NetworkConfigRequest.COMMAND_CODE + 1);
        byte count = 0x0;

        return new byte[]{command, count};
    }
}
