package com.velnoren.sensi.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * This class is responsible for preventing static references to the Picasso framework.
 */
public class PicassoWrapper {

    public Picasso with(Context context) {
        return Picasso.with(context);
    }
}
