/*
 * Base holder for the ICD ID and sequence number shared by every parsed inbound packet, both set
 * once in the constructor and exposed as public final fields and getters.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Packet responses are packets that can be parsed out of an {@link TstatMessage}
 */
public class AbstractPacketResponse {
    public final IcdIdBytes icdId;
    public final short sequenceNumber;

    public AbstractPacketResponse(IcdIdBytes icdId, short sequenceNumber) {
        this.icdId = icdId;
        this.sequenceNumber = sequenceNumber;
    }

    public IcdIdBytes getIcdId() {
        return icdId;
    }

    public short getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public String toString() {
        // Has no class name or braces, so subclasses can embed it inside their own toString.
        return "icdId=" + icdId +
                ", sequenceNumber=" + sequenceNumber;
    }
}
