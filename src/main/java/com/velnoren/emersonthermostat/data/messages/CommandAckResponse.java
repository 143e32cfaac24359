/*
 * Holds the raw ack type and additional-info bytes read from an inbound ack packet, on top of the
 * ICD ID and sequence number kept by the base class.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Container for data received from ACK messages on {@link AbstractSentMessage#BRIDGE_MEDIUM}
 */
public class CommandAckResponse extends AbstractPacketResponse {

    public static final byte NACK = (byte) 0xA5;
    /**
     * Also written as the first body byte of outgoing CommandAck packets.
     */
    public static final byte ACK = (byte) 0xAC;
    public final byte ackType;
    public final byte additionalInfo;

    public CommandAckResponse(IcdIdBytes icdId, short sequenceNumber, byte ackType,
                              byte additionalInfo) {
        super(icdId, sequenceNumber);
        this.ackType = ackType;
        this.additionalInfo = additionalInfo;
    }

    public byte getAdditionalInformationByte() {
        return this.additionalInfo;
    }

    /**
     * Only the exact 0xAC byte counts as an ACK; NACK and every other value give false.
     */
    public boolean isAck() {
        return ackType == ACK;
    }

    @Override
    public String toString() {
        // Embeds the base fields and the derived isAck flag beside the raw bytes.
        return "CommandAckResponse{" +
                super.toString() +
                ", isAck=" +
                isAck() +
                ", ackType=" +
                ackType +
                ", additionalInfo=" +
                additionalInfo +
                '}';
    }
}
