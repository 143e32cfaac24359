/*
 * Builds an outbound thermostat-medium packet of type 0x3 whose three-byte body carries a fixed
 * setting code and the reversing valve byte supplied by the WirePickerModel.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.ByteUtilities;
import com.velnoren.emersonthermostat.data.IcdIdBytes;
import com.velnoren.shared.wirepicker.WirePickerModel;

import java.nio.ByteBuffer;

/**
 * Creates packet for sending a reversing valve configuration to the Tstat.
 */
public class ReversingValveConfigRequest extends AbstractSentMessage {

    public static final byte UNAVAILABLE = 0x0;

    public final WirePickerModel wirePicker;

    public ReversingValveConfigRequest(IcdIdBytes icdId, short sequenceNumber,
                                       WirePickerModel wirePicker) {
        super(icdId, sequenceNumber);
        this.wirePicker = wirePicker;
    }

    @Override
    public byte getMedium() {
        return TSTAT_MEDIUM;
    }

    @Override
    public byte getPacketType() {
        return 0x3;
    }

    @Override
    public byte[] getPacketBodyBytes() {
        // Three bytes: the two-byte code 0x0059 written little-endian as 0x59 0x00, then the one
        // byte from the wire picker.
        ByteBuffer bodyBuffer = ByteUtilities.getLittleEndianByteBuffer(3);
        bodyBuffer.putShort((short) 0x0059);
        // wirePicker must be set when the body is built; the constructor stores whatever it is
        // given.
        bodyBuffer.put(wirePicker.getReverseValveByte());
        return bodyBuffer.array();
    }

}
