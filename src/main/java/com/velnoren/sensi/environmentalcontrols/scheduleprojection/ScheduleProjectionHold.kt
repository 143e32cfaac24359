/*
 * Compound view that shows the present moment in a schedule projection as either a plain now line
 * or a hold display. Writing state sets the time text and the visibility of the now line, hold
 * area, cancel icon, spinner and setpoint, then stores the value. Clicks on the now line and on
 * the hold area become events on one subject that clickEventObservable exposes. The hold area
 * emits only while state is Hold. Child views are looked up once after inflation and used through
 * safe calls, so an id missing from the layout is skipped.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.TextViewNoPadding
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.textview.MaterialTextView
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ScheduleProjectionHold : ConstraintLayout, ScheduleProjectionHoldInterface {
    private val nowLine: View?
    private val holdClick: View?
    private val holdCancel: ImageView?
    private val holdProgress: AVLoadingIndicatorView?
    private val setpointText: MaterialTextView?
    private val currentTime: TextViewNoPadding?
    private val clickSubject = PublishSubject.create<ScheduleProjectionHoldEvent>()
    /**
     * The NoHold initializer bypasses this setter, so the inflated layout's own visibilities hold
     * until state is first assigned.
     */
    var state: HoldState = NoHold
        set(value) {
            when (value) {
                is Hold -> {
                    currentTime?.text = context.getString(R.string.projection_now_until, value.time)

                    nowLine?.visible(false)
                    holdClick?.visible(true)

                    holdCancel?.visible(true)
                    holdProgress?.visible(false)

                    setpointText?.visible(true)
                }
                is HoldProgress -> {
                    currentTime?.text = context.getString(R.string.projection_now_until, value.time)

                    nowLine?.visible(false)
                    holdClick?.visible(true)

                    holdCancel?.visible(false)
                    holdProgress?.visible(true)

                    setpointText?.visible(true)
                }
                is NoHold -> {
                    currentTime?.text = context.getText(R.string.projection_now)

                    nowLine?.visible(true)
                    holdClick?.visible(false)

                    holdCancel?.visible(false)
                    holdProgress?.visible(false)

                    setpointText?.visible(false)
                }
            }
            // Stored only after the views change; onCancelHoldClick reads it to decide whether to
            // emit.
            field = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Runs after the super call of every constructor, so all three inflate and wire the same
     * layout.
     */
    init {
        // Using this view as root attaches the inflated children directly to it.
        val inflatedView: View = View.inflate(context, R.layout.schedule_projection_hold, this)

        nowLine = inflatedView.findViewById(R.id.now_line)
        holdClick = inflatedView.findViewById(R.id.hold_click)
        holdCancel = inflatedView.findViewById(R.id.hold_cancel)
        holdProgress = inflatedView.findViewById(R.id.hold_progress)
        setpointText = inflatedView.findViewById(R.id.hold_setpoint)
        currentTime = inflatedView.findViewById(R.id.current_time)
        // The whole hold area, not just the cancel icon, triggers cancel handling.
        holdClick?.setOnClickListener { onCancelHoldClick() }
        nowLine?.setOnClickListener { onNowLineClick() }
    }

    private fun onNowLineClick() {
        Timber.d("ScheduleProjectionHold.nowLine.click")
        clickSubject.onNext(NavEvent)
    }

    private fun onCancelHoldClick() {
        // Clicks during HoldProgress or NoHold are only logged and emit no event.
        when (state) {
            is Hold -> {
                Timber.d("ScheduleProjectionHold.cancelHold.click")
                clickSubject.onNext(CancelHoldEvent)
            }
            is HoldProgress -> Timber.d("ScheduleProjectionHold.cancelHoldInProgress.click")
            else -> Timber.d("ScheduleProjectionHold.unknownState.click")
        }
    }

    /**
     * Hands out the subject typed as a plain Observable; events arrive from click handlers on the
     * UI thread.
     */
    override fun clickEventObservable(): Observable<ScheduleProjectionHoldEvent> = clickSubject
}
