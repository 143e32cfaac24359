/*
 * Builds an outbound bridge-medium packet of type 0x03 carrying WiFi credentials. The constructor
 * encodes SSID and password as UTF-8 bytes, getPacketBodyBytes lays them out after the command
 * code, a channel byte and the security value, and the base class wraps that body into packet,
 * block and message.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.ByteUtilities;
import com.velnoren.emersonthermostat.data.IcdIdBytes;
import com.velnoren.emersonthermostat.data.NetworkSecurity;
import com.velnoren.emersonthermostat.utils.Strings;

import java.nio.ByteBuffer;

/**
 * Creates byte array for sending WiFi network configuration request to a server-to-device {@link AbstractSentMessage}
 */
public class NetworkConfigRequest extends AbstractSentMessage {
    public static final short COMMAND_CODE = 0xb0;
    public final NetworkSecurity security;
    public final byte[] ssid;
    public final byte[] password;

    public NetworkConfigRequest(IcdIdBytes icdId, short sequenceNumber,
                                NetworkSecurity security, String ssid,
                                String password) {

        super(icdId, sequenceNumber);
        this.security = security;
        // A null SSID or password becomes an empty array, so the length sum below never meets
        // null.
        this.ssid = ssid == null ? new byte[]{}
                : Strings.toBytes(ssid, "UTF-8");
        this.password = password == null ? new byte[]{}
                : Strings.toBytes(password, "UTF-8");
    }

    @Override
    public byte getMedium() {
        return BRIDGE_MEDIUM;
    }

    @Override
    public byte getPacketType() {
        return 0x03;
    }

    @Override
    public byte[] getPacketBodyBytes() {
        byte channel = 0x02;
        byte mode = 0x0;
        // 5 counts the two-byte command code, the channel, the zero byte after the SSID and the
        // security byte; a non-empty password adds its bytes plus one trailing zero byte. Example:
        // 4-byte SSID and 8-byte password give 5 + 4 + 1 + 8 = 18.
        short length = (short) (5 + ssid.length
                + (password.length > 0 ? (1 + password.length) : 0));

        ByteBuffer packetBodyBuffer = ByteUtilities
                .getLittleEndianByteBuffer(length);
        packetBodyBuffer.putShort(COMMAND_CODE);
        packetBodyBuffer.put(channel);
        packetBodyBuffer.put(ssid);
        packetBodyBuffer.put(mode);
        packetBodyBuffer.put(security.getValue());

        // An empty password leaves out both the password and its trailing zero byte, matching the
        // length computed above.
        if (password.length > 0) {
            packetBodyBuffer.put(password);
            packetBodyBuffer.put(mode);
        }

        return packetBodyBuffer.array();
    }
}
