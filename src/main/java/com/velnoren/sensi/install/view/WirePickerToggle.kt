/*
 * Toggle button that shows a wire's name in both states and reports each checked change together
 * with that wire.
 */
package com.velnoren.sensi.install.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.view.ViewCompat
import com.velnoren.shared.wirepicker.Wire

class WirePickerToggle(context: Context, attrs: AttributeSet) : AppCompatToggleButton(context, attrs) {

    var wire: Wire? = null
        set(value) {
            field = value
            textOn = value?.name
            textOff = value?.name
        }

    init {
        ViewCompat.setBackgroundTintList(this, null)
    }

    fun setListener(toggleListener: ((Wire, Boolean) -> Unit)?) {
        setOnCheckedChangeListener { _, checked ->
            toggleListener?.invoke(wire!!, checked)
        }
    }
}
