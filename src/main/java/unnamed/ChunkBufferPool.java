/*
 * Pool of one ChunkBuffer wrapping a single fixed ByteBuffer. Producing an instance wraps that
 * buffer with this pool as its owner, and disposing passes the same buffer to the recycler
 * callback.
 */
package unnamed;

import io.ktor.utils.io.core.BufferUtilsJvmKt;
import io.ktor.utils.io.core.internal.ChunkBuffer;
import io.ktor.utils.io.pool.SingleInstancePool;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

public final class ChunkBufferPool extends SingleInstancePool<ChunkBuffer> {
    public final ByteBuffer buffer;
    public final Function1 recycler;

    public ChunkBufferPool(ByteBuffer buf, Function1 recycle) {
        this.buffer = buf;
        this.recycler = recycle;
    }

    @Override
    public void disposeInstance(ChunkBuffer instance) {
        // The disposed instance itself is not used; the recycler always receives the shared
        // buffer.
        this.recycler.invoke(this.buffer);
    }

    @Override
    public ChunkBuffer produceInstance() {
        return BufferUtilsJvmKt.ChunkBuffer(this.buffer, this);
    }
}
