/*
 * Joins address parts into one line and skips null or empty parts, so no stray separators appear.
 */
package com.velnoren.sensi.util;

public class AddressFormatter {

    public static String formatAddress(String line1, String line2, String line3, String city, String state, String postalCode, String country){
        StringBuilder sb = new StringBuilder();
        appendSegment(sb, line1, ", ");
        appendSegment(sb, line2, ", ");
        appendSegment(sb, line3, ", ");
        appendSegment(sb, city, ", ");
        appendSegment(sb, state, ", ");
        appendSegment(sb, country, ", ");
        // The postal code follows the country after a space, as in "1 Main St, Springfield, IL, US
        // 62701".
        appendSegment(sb, postalCode, " ");
        return sb.toString();
    }

    public static void appendSegment(StringBuilder sb, String segment, String separator){
        if (segment != null && segment.length() > 0){
            // A separator goes only before a segment that has text ahead of it, so the line never
            // starts with one.
            if (sb.length() > 0){
                sb.append(separator);
            }
            sb.append(segment);
        }
    }
}
