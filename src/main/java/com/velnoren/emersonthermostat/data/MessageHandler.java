/*
 * Reads framed messages from a socket, splits them into response packets, and writes outgoing
 * messages with a CRC-32 checksum. readPacket first serves queued packets. Otherwise it reads
 * until one complete message parses, returns that message's first packet, and queues the rest,
 * along with the packets of any further complete messages received in the same read. An incomplete
 * tail is kept in readBuffer and placed ahead of the next read.
 */
package com.velnoren.emersonthermostat.data;

import com.velnoren.emersonthermostat.connection.SocketWrapper;
import com.velnoren.emersonthermostat.data.messages.AbstractPacketResponse;
import com.velnoren.emersonthermostat.data.messages.AbstractSentMessage;
import com.velnoren.emersonthermostat.data.messages.CommandAckParser;
import com.velnoren.emersonthermostat.data.messages.IPacketParser;
import com.velnoren.emersonthermostat.data.messages.NetworkScanResponseParser;
import com.velnoren.emersonthermostat.data.messages.NodeListParser;
import com.velnoren.emersonthermostat.data.messages.TstatMessage;
import com.velnoren.emersonthermostat.utils.Strings;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageHandler {

  /**
   * Parsers handed to each TstatMessage when the one-argument constructor is used.
   */
  public static final List defaultParsers = Arrays.asList(new IPacketParser[]{new NodeListParser(), new CommandAckParser(), new NetworkScanResponseParser()});

  public static final Logger logger = LoggerFactory.getLogger(MessageHandler.class);
  protected SocketWrapper socketWrapper;
  /**
   * Packets parsed but not yet returned, in arrival order; readPacket polls this before touching
   * the socket.
   */
  public final ConcurrentLinkedQueue pendingResponses = new ConcurrentLinkedQueue();
  public final List parsers;
  /**
   * Bytes of a partial message carried between readPacket calls; its position counts the valid
   * bytes.
   */
  public final ByteBuffer readBuffer = ByteUtilities.getLittleEndianByteBuffer(1024);

  public MessageHandler(final SocketWrapper socketWrapper) {
    this(socketWrapper, defaultParsers);
  }

  public MessageHandler(final SocketWrapper wrapper, final List<IPacketParser> parsers) {
    this.socketWrapper = wrapper;
    this.parsers = parsers;
  }

  /**
   * Parses the bytes from startOffsetInBuffer up to the buffer's position only when there are at
   * least 7 of them, the little-endian length field at offset 3 is at least 7, and that many bytes
   * are present; otherwise it returns null. For example, 10 bytes with a length field of 12 give
   * null, so the caller reads more.
   */
  public final TstatMessage parseMessage(final int startOffsetInBuffer, final ByteBuffer bytes) {
    TstatMessage message = null;
    final byte[] messageBytes = ByteUtilities.subarray(bytes.array(), startOffsetInBuffer, bytes.position() - startOffsetInBuffer);
    // the message length is stored at offset 3; a message is at least 7 bytes long
    if (messageBytes.length >= 7 && bytes.getShort(startOffsetInBuffer + 3) >= 7 && messageBytes.length >= bytes.getShort(startOffsetInBuffer + 3)) {
      message = new TstatMessage(this.parsers);
      message.parse(messageBytes);
      logger.debug("read message=" + message + " bytes=" + Strings.bytesAsHexString(messageBytes));
    }
    return message;
  }

  /**
   * This method normally blocks until there are packets to be read.
   *
   * @return the first packet parsed or null if an error occurred.
   */
  public AbstractPacketResponse readPacket() {
    AbstractPacketResponse firstPacket = null;
    if (pendingResponses.size() > 0) {
      AbstractPacketResponse packet = (AbstractPacketResponse) pendingResponses.poll();
      return packet;
    }
    TstatMessage message = null;
    final ByteBuffer inboxBuffer = ByteUtilities.getLittleEndianByteBuffer(1024); // Let's assume a max size of 1024
    // Leftover bytes go first so that a message split across reads is reassembled; readBuffer is
    // then cleared to take the next leftover.
    inboxBuffer.put(readBuffer.array(), 0, readBuffer.position());
    readBuffer.clear();
    while (message == null) {
      try {
        // A full buffer with no complete message closes the socket and returns null.
        if (!inboxBuffer.hasRemaining()) {
          logger.debug("Incoming message exceeds buffer size.");
          socketWrapper.safeClose();
          break;
        }
        final byte[] tmp = new byte[512];
        final int readLength;
        readLength = socketWrapper.read(tmp, 0, Math.min(tmp.length, inboxBuffer.remaining()));
        if (readLength > 0) {
          inboxBuffer.put(tmp, 0, readLength);
          message = parseMessage(0, inboxBuffer);
        } else {
          // A read of zero or fewer bytes ends the loop with no message, so null is returned.
          break;
        }
      } catch (final IOException e) {
        logger.debug("Error reading from input stream.", e);
        socketWrapper.safeClose();
        break;
      }
    }
    if (message != null) {
      // take the first response to return
      if (message.getPackets().size() > 0) {
        firstPacket = message.getPackets().get(0);
        // store the rest of the packets away for later
        final List packets = message.getPackets();
        for (int i = 1; i < packets.size(); i++) {
          pendingResponses.offer(packets.get(i));
        }
      }
      // Any bytes beyond the first message are parsed as further messages; their packets are
      // queued, and an incomplete tail is saved to readBuffer.
      int offset = message.getMessageLength();
      while (offset < inboxBuffer.position()) {
        TstatMessage next = parseMessage(offset, inboxBuffer);
        if (next == null) {
          readBuffer.put(inboxBuffer.array(), offset, inboxBuffer.position() - offset);
          break;
        }
        final List packets = next.getPackets();
        for (int i = 0; i < packets.size(); i++) {
          pendingResponses.offer(packets.get(i));
        }
        offset += next.getMessageLength();
      }
      // If the first message held no packets, the next queued packet is returned instead.
      if (firstPacket == null && pendingResponses.size() > 0) {
        firstPacket = (AbstractPacketResponse) pendingResponses.poll();
      }
    }
    return firstPacket;
  }

  public void writeMessage(final AbstractSentMessage message) {
    try {
      byte[] bytes = message.getBytes(new CRC32Wrapper());
      logger.debug("write message=" + message + " bytes=" + Strings.bytesAsHexString(bytes));
      socketWrapper.write(bytes);
    } catch (final IOException e) {
      logger.error("writeMessage: Error writing to output stream.", e);
    }
  }
}
