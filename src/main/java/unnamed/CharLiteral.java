/*
 * Prints and parses one fixed character as a date-time format element; both printTo overloads
 * append it, and parsing accepts it in either case.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;
import org.joda.time.format.DateTimeParserBucket;

public final class CharLiteral implements FormatPrinter, FormatParser {
    public final char iValue;

    public CharLiteral(char value) {
        this.iValue = value;
    }

    @Override
    public final int estimatePrintedLength() {
        return 1;
    }

    @Override
    public final void printTo(Appendable buf, long instant, Chronology chrono, int displayOffset, DateTimeZone displayZone, Locale locale) throws IOException {
        buf.append(this.iValue);
    }

    @Override
    public final void printTo(Appendable buf, ReadablePartial partial, Locale locale) throws IOException {
        buf.append(this.iValue);
    }

    @Override
    public final int estimateParsedLength() {
        return 1;
    }

    // Matches the literal character, ignoring case.
    @Override
    public final int parseInto(DateTimeParserBucket bucket, CharSequence text, int position) {
        char thisValue;
        if (position >= text.length()) {
            // Failure returns the complement of the position, a negative value, e.g. position 5
            // gives -6.
            return ~position;
        }
        char c = text.charAt(position);
        char c2 = this.iValue;
        // Matches on exact or upper-case equality; the assignments inside the test leave both
        // values upper-cased for the next check.
        if (!(c == c2 || (c = Character.toUpperCase(c)) == (thisValue = Character.toUpperCase(c2)))) {
            // Some characters agree only in lower case, so these are compared once more before
            // failing.
            c = Character.toLowerCase(c);
            thisValue = Character.toLowerCase(thisValue);
            if (c != thisValue) {
                return ~position;
            }
        }
        return position + 1;
    }
}
