/*
 * IllegalArgumentException whose message StringUtil.concat builds from the surrogate's index and a
 * length.
 */
package unnamed;

public class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringUtil.concat(index, "Unpaired surrogate at index ", " of ", length));
    }
}
