/*
 * Reads a WiFi scan reply, a type 0x03 packet whose body starts with 0xb3, into a
 * NetworkScanResponse. After the command byte and an SSID count byte, each network entry is three
 * header bytes followed by a zero-terminated SSID. parse walks the entries with a running index
 * and stops early when the body runs out, keeping the networks read so far.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.ByteUtilities;
import com.velnoren.emersonthermostat.data.IcdIdBytes;
import com.velnoren.emersonthermostat.data.NetworkSecurity;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses network scan responses received from the Tstat {@link AbstractSentMessage#BRIDGE_MEDIUM}
 */
public class NetworkScanResponseParser implements IPacketParser {

    protected final static byte NETWORK_SCAN_MESSAGE_TYPE = 0x0003;
    protected final static byte NETWORK_SCAN_COMMAND_CODE = (byte) 0xb3;
    protected final static int INDEX_OF_SSID_COUNT = 2;
    protected final static int INDEX_OF_FIRST_NETWORK = 3;

    @Override
    public boolean canParseMessage(final int messageType, final byte[] body) {
        // Type 0x03 is shared with outbound config and scan requests, so the first body byte must
        // also match; body.length > 0 guards that read, since TstatMessage passes an empty array
        // for a packet holding only its type byte.
        return messageType == NETWORK_SCAN_MESSAGE_TYPE && body.length > 0
                && body[0] == NETWORK_SCAN_COMMAND_CODE;
    }

    @Override
    public AbstractPacketResponse parse(final IcdIdBytes icdId, final short sequenceNumber,
                                        final byte[] body) {
        final List<Network> networks = new ArrayList<>();

        ByteBuffer buffer = ByteBuffer.wrap(body);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // A body too short to hold the count byte yields zero networks; the byte is read signed.
        int ssidCount = body.length > INDEX_OF_SSID_COUNT ? body[INDEX_OF_SSID_COUNT] : 0; // gets SSID Count from the body
        int nextIndex = INDEX_OF_FIRST_NETWORK; // Sets First Network of network payload from the body
        for (int i = 0; i < ssidCount; i++) { // Loops through each scanned SSID
            // Each entry needs its three header bytes: the first is not read here, the second is
            // signal strength, the third is security.
            if (nextIndex + 3 > body.length) {
                break;
            }
            // Read unsigned, so 0xC8 becomes 200 rather than -56.
            int signalStrength = ByteUtilities.getIntFromUnsignedByte(buffer.get(nextIndex + 1));
            NetworkSecurity security = NetworkSecurity.getNetworkSecurity(buffer.get(nextIndex + 2));
            nextIndex += 3;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte uValue;

            boolean terminated = false;

            // SSID is null terminated; the terminator is not part of the name
            while (nextIndex < body.length) {
                uValue = buffer.get(nextIndex);
                nextIndex++;
                if (uValue == 0x0) {
                    terminated = true;
                    break;
                }
                outputStream.write(uValue);
            }

            // An SSID without a zero byte before the body ends is dropped and parsing stops, since
            // no later entry can start.
            if (!terminated) {
                break;
            }

            // UTF-8 is a charset every Java platform supports, so the catch only prints the trace
            // and skips that entry.
            try {
                networks.add(new Network(security, signalStrength,
                        outputStream.toString("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return new NetworkScanResponse(icdId, sequenceNumber, networks); // Creates Response for WIFI Scan
    }
}
