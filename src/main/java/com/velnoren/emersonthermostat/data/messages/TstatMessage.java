/*
 * Decodes an inbound byte array into AbstractPacketResponse objects. parse checks the header
 * length field, verifies the CRC over everything before the last four bytes, reads the ICD ID from
 * the footer, then walks each block and each packet in it, offering every packet's type and body
 * to each parser. The valid flag, messageLength and packets are filled by parse, so the getters
 * mean nothing before it runs; packets added before a later bounds failure stay in the list.
 */
package com.velnoren.emersonthermostat.data.messages;

import com.velnoren.emersonthermostat.data.ByteUtilities;
import com.velnoren.emersonthermostat.data.CRC32Wrapper;
import com.velnoren.emersonthermostat.data.IcdIdBytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Parses a set of bytes into a set of readable {@link AbstractPacketResponse} objects.
 */
public class TstatMessage {
    /**
     * Filled in wire order; each parser whose canParseMessage accepts a packet adds one entry, so
     * one packet can give several entries or none.
     */
    public final ArrayList<AbstractPacketResponse> packets;
    public final List<IPacketParser> parsers;
    public final CRC32Wrapper crc;
    /**
     * False until parse finds a matching CRC, and set false again by any later bounds failure.
     */
    public boolean valid;
    /**
     * Header length field, counting header, blocks and the 12-byte footer; left unchanged if parse
     * rejects the input before reading it.
     */
    public short messageLength;

    /**
     * Uses a new CRC32Wrapper; the other constructor accepts one to share or substitute.
     */
    public TstatMessage(List<IPacketParser> parsers) {
        this(new CRC32Wrapper(), parsers);
    }

    public TstatMessage(final CRC32Wrapper crc32Wrapper, List<IPacketParser> parsers) {
        this.parsers = parsers;
        crc = crc32Wrapper;
        packets = new ArrayList<>();
    }

    public short getMessageLength() {
        return messageLength;
    }

    /**
     * A full message may contain many {@link AbstractPacketResponse} packets.
     * Always make sure the message is valid before using these objects.
     *
     * @see #isMessageValid()
     */
    public List<AbstractPacketResponse> getPackets() {
        return packets;
    }

    public boolean isMessageValid() {
        return valid;
    }

    /**
     * Call this method immediately after constructing or receiving a message to parse it
     */
    public void parse(final byte[] message) {
        // The 6-byte header must be present before the length field at offset 3 is read.
        if (message == null || message.length < AbstractSentMessage.MESSAGE_HEADER_LENGTH) {
            valid = false;
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(message);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Message length follows the 3 endpoint bytes of the header
        messageLength = buffer.getShort(3);

        // The length must cover at least the 6-byte header plus the 12-byte footer and fit inside
        // the array; bytes past messageLength are ignored.
        if (messageLength < AbstractSentMessage.MESSAGE_HEADER_LENGTH
                + AbstractSentMessage.MESSAGE_FOOTER_LENGTH
                || messageLength > message.length) {
            valid = false;
            return;
        }

        // Everything except the trailing 4 crc bytes
        int bodyLength = messageLength - 4;
        // Example: messageLength 30 gives bodyLength 26; the CRC is computed over bytes 0 to 25
        // and compared with bytes 26 to 29.
        byte[] body = new byte[bodyLength];

        // Building new byte array without the crc
        System.arraycopy(buffer.array(), 0, body, 0, bodyLength);

        // Same calculation createMessage in AbstractSentMessage appends to outgoing messages.
        byte[] checksum = crc.calculate(body);

        // Retrieving crc from actual messages
        byte[] messageChecksum = new byte[4];
        System.arraycopy(buffer.array(), messageLength - 4, messageChecksum, 0, 4);

        valid = Arrays.equals(checksum, messageChecksum);

        // extract packets
        if (!isMessageValid()) {
            return;
        }

        // Building new byte array for ICD ID
        byte[] icdIdBytes = new byte[8];
        // The 8-byte ICD ID sits just before the CRC, from messageLength - 12 to messageLength -
        // 5.
        System.arraycopy(buffer.array(), messageLength - AbstractSentMessage.MESSAGE_FOOTER_LENGTH, icdIdBytes, 0, 8);
        IcdIdBytes icdId = new IcdIdBytes(icdIdBytes);

        // Sixth header byte, read signed, so a count of 0x80 or more runs no iterations.
        byte blockCount = message[5];
        int currentBlockIndex = AbstractSentMessage.MESSAGE_HEADER_LENGTH;
        // Blocks must end before the footer; the bound checks below compare against this.
        int payloadEnd = messageLength - AbstractSentMessage.MESSAGE_FOOTER_LENGTH;

        // Looping through blocks to pull Packets
        for (int i = 0; i < blockCount; i++) {
            // A block header holds the medium, a two-byte length and the packet count; the length
            // includes these 4 bytes.
            if (currentBlockIndex + AbstractSentMessage.BLOCK_HEADER_LENGTH > payloadEnd) {
                valid = false;
                return;
            }
            byte packetCount = buffer.get(currentBlockIndex + 3);
            short blockLength = buffer.getShort(currentBlockIndex + 1);
            int blockEnd = currentBlockIndex + blockLength;
            // A length under 4 would keep the index from moving past the header, and one past
            // payloadEnd would read footer bytes as packets.
            if (blockLength < AbstractSentMessage.BLOCK_HEADER_LENGTH || blockEnd > payloadEnd) {
                valid = false;
                return;
            }

            int currentPacketIndex = currentBlockIndex + AbstractSentMessage.BLOCK_HEADER_LENGTH;

            for (int j = 0; j < packetCount; j++) {
                // A packet needs its two-byte sequence number, two-byte length and at least the
                // type byte.
                if (currentPacketIndex + AbstractSentMessage.PACKET_HEADER_LENGTH + 1 > blockEnd) {
                    valid = false;
                    return;
                }
                short sequenceNumber = buffer.getShort(currentPacketIndex);
                // The length counts the type byte plus the body, so length 1 means an empty body.
                int packetLength = buffer.getShort(currentPacketIndex + 2);
                if (packetLength < 1 || currentPacketIndex
                        + AbstractSentMessage.PACKET_HEADER_LENGTH + packetLength > blockEnd) {
                    valid = false;
                    return;
                }
                int messageType = ByteUtilities
                        .getIntFromUnsignedByte(buffer.get(currentPacketIndex + 4));
                // Example: packetLength 3 at index 10 puts the type at 14 and a 2-byte body at 15
                // to 16; the next packet starts at 10 + 3 + 4 = 17.
                byte[] packetBody = new byte[packetLength - 1];
                System.arraycopy(buffer.array(), currentPacketIndex + 5, packetBody, 0,
                        packetBody.length);

                // tries to parse each packet from this message
                for (IPacketParser parser : parsers) {
                    // Every matching parser is used, not just the first.
                    if (parser.canParseMessage(messageType, packetBody)) {
                        packets.add(parser.parse(icdId, sequenceNumber, packetBody));
                    }
                }

                currentPacketIndex = currentPacketIndex + packetLength + AbstractSentMessage.PACKET_HEADER_LENGTH;
            }

            // Blocks are chained by their declared lengths, so bytes between the last packet and
            // the block end are skipped.
            currentBlockIndex += blockLength;
        }
    }

    @NotNull
    @Override
    public String toString() {
        // Summarises length, validity and packet count, then lists each packet on its own
        // tab-indented line.
        StringBuilder sb = new StringBuilder().append("TstatMessage{");
        sb.append("messageLength=").append(messageLength);
        sb.append(", isValid=").append(valid);
        sb.append(", packetCount=").append(packets.size());
        sb.append('}');

        if (getPackets() != null) {
            for (AbstractPacketResponse packet : getPackets()) {
                sb.append("\n\t").append(packet.toString());
            }
        }

        return sb.toString();
    }
}
