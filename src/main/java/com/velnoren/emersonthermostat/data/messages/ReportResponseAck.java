/*
 * A CommandAck variant sent on the thermostat medium with packet type 0x98, keeping the parent's
 * two-byte ACK body unchanged.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

public class ReportResponseAck extends CommandAck {

    public static final byte REPORT_RESPONSE_ACK_TYPE = (byte) 0x98;

    public ReportResponseAck(IcdIdBytes icdId, short sequenceNumber) {
        super(icdId, sequenceNumber);
    }

    @Override
    public byte getPacketType() {
        return REPORT_RESPONSE_ACK_TYPE;
    }

    @Override
    public byte getMedium() {
        return TSTAT_MEDIUM;
    }
}
