/*
 * Builds an outbound acknowledgement packet on the bridge medium whose two-byte body is the ACK
 * marker followed by a code byte.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Creates packet for sending ACK messages over {@link #BRIDGE_MEDIUM}
 */
public class CommandAck extends AbstractSentMessage {

    public CommandAck(IcdIdBytes icdId, short sequenceNumber) {
        super(icdId, sequenceNumber);
    }

    @Override
    public byte getMedium() {
        return BRIDGE_MEDIUM;
    }

    @Override
    public byte getPacketType() {
        // The int 0x83 narrows to a byte with the same bit pattern, the type CommandAckParser
        // matches.
        return (byte) CommandAckParser.COMMAND_ACK_MESSAGE_TYPE;
    }

    @Override
    public byte[] getPacketBodyBytes() {
        byte ackVersionIdentifier = CommandAckResponse.ACK;
        byte ackCode = 0x6;

        return new byte[]{ackVersionIdentifier, ackCode};
    }
}
