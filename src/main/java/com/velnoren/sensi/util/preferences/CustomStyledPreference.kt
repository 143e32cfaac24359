/*
 * Gives an androidx Preference the preference_no_bottom_margin layout. Each of the three
 * constructors sets it, so the layout applies whether the preference is inflated from XML,
 * inflated with a style, or built in code.
 */
package com.velnoren.sensi.util.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.velnoren.sensi.R

class CustomStyledPreference : Preference {
        /**
         * The layout is set after super returns, so it replaces any layout that the attributes
         * chose.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            layoutResource = R.layout.preference_no_bottom_margin
        }

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
        ) {
            layoutResource = R.layout.preference_no_bottom_margin
        }

        constructor(context: Context) : super(
            context
        ) {
            layoutResource = R.layout.preference_no_bottom_margin
        }
    }
