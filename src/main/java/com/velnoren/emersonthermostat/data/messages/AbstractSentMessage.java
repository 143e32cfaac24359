package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.ByteUtilities;
import com.velnoren.emersonthermostat.data.CRC32Wrapper;
import com.velnoren.emersonthermostat.data.IcdIdBytes;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the logic for wrapping a packet into a message that can be transmitted to the thermostat.
 * Each of the packet classes specify the elements that are unique to them.
 */
public abstract class AbstractSentMessage {

    /**
     * Medium is the first byte of every block; each subclass picks one through getMedium.
     */
    public static final byte BRIDGE_MEDIUM = 0;
    public static final byte TSTAT_MEDIUM = 1;
    /**
     * Footer is the 8-byte ICD id followed by the 4-byte CRC, which is where TstatMessage reads
     * them.
     */
    protected static final short MESSAGE_FOOTER_LENGTH = 12;
    /**
     * Header is 3 endpoint bytes, a 2-byte length and a 1-byte block count.
     */
    protected static final short MESSAGE_HEADER_LENGTH = 6;
    /**
     * Block header is the medium, a 2-byte length and a 1-byte packet count.
     */
    protected static final short BLOCK_HEADER_LENGTH = 4;
    /**
     * Packet header is a 2-byte sequence number and a 2-byte length; the type byte is counted in
     * the length.
     */
    protected static final short PACKET_HEADER_LENGTH = 4;
    public final IcdIdBytes icdId;
    public final short sequenceNumber;

    public AbstractSentMessage(IcdIdBytes icdId, short sequenceNumber) {
        this.icdId = icdId;
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Creates block for this packet
     * @param medium {@link #TSTAT_MEDIUM} or {@link #BRIDGE_MEDIUM}
     * @param packets packets to add to this block
     * @return bytes
     */
    public static byte[] createBlock(byte medium, byte[]... packets) {
        // The length includes the block's own 4-byte header, and it is a short, like the field it
        // is written to.
        short blockLength = BLOCK_HEADER_LENGTH;
        for (byte[] packet : packets) {
            blockLength += packet.length;
        }

        ByteBuffer byteBuffer = ByteUtilities
                .getLittleEndianByteBuffer(blockLength);

        // adding fields for block
        byteBuffer.put(medium);
        // The stored length covers the whole block with its header; TstatMessage advances by
        // exactly this amount.
        byteBuffer.putShort(blockLength);
        byteBuffer.put((byte) packets.length);

        // copying packet data
        for (byte[] packet : packets) {
            byteBuffer.put(packet);
        }

        return byteBuffer.array();
    }

    /**
     * Creates message for this packet
     * @param icdId id that is sent with the packet
     * @param crc32Wrapper CRC32 calculator
     * @param blocks blocks to send with the message
     * @return byte array
     */
    public static byte[] createMessage(IcdIdBytes icdId, CRC32Wrapper crc32Wrapper, byte[]... blocks) {
        byte[] icdIdBytes = icdId.getBytes();
        // Example: one block of 11 bytes gives 6 + 12 + 11 = 29.
        short messageLength =
                MESSAGE_HEADER_LENGTH + MESSAGE_FOOTER_LENGTH;

        for (byte[] block : blocks) {
            messageLength += block.length;
        }

        ByteBuffer byteBuffer = ByteUtilities.getLittleEndianByteBuffer(messageLength);

        // Creating header
        byte[] endpoint = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff};
        byteBuffer.put(endpoint);
        byteBuffer.putShort(messageLength);
        byteBuffer.put((byte) blocks.length);

        for(byte[] block: blocks) {
            byteBuffer.put(block);
        }

        byteBuffer.put(icdIdBytes);

        // Only the filled part is copied, because the buffer still has room for the CRC. The CRC
        // covers the header, blocks and ICD id.
        byte[] messageBytes = new byte[byteBuffer.position()];
        System.arraycopy(byteBuffer.array(), 0, messageBytes, 0, messageBytes.length);

        // creating and appending crc
        byte[] crc = crc32Wrapper.calculate(messageBytes);
        // The CRC goes last, filling the final footer bytes after the ICD id.
        byteBuffer.put(crc);

        return byteBuffer.array();
    }

    /**
     * Wraps this packet in one block and one message, ready to send.
     */
    public byte[] getBytes(CRC32Wrapper crc32Wrapper) {
        byte[] packetBody = getPacketBodyBytes();
        // Example: a 2-byte body gives packetLength 3.
        short packetLength = (short) (packetBody.length + 1); // 1 byte is packet type
        // This is the full packet size: the 4-byte header plus type and body, so 7 in the example
        // above.
        short blockLength = (short) (packetLength + PACKET_HEADER_LENGTH);

        ByteBuffer packetBuffer = ByteUtilities.getLittleEndianByteBuffer(blockLength);

        // Creating packet
        packetBuffer.putShort(sequenceNumber);
        packetBuffer.putShort(packetLength);
        packetBuffer.put(getPacketType());
        packetBuffer.put(packetBody);

        // Building blocks and messages
        byte medium = getMedium();
        return createMessage(icdId,
                crc32Wrapper,
                createBlock(medium, packetBuffer.array()));
    }

    @NotNull
    @Override
    public String toString() {
        return "AbstractSentMessage{" +
                "class=" +
                getClass().getSimpleName() +
                ", bridgeMedium=" +
                getMedium() +
                ", icdId=" +
                icdId +
                ", sequenceNumber=" +
                sequenceNumber +
                '}';
    }

    public IcdIdBytes getIcdId() {
        return this.icdId;
    }

    public short getSequenceNumber() {
        return this.sequenceNumber;
    }

    public abstract byte getMedium();

    public abstract byte getPacketType();

    public abstract byte[] getPacketBodyBytes();
}
