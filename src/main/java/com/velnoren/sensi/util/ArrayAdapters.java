/*
 * Builds spinner adapters from any collection, each bound to its own spinner item layout.
 */
package com.velnoren.sensi.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.velnoren.sensi.R;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayAdapters {

    public static <T> ArrayAdapter<T> buildAdapter(Context context, Collection<T> collection){
        // Copying into a new ArrayList keeps the adapter's own add and remove calls off the
        // caller's collection.
        final ArrayList<T> items = new ArrayList<>(collection);
        return new ArrayAdapter<T>(context, R.layout.spinner_item, items);
    }

    public static <T> ArrayAdapter<T> buildNameAndLocationAdapter(Context context, Collection<T> collection){
        final ArrayList<T> items = new ArrayList<>(collection);
        return new ArrayAdapter<T>(context, R.layout.spinner_item_name_and_location, items);
    }
}
