/*
 * Keeps a MediaCodec.CryptoInfo together with its own Pattern instance, which starts with zero
 * blocks to encrypt and zero to skip.
 */
package unnamed;

import android.media.MediaCodec;

/**
 * A holder of {@link MediaCodec.CryptoInfo.Pattern}.
 */
public final class CryptoPatternHolder {

    public final MediaCodec.CryptoInfo info;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoPatternHolder(MediaCodec.CryptoInfo info) {
        this.info = info;
        pattern = new MediaCodec.CryptoInfo.Pattern(/*blocksToEncrypt=*/ 0, /*blocksToSkip=*/ 0);
    }
}
