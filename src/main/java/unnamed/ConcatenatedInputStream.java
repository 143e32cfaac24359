/*
 * Reads several ByteSource streams back to back as one InputStream. current holds the open stream
 * and sources holds the ByteSources still to be opened; when current reports end of stream,
 * openNextStream closes it and opens the next source. A null current means no stream is open, and
 * every read then reports end of stream, so current has to be set before the first read, for
 * example by calling openNextStream once.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public final class ConcatenatedInputStream extends InputStream {
    public InputStream current;
    public Iterator sources;

    @Override
    public final int read() throws IOException {
        // Loops so that an empty source is passed over: each -1 opens the next stream and retries,
        // and only a null current ends the loop with -1.
        while (true) {
            InputStream inputStream = this.current;
            if (inputStream == null) {
                return -1;
            }
            int value = inputStream.read();
            if (value != -1) {
                return value;
            }
            openNextStream();
        }
    }

    @Override
    public final void close() throws IOException {
        InputStream inputStream = this.current;
        if (inputStream != null) {
            try {
                inputStream.close();
            } finally {
                this.current = null;
            }
        }
    }

    public final void openNextStream() throws IOException {
        // Closing first sets current to null, so when sources has no more items current stays null
        // and later reads return -1.
        close();
        Iterator it = this.sources;
        if (it.hasNext()) {
            this.current = ((ByteSource) it.next()).openStream();
        }
    }

    @Override
    public final int available() throws IOException {
        // Reports only what the current stream has, so 0 at a boundary between streams does not
        // mean the end of the data.
        InputStream inputStream = this.current;
        if (inputStream == null) {
            return 0;
        }
        return inputStream.available();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Preconditions.checkNotNull(buffer);
        while (true) {
            InputStream inputStream = this.current;
            if (inputStream == null) {
                return -1;
            }
            // A count of 0 is returned as it is; only -1 moves on to the next stream.
            int count = inputStream.read(buffer, offset, length);
            if (count != -1) {
                return count;
            }
            openNextStream();
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        if (this.current != null && n > 0) {
            long skipped = this.current.skip(n);
            // A zero skip may only mean the current stream is used up; reading one byte moves to
            // the next stream when needed and that byte counts toward the skip, e.g. n of 10 at a
            // boundary reads 1 byte and then skips up to 9 more.
            if (skipped == 0) {
                if (read() == -1) {
                    return 0L;
                }
                skipped = 1 + this.current.skip(n - 1);
            }
            return skipped;
        }
        return 0L;
    }
}
