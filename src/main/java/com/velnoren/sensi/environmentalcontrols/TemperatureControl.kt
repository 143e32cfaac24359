/*
 * Custom ConstraintLayout that shows heat and cool setpoints with up and down step buttons, and
 * turns their clicks into a stream of ClickEventData. initialize() must run once the child views
 * exist: it looks them up and wires their click and long-click handlers. handleClick delays each
 * event and then pushes it to clickSubject, which getClickEventObservable exposes. setViewState
 * applies a ViewData to the texts, button images, enabled and selected states, and visibility for
 * the operating mode. ThermostatMapper builds that ViewData stream from a Thermostat's cool, heat,
 * mode, limit and last-running observables.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.thermostat.LastRunningMode
import com.velnoren.sensi.thermostat.SetpointLimits
import com.velnoren.sensi.util.observables.RxNullableWrapper
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.TemperatureButtonClickListener
import unnamed.ThermostatViewMapper

abstract class TemperatureControl : ConstraintLayout {

    companion object {
        private const val STANDARD_DEBOUNCE_MILLIS = 125L
        /**
         * While clickCount is at or below this threshold, a click waits FASTER_DEBOUNCE_MILLIS;
         * above it, the click waits STANDARD_DEBOUNCE_MILLIS.
         */
        private const val STANDARD_DEBOUNCE_ENABLED_COUNT = 5
        private const val FASTER_DEBOUNCE_MILLIS = 500L
    }

    /**
     * These child views stay null until initialize() finds them, and every use goes through ?., so
     * a layout lacking an id simply skips that view.
     */
    var upButton: ImageButton? = null
    var autoTopCircle: ImageView? = null
    var coolSetpointView: MaterialTextView? = null
    var heatSetpointView: MaterialTextView? = null
    var autoBottomCircle: ImageView? = null
    var downButton: ImageButton? = null

    /**
     * Holds the last state given to setViewState, and is null before the first call.
     */
    var viewData: ViewData? = null

    // click handling
    private var clickPending = false
    /**
     * Counts clicks since the last delayed emission; it is read and written only under clickLock,
     * because the delayed callbacks run on another thread.
     */
    private var clickCount = 0
    private val clickLock = Any()
    /**
     * A PublishSubject delivers only to the subscribers present when it emits, so a late
     * subscriber misses earlier clicks.
     */
    val clickSubject: PublishSubject<ClickEventData> = PublishSubject.create()
    private val clickEvents: Observable<ClickEventData> = clickSubject

    fun initialize(): Unit {
        upButton = findViewById(R.id.temp_up_button)
        autoTopCircle = findViewById(R.id.auto_top_circle)
        coolSetpointView = findViewById(R.id.cool_setpoint)
        heatSetpointView = findViewById(R.id.heat_setpoint)
        autoBottomCircle = findViewById(R.id.auto_bottom_circle)
        downButton = findViewById(R.id.temp_down_button)

        upButton?.setOnClickListener(TemperatureButtonClickListener(this, 0))
        // A held button steps through the debounced path, so repeated steps are spaced out.
        upButton?.setOnLongClickListener { handleClick(TempUp); true }

        downButton?.setOnClickListener(TemperatureButtonClickListener(this, 1))
        // Returning true consumes the long press, so no ordinary click fires after it.
        downButton?.setOnLongClickListener { handleClick(TempDown); true }

        // setOnClickListener makes these labels clickable, and setViewState later keeps them
        // clickable only in AUTO mode.
        heatSetpointView?.setOnClickListener(TemperatureButtonClickListener(this, 2))
        coolSetpointView?.setOnClickListener(TemperatureButtonClickListener(this, 3))
    }

    // Click logic - {
    fun handleClick(clickEventData: ClickEventData) {
        // The delay is chosen from the count before incrementing. For example, at clickCount 3 the
        // condition holds and the wait is 500 ms; at clickCount 6 the `then` side gives null and
        // the elvis supplies 125 ms.
        val waitDuration = synchronized(clickLock) {
            val duration = ((clickCount <= STANDARD_DEBOUNCE_ENABLED_COUNT) then FASTER_DEBOUNCE_MILLIS)
                ?: STANDARD_DEBOUNCE_MILLIS

            // The increment comes after the choice, so six clicks (counts 0 to 5) get the longer
            // wait before the shorter one applies.
            clickCount++
            duration
        }
        // This holds the subscription so that it is released when the Single finishes.
        val disposables = CompositeDisposable()

        // Each call schedules its own emission and no earlier one is cancelled, so every click is
        // eventually emitted. By default delay runs on RxJava's computation scheduler, so onNext
        // below runs off the main thread.
        val disposable = Single.just(clickEventData)
            .delay(waitDuration, TimeUnit.MILLISECONDS)
            .doFinally {
                disposables.dispose()
            }
            .subscribe(
                { _ ->
                    synchronized(clickLock) {
                        Timber.d("TemperatureControl.handleClick: SetPoints -> $clickEventData,  count=$clickCount")
                        // Any emission resets the counter, so the next click starts again in the
                        // longer-delay tier.
                        clickCount = 0
                    }
                    // The event is emitted outside the lock, so subscribers never run while
                    // clickLock is held.
                    clickSubject.onNext(clickEventData)
                },
                { throwable ->
                    Timber.e(throwable)
                }
            )
        // The subscription is added after subscribe returns; the delay means the Single has not
        // finished by then.
        disposables.addAll(disposable)
    }

    fun getClickEventObservable(): Observable<ClickEventData> = clickEvents
    // } - Click logic

    fun setViewState(viewData: ViewData) {
        Timber.v("TemperatureControl.setViewState: current-> ${this.viewData?.operatingMode} new -> ${viewData.operatingMode}")
        this.viewData = viewData
        // In AUTO, the setpoint matching the last running mode is highlighted; with any other last
        // running mode, neither is.
        if (viewData.operatingMode == OperatingMode.AUTO) {
            heatSetpointView?.isSelected = this.viewData?.lastRunningMode == LastRunningMode.HEAT
            coolSetpointView?.isSelected = this.viewData?.lastRunningMode == LastRunningMode.COOL
        }

        coolSetpointView?.text = this.viewData?.coolSetpoint
        heatSetpointView?.text = this.viewData?.heatSetpoint

        this.viewData?.run {
            // NOTE: This makes sure that the up/down arrows stay in the correct enabled/disabled state
            // This view should never be doing that and the business logic should be handled by other objects.
            downButton?.let { imageButton ->
                imageButton.setImageDrawable(ContextCompat.getDrawable(imageButton.context, downSelector))
                // Only ic_down_select counts as enabled. Any other selector drawable makes the
                // button both disabled and non-clickable.
                val isEnabled = downSelector == R.drawable.ic_down_select
                imageButton.isEnabled = isEnabled
                imageButton.isClickable = isEnabled
            }
        }
        this.viewData?.run {
            upButton?.let { imageButton ->
                imageButton.setImageDrawable(ContextCompat.getDrawable(imageButton.context, upSelector))
                // The up button uses the same rule with ic_up_select.
                val isEnabled = upSelector == R.drawable.ic_up_select
                imageButton.isEnabled = isEnabled
                imageButton.isClickable = isEnabled
            }
        }

        Timber.v("TemperatureControl.setOperatingMode: ${this.viewData?.operatingMode}")
        // Children are shown or hidden per mode, and the whole control is shown only when the
        // setpoint text it needs is present.
        when (this.viewData?.operatingMode) {
            OperatingMode.UNKNOWN, OperatingMode.OFF -> {
                visible(false)
            }

            // For example, HEAT with a null heatSetpoint hides the whole control even though the
            // heat label is set visible.
            OperatingMode.HEAT, OperatingMode.AUX -> {
                // check to see if we have units
                val isVisible: Boolean = this.viewData?.heatSetpoint.isNullOrEmpty().not()
                visible(isVisible)
                autoTopCircle?.visible()
                heatSetpointView?.visible()
                coolSetpointView?.visible(false)
                autoBottomCircle?.visible()
            }

            OperatingMode.COOL -> {
                // check to see if we have units
                val isVisible: Boolean = this.viewData?.coolSetpoint.isNullOrEmpty().not()
                visible(isVisible)
                autoTopCircle?.visible()
                heatSetpointView?.visible(false)
                coolSetpointView?.visible()
                autoBottomCircle?.visible()
            }

            OperatingMode.AUTO -> {
                // check to see if we have units
                val heatValue = this.viewData?.heatSetpoint
                val coolValue = this.viewData?.coolSetpoint
                // AUTO needs both setpoints to be non-empty; if either is missing, the whole
                // control is hidden.
                val isVisible: Boolean = heatValue.isNullOrEmpty().not() && coolValue.isNullOrEmpty()
                    .not()
                visible(isVisible)
                autoTopCircle?.visible(false)
                heatSetpointView?.visible()
                coolSetpointView?.visible()
                autoBottomCircle?.visible(false)
            }

            // operatingMode is non-null in ViewData, so this branch is reached only when
            // this.viewData is null.
            null -> {
                Timber.e("TemperatureControl.setOperatingMode: operatingMode was null")
            }
        }

        // Outside AUTO, clicks are disabled and any selection is cleared, so a highlight left over
        // from AUTO does not persist.
        if (this.viewData?.operatingMode == OperatingMode.AUTO) {
            heatSetpointView?.isClickable = true
            coolSetpointView?.isClickable = true
        } else {
            heatSetpointView?.isClickable = false
            coolSetpointView?.isClickable = false
            heatSetpointView?.isSelected = false
            coolSetpointView?.isSelected = false
        }
    }

    /**
     * All three constructors pass straight through to ConstraintLayout; none of them calls
     * initialize().
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    // VIEW STATES - {
    data class ViewData(
        val operatingMode: OperatingMode = OperatingMode.UNKNOWN,
        val lastRunningMode: LastRunningMode = LastRunningMode.UNKNOWN,
        @DrawableRes val upSelector: Int = R.drawable.ic_up_select,
        @DrawableRes val downSelector: Int = R.drawable.ic_down_select,
        val coolSetpoint: String? = null,
        val heatSetpoint: String? = null
    ) {
        // This companion is empty, but it lets extension members be declared on
        // ViewData.Companion.
        companion object
    }
    // VIEW STATES } - END

    class ThermostatMapper() {
        fun map(
            thermostatObservable: Observable<Thermostat>
        ): Observable<ViewData> {
            // This passes null so the two-argument overload falls back to the thermostat's own
            // last-running stream, and then keeps only the ViewData half of each pair.
            return map(
                thermostatObservable,
                null
            ).map { (viewData, _) -> viewData }
        }

        /**
         * A non-null lastRunningObservable replaces the thermostat's demand-model stream as the
         * fifth input.
         */
        fun map(
            thermostatObservable: Observable<Thermostat>,
            lastRunningObservable: Observable<LastRunningMode>? = null
        ): Observable<Pair<ViewData, ECSpecificViewData>> {
            // switchMap drops the previous thermostat's combination whenever a new Thermostat
            // arrives. combineLatest emits only after all five sources have emitted, then again on
            // any change; one ThermostatViewMapper per thermostat turns each set of values into
            // the pair.
            return thermostatObservable
                .switchMap { thermostat ->
                    Observable.combineLatest(
                        thermostat.temperatureModel.coolObservable,
                        thermostat.temperatureModel.heatObservable,
                        thermostat.modeModel.systemModeObservable,
                        thermostat.settingsModel.setpointLimitsObservable,
                        lastRunningObservable ?: thermostat.demandModel.lastRunningModeObservable,
                        ThermostatViewMapper(this, thermostat).let { mapper ->
                            Function5 { cool: RxNullableWrapper<Int>, heat: RxNullableWrapper<Int>, mode: OperatingMode, limits: SetpointLimits, lastRunning: LastRunningMode ->
                                @Suppress("UNCHECKED_CAST")
                                mapper.invoke(cool, heat, mode, limits, lastRunning) as Pair<ViewData, ECSpecificViewData>
                            }
                        }
                    )
                }
        }
    }

}
