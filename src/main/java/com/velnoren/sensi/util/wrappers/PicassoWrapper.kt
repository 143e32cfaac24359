/*
 * Returns the shared Picasso instance from Picasso.get() through an instance method.
 */
package com.velnoren.sensi.util.wrappers

import com.squareup.picasso.Picasso

class PicassoWrapper {

    fun with(): Picasso = Picasso.get()
}
