/*
 * Buffers hash input in little-endian order and feeds it to subclass block processing one step of
 * bytes at a time, handing any leftover bytes to the tail step when the hash is taken. The put
 * methods write into one shared buffer and drain whole blocks once fewer than eight bytes of room
 * remain. writeInput sends large inputs straight to processBlock after topping up the buffered
 * chunk. hash() drains, passes the remainder to processTail, then calls finishHash.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ChunkedHasher extends HashSinkBase {
    public final ByteBuffer buffer;
    public final int chunkSize;
    public final int stepSize;

    public ChunkedHasher(int i) {
        Preconditions.checkArgument(i % i == 0);
        // Seven spare bytes beyond one chunk, plus draining whenever fewer than eight remain, keep
        // room for a long after every put: a drain leaves less than one chunk, so at least eight
        // bytes stay free.
        this.buffer = ByteBuffer.allocate(i + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.chunkSize = i;
        this.stepSize = i;
    }

    public final void drainBlocks() {
        ByteBuffer byteBuffer = this.buffer;
        byteBuffer.flip();
        // processBlock must consume the bytes it reads, or this loop never ends; compact then
        // moves unread bytes to the front for further writing.
        while (byteBuffer.remaining() >= this.stepSize) {
            processBlock(byteBuffer);
        }
        byteBuffer.compact();
    }

    public final void flushIfShort() {
        if (this.buffer.remaining() < 8) {
            drainBlocks();
        }
    }

    @Override
    public final Hasher putByte(byte b) {
        this.buffer.put(b);
        flushIfShort();
        return this;
    }

    @Override
    public final Hasher putBytes(byte[] bArr, int i, int i2) {
        writeInput(ByteBuffer.wrap(bArr, i, i2).order(ByteOrder.LITTLE_ENDIAN));
        return this;
    }

    @Override
    public final Hasher putChar(char c) {
        this.buffer.putChar(c);
        flushIfShort();
        return this;
    }

    @Override
    public final Hasher putInt(int i) {
        this.buffer.putInt(i);
        flushIfShort();
        return this;
    }

    @Override
    public final Hasher putLong(long j) {
        this.buffer.putLong(j);
        flushIfShort();
        return this;
    }

    @Override
    public final Hasher putShort(short s) {
        this.buffer.putShort(s);
        flushIfShort();
        return this;
    }

    @Override
    public final Hasher putBytes(ByteBuffer byteBuffer) {
        ByteOrder order = byteBuffer.order();
        try {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            writeInput(byteBuffer);
            return this;
        } finally {
            byteBuffer.order(order);
        }
    }

    public abstract HashCode finishHash();

    public abstract void processBlock(ByteBuffer byteBuffer);

    public abstract void processTail(ByteBuffer byteBuffer);

    public final void writeInput(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            flushIfShort();
            return;
        }
        // Tops the buffer up to exactly one chunk; e.g. chunk 16 with 5 buffered and 40 input
        // bytes copies 11, drains that block, hashes 16 more directly and buffers the last 13.
        int position = this.chunkSize - this.buffer.position();
        for (int i = 0; i < position; i++) {
            this.buffer.put(byteBuffer.get());
        }
        drainBlocks();
        while (byteBuffer.remaining() >= this.stepSize) {
            processBlock(byteBuffer);
        }
        this.buffer.put(byteBuffer);
    }

    @Override
    public final HashCode hash() {
        drainBlocks();
        ByteBuffer byteBuffer = this.buffer;
        byteBuffer.flip();
        if (byteBuffer.remaining() > 0) {
            processTail(byteBuffer);
            byteBuffer.position(byteBuffer.limit());
        }
        return finishHash();
    }
}
