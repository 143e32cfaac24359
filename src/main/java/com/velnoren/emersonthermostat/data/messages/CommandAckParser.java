/*
 * Turns inbound packets of type 0x83 into CommandAckResponse objects, taking the first body byte
 * as the ack type and the second as additional info.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Parses ACK messages received over {@link AbstractSentMessage#BRIDGE_MEDIUM} into {@link CommandAckResponse}.
 */
public class CommandAckParser implements IPacketParser {

    public final static int COMMAND_ACK_MESSAGE_TYPE = 0x83;

    @Override
    public boolean canParseMessage(int messageType, byte[] body) {
        // The length check lets parse read body[0] and body[1]; TstatMessage calls parse only
        // after this returns true.
        return messageType == COMMAND_ACK_MESSAGE_TYPE && body != null && body.length >= 2;
    }

    @Override
    public AbstractPacketResponse parse(IcdIdBytes icdId, short sequenceNumber,
                                        byte[] body) {
        final byte ackType = body[0];
        final byte additionalInfo = body[1];

        return new CommandAckResponse(icdId, sequenceNumber, ackType, additionalInfo);
    }
}
