/*
 * Prints and parses one of two text alternatives. For printing, an int flag of 1 picks the first
 * alternative and any other value picks the second. parseAt and indexOfMatch ignore the flag and
 * accept either alternative case-insensitively, trying the longer one first. A match is rejected
 * when matchesOtherAffix reports a conflict at that spot, and failure comes back as the bitwise
 * complement of the start position.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class AlternatingAffix extends AffixBase {
    public final String firstAlternative;
    public final String secondAlternative;

    public AlternatingAffix(String first, String second) {
        this.firstAlternative = first;
        this.secondAlternative = second;
    }

    @Override
    public final int lengthOf(int jodaFlag) {
        // Example: with alternatives "AM" and "Noon", flag 1 gives 2, while flag 0 or 5 gives 4.
        return (jodaFlag == 1 ? this.firstAlternative : this.secondAlternative).length();
    }

    @Override
    public final String[] getAlternatives() {
        return new String[]{this.firstAlternative, this.secondAlternative};
    }

    @Override
    public final int parseAt(String str, int parsedTextPosition) {
        // The longer alternative is tried first so a shorter prefix cannot win
        String shorterAlternative = this.secondAlternative;
        int length = shorterAlternative.length();
        String firstAlternative = this.firstAlternative;
        String longerAlternative;
        // When both lengths are equal, the else branch runs, so the second alternative is tried
        // first.
        if (length < firstAlternative.length()) {
            longerAlternative = firstAlternative;
        } else {
            longerAlternative = shorterAlternative;
            shorterAlternative = firstAlternative;
        }
        int matchedLength;
        if (str.regionMatches(true, parsedTextPosition, longerAlternative, 0, longerAlternative.length())
                && !matchesOtherAffix(longerAlternative.length(), parsedTextPosition, str)) {
            matchedLength = longerAlternative.length();
        } else {
            if (!str.regionMatches(true, parsedTextPosition, shorterAlternative, 0, shorterAlternative.length())
                    || matchesOtherAffix(shorterAlternative.length(), parsedTextPosition, str)) {
                // ~position is always negative (position 3 gives -4), so callers can tell failure
                // from success and recover the position.
                return ~parsedTextPosition;
            }
            matchedLength = shorterAlternative.length();
        }
        // Success returns the index just past the match: "Noon" matched at 3 yields 7.
        return matchedLength + parsedTextPosition;
    }

    @Override
    public final void printTo(Writer writer, int jodaFlag) throws IOException {
        writer.write(jodaFlag == 1 ? this.firstAlternative : this.secondAlternative);
    }

    @Override
    public final void appendTo(StringBuffer buf, int value) {
        buf.append(value == 1 ? this.firstAlternative : this.secondAlternative);
    }

    @Override
    public final int indexOfMatch(int position, String source) {
        String shorterAlternative = this.secondAlternative;
        int length = shorterAlternative.length();
        String firstAlternative = this.firstAlternative;
        String longerAlternative;
        if (length < firstAlternative.length()) {
            longerAlternative = firstAlternative;
        } else {
            longerAlternative = shorterAlternative;
            shorterAlternative = firstAlternative;
        }
        int longerAlternativeLength = longerAlternative.length();
        int shorterAlternativeLength = shorterAlternative.length();
        int sourceLength = source.length();
        int i = position;
        // Each index tries the longer alternative, then the shorter one, and the first index where
        // either matches without conflict is returned.
        while (i < sourceLength) {
            if (source.regionMatches(true, i, longerAlternative, 0, longerAlternativeLength) && !matchesOtherAffix(longerAlternative.length(), i, source)
                    || source.regionMatches(true, i, shorterAlternative, 0, shorterAlternativeLength) && !matchesOtherAffix(shorterAlternative.length(), i, source)) {
                return i;
            }
            i++;
        }
        // On no match this returns the complement of the starting position, not of the last index
        // scanned; a position at or past the end of source gets here at once.
        return ~position;
    }
}
