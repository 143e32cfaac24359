package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.IcdIdBytes;

/**
 * Allows the TStat message to either parse the list of parsers passed in the constructor
 * or try to parse itself into an {@link AbstractPacketResponse}
 */
public interface IPacketParser {
    /**
     * TstatMessage passes the body with the type byte already removed. parse is called only when
     * this returns true.
     */
    boolean canParseMessage(int messageType, byte[] body);

    AbstractPacketResponse parse(IcdIdBytes icdId, short sequenceNumber,
                                 byte[] data);
}
