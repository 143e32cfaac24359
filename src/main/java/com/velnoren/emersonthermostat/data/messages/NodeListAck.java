/*
 * Wraps a caller-supplied byte array unchanged as the body of an outbound bridge-medium packet of
 * type 0x94, leaving framing, lengths and CRC to the base class.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Creates packet for sending node list as response to Tstat.
 */
public class NodeListAck extends AbstractSentMessage {
    public final byte[] body;

    public NodeListAck(IcdIdBytes icdId, short sequenceNumber,
                       byte[] body) {
        super(icdId, sequenceNumber);
        this.body = body;
    }

    @Override
    public byte getMedium() {
        return BRIDGE_MEDIUM;
    }

    @Override
    public byte getPacketType() {
        return (byte) 0x94;
    }

    @Override
    public byte[] getPacketBodyBytes() {
        // Returned as is, so its length sets the packet length; it must not be null because
        // getBytes reads that length.
        return body;
    }

}
