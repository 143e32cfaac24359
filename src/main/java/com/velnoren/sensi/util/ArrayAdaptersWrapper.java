package com.velnoren.sensi.util;

import android.content.Context;
import androidx.annotation.NonNull;
import android.widget.ArrayAdapter;

import java.util.Collection;

/**
 * Wraps static functions from the ArrayAdapters class to allow for easier unit testing.
 */
public class ArrayAdaptersWrapper {

    @NonNull
    public ArrayAdapter<String> buildAdapter(Context context, Collection<String> values) {
        return ArrayAdapters.buildAdapter(context, values);
    }

    @NonNull
    public ArrayAdapter<String> buildNameAndLocationAdapter(Context context, Collection<String> values) {
        return ArrayAdapters.buildNameAndLocationAdapter(context, values);
    }
}
