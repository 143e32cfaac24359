/*
 * Exception for an unpaired surrogate, whose message joins the two ints with "Unpaired surrogate
 * at index " and " of ".
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int i, int i2) {
        super(SharedUtils.concatIntStringMixed(i, "Unpaired surrogate at index ", " of ", i2));
    }
}
