/*
 * Matches inbound packets of type 0x14 and hands their whole body, uninterpreted, to a
 * NodeListResponse.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Parses packet for sending node list as response from Tstat.
 */
public class NodeListParser implements IPacketParser {

    public final static int NODE_LIST_MESSAGE_TYPE = 0x14;

    @Override
    public boolean canParseMessage(final int messageType, final byte[] body) {
        // Matches on type alone, accepting any body length, including empty.
        return messageType == NODE_LIST_MESSAGE_TYPE;
    }

    @Override
    public AbstractPacketResponse parse(final IcdIdBytes icdId, final short sequenceNumber,
                                        final byte[] body) {
        return new NodeListResponse(icdId, sequenceNumber, body);
    }
}
