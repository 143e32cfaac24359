/*
 * Holds the options for recording output that is written through a ContentResolver into a
 * collection Uri with the given ContentValues, plus a file size limit, a duration limit and a
 * location. The three getters supply those limits to OutputOptionsBase. Equals, hashCode and
 * toString cover all six fields, so two instances built from equal values are equal and hash
 * alike.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.location.Location;
import android.net.Uri;

public final class MediaStoreOutputOptions extends OutputOptionsBase {
    public final long fileSizeLimit;
    public final long durationLimitMillis;
    /**
     * May be null; equals and hashCode handle the null case explicitly.
     */
    public final Location location;
    /**
     * This field, collectionUri and contentValues are dereferenced directly in equals and
     * hashCode, so a null in any of them makes those methods throw NullPointerException.
     */
    public final ContentResolver contentResolver;
    public final Uri collectionUri;
    public final ContentValues contentValues;

    public MediaStoreOutputOptions(
            long fileSizeLimit,
            long durationLimitMillis,
            Location location,
            ContentResolver contentResolver,
            Uri collectionUri,
            ContentValues contentValues) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimitMillis = durationLimitMillis;
        this.location = location;
        this.contentResolver = contentResolver;
        this.collectionUri = collectionUri;
        this.contentValues = contentValues;
    }

    @Override
    public long getDurationLimitMillis() {
        return durationLimitMillis;
    }

    @Override
    public long getFileSizeLimit() {
        return fileSizeLimit;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MediaStoreOutputOptions) {
            MediaStoreOutputOptions that = (MediaStoreOutputOptions) o;
            // The limits compare by primitive ==, location compares null-safely, and the other
            // three fields use their own equals.
            return fileSizeLimit == that.fileSizeLimit
                    && durationLimitMillis == that.durationLimitMillis
                    && (location == null ? that.location == null : location.equals(that.location))
                    && contentResolver.equals(that.contentResolver)
                    && collectionUri.equals(that.collectionUri)
                    && contentValues.equals(that.contentValues);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: each step multiplies the running value by 1000003
        // and then XORs in the field's hash, so swapping two field values changes the result.
        int h$ = 1;
        h$ *= 1000003;
        // A long is folded to int by XORing its high and low halves, as Long.hashCode does; for
        // example 0x100000001 gives 0.
        h$ ^= (int) (fileSizeLimit ^ (fileSizeLimit >>> 32));
        h$ *= 1000003;
        h$ ^= (int) (durationLimitMillis ^ (durationLimitMillis >>> 32));
        h$ *= 1000003;
        h$ ^= (location == null) ? 0 : location.hashCode();
        h$ *= 1000003;
        h$ ^= contentResolver.hashCode();
        h$ *= 1000003;
        h$ ^= collectionUri.hashCode();
        h$ *= 1000003;
        h$ ^= contentValues.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order through its own toString, and a null location
        // prints as null.
        return "MediaStoreOutputOptionsInternal{"
                + "fileSizeLimit=" + fileSizeLimit
                + ", durationLimitMillis=" + durationLimitMillis
                + ", location=" + location
                + ", contentResolver=" + contentResolver
                + ", collectionUri=" + collectionUri
                + ", contentValues=" + contentValues
                + "}";
    }
}
