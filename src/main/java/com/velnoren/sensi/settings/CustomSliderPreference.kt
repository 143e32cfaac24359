package com.velnoren.sensi.settings

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.velnoren.sensi.R
import com.google.android.material.slider.Slider
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.math.roundToInt
import unnamed.SliderKeyListener

/**
 * This preference holds an integer slider value. The range defaults to -100..100 and the value
 * starts at 0.
 */
class CustomSliderPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    private var slider: Slider? = null
    private var valueText: TextView? = null
    private var storedValue = 0
    private var minValue = -100
    private var maxValue = 100

    /**
     * Get or set the current slider value. Setting the value persists it and calls
     * [notifyChanged].
     */
    var value: Int
        get() = storedValue
        set(value) {
            updateValue(value, true)
        }

    /**
     * The minimum value for the slider. It is never set above [max].
     */
    var min: Int
        get() = minValue
        set(value) {
            // For example, with max at 100, setting min to 150 stores 100. Listeners are notified
            // only on a real change.
            val clampedMin = value.coerceAtMost(maxValue)
            if (clampedMin != minValue) {
                minValue = clampedMin
                notifyChanged()
            }
        }

    /**
     * The maximum value for the slider. It is never set below [min].
     */
    var max: Int
        get() = maxValue
        set(value) {
            // For example, with min at -100, setting max to -200 stores -100.
            val clampedMax = value.coerceAtLeast(minValue)
            if (clampedMax != maxValue) {
                maxValue = clampedMax
                notifyChanged()
            }
        }

    /**
     * The format used to display the preference value. This should be a valid format parameter
     * for [String.format].
     */
    private var valueFormat = "%d%%"

    /**
     * Only user moves are handled here. Programmatic writes to slider.value from updateValue do
     * not loop back into setValueFromSlider.
     */
    private val changeListener = Slider.OnChangeListener { _, value, fromUser ->
        if (fromUser) {
            setValueFromSlider(value.roundToInt())
        }
    }

    private val sliderTouchListener: Slider.OnSliderTouchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {}
        // The released position is committed before the callback runs. The callback always
        // receives null, not the slider.
        override fun onStopTrackingTouch(slider: Slider) {
            setValueFromSlider(slider.value.roundToInt())
            this@CustomSliderPreference.onStopTrackingTouch?.invoke(null)
        }
    }
    var onStopTrackingTouch: Function1<Slider?, Unit>? = null

    private val keyListener = SliderKeyListener(this)

    /**
     * Create a new instance of `CustomSliderPreference`
     * @param context Themed context for the preference.
     * @param attrs Optional attributes to override defaults.
     */
    init {
        // With persistence off, persistInt stores nothing. The value lives only in memory and in
        // saved instance state.
        isPersistent = false
        layoutResource = R.layout.preference_slider_material3
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomSliderPreference,
            0,
            defStyleAttr
        )
        // The format falls back to "%d%%" when the attribute is absent, so 42 is shown as "42%".
        valueFormat = typedArray.getString(R.styleable.CustomSliderPreference_valueFormat) ?: "%d%%"
        typedArray.recycle()
    }

    /**
     * Update the current value level. This will save the value and update any attached slider and
     * label. Callers should call [setValueFromSlider] to ensure listener callbacks are
     * invoked.
     */
    private fun updateValue(newValue: Int, notifyChanged: Boolean) {
        // The value is clamped to min..max. An unchanged result returns early without redrawing or
        // notifying.
        val clampedValue = newValue.coerceIn(min, max)
        if (clampedValue == storedValue) {
            return  // No changes
        }
        storedValue = clampedValue
        valueText?.text = String.format(Locale.getDefault(), valueFormat, storedValue)
        slider?.value = storedValue.toFloat()
        persistInt(storedValue)
        // The slider path passes false because the slider already shows the new value, so a rebind
        // is not needed.
        if (notifyChanged) {
            notifyChanged()
        }
    }

    /**
     * Update the value from the slider. This will provide the new value to any change listeners
     * and call [updateValue] if the new value is acceptable.
     */
    private fun setValueFromSlider(newValue: Int) {
        val clampedValue = newValue.coerceIn(min, max)
        // An unchanged value, or one vetoed by a change listener, snaps the slider back to
        // storedValue.
        if (clampedValue == storedValue || !callChangeListener(clampedValue)) {
            slider?.value = storedValue.toFloat() // Overwrite anything not acceptable set by the user
            return
        }
        updateValue(clampedValue, false)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.setOnKeyListener(keyListener)
        slider = holder.findViewById(R.id.preference_slider) as? Slider
        valueText = holder.findViewById(R.id.preference_slider_value) as? TextView
        valueText?.let { valueText ->
            valueText.visibility = TextView.VISIBLE
            valueText.text = String.format(Locale.getDefault(), valueFormat, storedValue)
            valueText.isEnabled = isEnabled
        }
        slider?.let { slider ->
            slider.run {
                // Clearing first stops listeners from piling up across rebinds. The range is set
                // before value so the value falls inside it.
                clearOnChangeListeners()
                clearOnSliderTouchListeners()
                valueFrom = min.toFloat()
                valueTo = max.toFloat()
                // A step of 0 makes the slider continuous. The listeners round its float to Int.
                stepSize = 0f
                value = storedValue.coerceIn(min, max).toFloat()
                addOnChangeListener(changeListener)
                addOnSliderTouchListener(sliderTouchListener)
                isEnabled = this@CustomSliderPreference.isEnabled
            }
        }
    }

    /**
     * Saved state for the [CustomSliderPreference].
     */
    class SavedState : Preference.BaseSavedState {
        /**
         * The minimum value for the slider.
         */
        var min = 0

        /**
         * The maximum value for the slider.
         */
        var max = 0

        /**
         * The value held by the slider.
         */
        var value = 0

        constructor(superState: Parcelable) : super(superState)
        constructor(source: Parcel) : super(source)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            // The write order min, max, value must match the read order in createFromParcel.
            dest.writeInt(min)
            dest.writeInt(max)
            dest.writeInt(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    val ss = SavedState(source)
                    ss.min = source.readInt()
                    ss.max = source.readInt()
                    ss.value = source.readInt()
                    return ss
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)

        // Update the level and associated slider state
        minValue = state.min
        maxValue = state.max
        // The fields are set directly, bypassing the setters and persistence. The value is
        // re-clamped into the restored range.
        storedValue = state.value.coerceIn(minValue, maxValue)
        notifyChanged()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState!!)
        ss.min = min
        ss.max = max
        ss.value = storedValue
        return ss
    }

}
