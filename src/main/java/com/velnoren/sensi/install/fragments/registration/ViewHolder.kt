package com.velnoren.sensi.install.fragments.registration

import android.widget.ImageView
import android.widget.TextView

/**
 * Holds the views of one thermostat name row so they are looked up only once.
 */
class ViewHolder(val tsatNameTextView: TextView, val checkedImageView: ImageView)
