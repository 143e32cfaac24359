/*
 * Shows a schedule's name, a hold control and up to sixteen setpoint slots, and turns their clicks
 * into one event stream. Every constructor inflates the layout and binds the child views. setState
 * then pushes a ScheduleProjectionViewData into those children, matching setpoints to slots by
 * list position. Taps on any setpoint emit NavEvent, and the hold view's own events are forwarded
 * into the same subject, so callers observe one stream through clickObservable.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.visibleWithSpace
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The warning is suppressed for the slot indices 0 to 15 that appear in setState.
 */
@Suppress("MagicNumber")
class ScheduleProjectionView : ConstraintLayout {

    /**
     * Each constructor calls bindViews, so the child views are present however the view is
     * created.
     */
    constructor(context: Context) : super(context) {
        bindViews()

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bindViews()
    }

    /**
     * Setpoints are matched to slots by index, and anything past index 15 is not shown.
     */
    data class ScheduleProjectionViewData(val name: String?,
                                          val setpoints: List<ScheduleProjectionSetpoint.SetpointViewData>,
                                          val holdState: HoldState)

    /**
     * The child view fields are nullable because findViewById returns null when the inflated
     * layout lacks that id, and every later use is null-safe.
     */
    var scheduleNameView: TextView? = null
        private set

    var holdView: ScheduleProjectionHold? = null
        private set

    var setpoint0: ScheduleProjectionSetpoint? = null
        private set
    var setpoint1: ScheduleProjectionSetpoint? = null
        private set
    var setpoint2: ScheduleProjectionSetpoint? = null
        private set
    var setpoint3: ScheduleProjectionSetpoint? = null
        private set
    var setpoint4: ScheduleProjectionSetpoint? = null
        private set
    var setpoint5: ScheduleProjectionSetpoint? = null
        private set
    var setpoint6: ScheduleProjectionSetpoint? = null
        private set
    var setpoint7: ScheduleProjectionSetpoint? = null
        private set
    var setpoint8: ScheduleProjectionSetpoint? = null
        private set
    var setpoint9: ScheduleProjectionSetpoint? = null
        private set
    var setpoint10: ScheduleProjectionSetpoint? = null
        private set
    var setpoint11: ScheduleProjectionSetpoint? = null
        private set
    var setpoint12: ScheduleProjectionSetpoint? = null
        private set
    var setpoint13: ScheduleProjectionSetpoint? = null
        private set
    var setpoint14: ScheduleProjectionSetpoint? = null
        private set
    var setpoint15: ScheduleProjectionSetpoint? = null
        private set

    /**
     * This subject carries both setpoint taps and forwarded hold events. clickObservable exposes
     * the same instance, not a copy.
     */
    private val navEventSubject = PublishSubject.create<ScheduleProjectionHoldEvent>()
    val clickObservable: PublishSubject<ScheduleProjectionHoldEvent> = navEventSubject

    private fun bindViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout.
        val root = View.inflate(context,
                R.layout.schedule_projection_view,
                this)
        scheduleNameView = root.findViewById(R.id.schedule_name)
        holdView = root.findViewById(R.id.hold)

        // A single listener is shared by all sixteen slots. Inside the lambda, this is the
        // ScheduleProjectionView, so any slot tap emits the same NavEvent no matter which slot was
        // touched.
        View.OnClickListener { onScheduleClick(this) }.let {

            setpoint0 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_0)?.apply {
                setOnClickListener(it)
            }
            setpoint1 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_1)?.apply {
                setOnClickListener(it)
            }
            setpoint2 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_2)?.apply {
                setOnClickListener(it)
            }
            setpoint3 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_3)?.apply {
                setOnClickListener(it)
            }
            setpoint4 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_4)?.apply {
                setOnClickListener(it)
            }
            setpoint5 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_5)?.apply {
                setOnClickListener(it)
            }
            setpoint6 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_6)?.apply {
                setOnClickListener(it)
            }
            setpoint7 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_7)?.apply {
                setOnClickListener(it)
            }
            setpoint8 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_8)?.apply {
                setOnClickListener(it)
            }
            setpoint9 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_9)?.apply {
                setOnClickListener(it)
            }
            setpoint10 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_10)?.apply {
                setOnClickListener(it)
            }
            setpoint11 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_11)?.apply {
                setOnClickListener(it)
            }
            setpoint12 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_12)?.apply {
                setOnClickListener(it)
            }
            setpoint13 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_13)?.apply {
                setOnClickListener(it)
            }
            setpoint14 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_14)?.apply {
                setOnClickListener(it)
            }
            setpoint15 = root.findViewById<ScheduleProjectionSetpoint>(R.id.setpoint_15)?.apply {
                setOnClickListener(it)
            }
        }

        // Subscribing the subject as an observer forwards every hold event into it. Under RxJava
        // rules, a completion or error from the hold stream would also terminate the subject,
        // which ends setpoint emissions too.
        holdView?.clickEventObservable()
                ?.subscribe(clickObservable)
    }

    fun setState(viewData: ScheduleProjectionViewData) {
        scheduleNameView?.let {
            // The name is formatted through a string resource only when it is non-empty, and
            // visibleWithSpace is given the same flag.
            val hasText = !viewData.name.isNullOrEmpty()
            if (hasText) {
                it.text = context?.resources?.getString(R.string.schedule_name_format, viewData.name)
            }
            it.visibleWithSpace(hasText)
        }
        // When the name is null or empty, the text is overwritten so a name from an earlier call
        // does not linger.
        if (viewData.name.isNullOrEmpty()) scheduleNameView?.text = viewData.name

        holdView?.state = viewData.holdState

        // getOrNull gives null past the list's end. With three setpoints, slots 0 to 2 get data
        // and slots 3 to 15 are set to null on every call.
        setpoint0?.viewData = viewData.setpoints.getOrNull(0)
        setpoint1?.viewData = viewData.setpoints.getOrNull(1)
        setpoint2?.viewData = viewData.setpoints.getOrNull(2)
        setpoint3?.viewData = viewData.setpoints.getOrNull(3)
        setpoint4?.viewData = viewData.setpoints.getOrNull(4)
        setpoint5?.viewData = viewData.setpoints.getOrNull(5)
        setpoint6?.viewData = viewData.setpoints.getOrNull(6)
        setpoint7?.viewData = viewData.setpoints.getOrNull(7)
        setpoint8?.viewData = viewData.setpoints.getOrNull(8)
        setpoint9?.viewData = viewData.setpoints.getOrNull(9)
        setpoint10?.viewData = viewData.setpoints.getOrNull(10)
        setpoint11?.viewData = viewData.setpoints.getOrNull(11)
        setpoint12?.viewData = viewData.setpoints.getOrNull(12)
        setpoint13?.viewData = viewData.setpoints.getOrNull(13)
        setpoint14?.viewData = viewData.setpoints.getOrNull(14)
        setpoint15?.viewData = viewData.setpoints.getOrNull(15)
    }

    companion object {
        @JvmStatic
        fun onScheduleClick(v: ScheduleProjectionView) {
            Timber.d("ScheduleProjectionScrollView.OnClickListener")
            // NavEvent must be a ScheduleProjectionHoldEvent to fit the subject's type, so
            // setpoint taps share one event type with hold events.
            v.navEventSubject.onNext(NavEvent)
        }
    }
}
