/*
 * Shows or hides a banner that summarizes a thermostat's demand-response savings event. Init
 * inflates the layout and keeps the icon, title and summary views. showDemandResponseBanner then
 * branches on the event's subtype and sets the visibility and texts. Times are shifted into the
 * thermostat's zone and formatted through BannerFormat, which formats each string lazily, at most
 * once per instance. When no zone is known, the upcoming and current branches set only the title.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.util.SensiTimeFormatter
import com.velnoren.sensi.thermostat.ActiveSavingsEvent
import com.velnoren.sensi.thermostat.Current
import com.velnoren.sensi.thermostat.DemandResponseModel
import com.velnoren.sensi.thermostat.NoEvent
import com.velnoren.sensi.thermostat.OptOut
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.thermostat.Unknown
import com.velnoren.sensi.thermostat.Upcoming
import java.util.Objects
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DemandResponseBannerView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  /**
   * Wraps one instant that callers have already moved into the display zone; each string is
   * formatted with its own SensiTimeFormatter.
   */
  class BannerFormat constructor(val dateTime: DateTime) {
    // Formatted strings are computed once, on first access
    private val timeWithTimezoneDelegate = lazy { SensiTimeFormatter().timeWithTimezone(dateTime) }

    private val drTimeDelegate = lazy { SensiTimeFormatter().time(dateTime) }

    private val monthAndDateDelegate = lazy { SensiTimeFormatter().monthAndDate(dateTime) }

    val timeWithTimezone: String
      get() = this.timeWithTimezoneDelegate.value

    val drTime: String
      get() = this.drTimeDelegate.value

    val monthAndDate: String
      get() = this.monthAndDateDelegate.value
  }

  val drBannerIcon: ImageView

  val drBannerTitle: TextView

  val drBannerSummary: TextView

  /**
   * Inflation with attachToRoot true must run before the lookups, or findViewById returns null and
   * the assignments throw.
   */
  init {
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dr_banner, this, true)
    drBannerIcon = findViewById(R.id.dr_notification_icon)
    drBannerTitle = findViewById(R.id.dr_notification_title)
    drBannerSummary = findViewById(R.id.dr_notification_summary)
  }

  fun showDemandResponseBanner(thermostat: Thermostat) {
    // The registration timezone may be null, which leaves the summary untouched in the upcoming
    // and current branches.
    this.showDemandResponseBanner(thermostat.demandResponseModel, thermostat.thermostatRegistrationModel.timezone)
  }

  fun showDemandResponseBanner(demandResponseModel: DemandResponseModel, timeZone: DateTimeZone?) {
    val activeSavingsEvent: ActiveSavingsEvent = demandResponseModel.activeSavingsEvent
    val isOptOutEvent: Boolean = activeSavingsEvent is OptOut
    // Opt-out hides the icon and uses fixed texts, so it needs no timezone.
    if (isOptOutEvent) {
      this.setVisibility(View.VISIBLE)
      drBannerIcon.setVisibility(View.GONE)
      drBannerTitle.setText(this.getContext().getString(R.string.dr_active_savings_event_notification_title))
      drBannerSummary.setText(this.getContext().getString(R.string.dr_opt_out_notification_summary))
    } else if (activeSavingsEvent is Upcoming) {
      this.setVisibility(View.VISIBLE)
      drBannerIcon.setVisibility(View.VISIBLE)
      drBannerTitle.setText(this.getContext().getString(R.string.dr_upcoming_savings_event_notification_title))
      // Without a zone the summary keeps whatever text it held before, because nothing clears it
      // here.
      if (timeZone != null) {
        val upcoming: Upcoming = demandResponseModel.activeSavingsEvent as Upcoming
        val startFormat = BannerFormat(Objects.requireNonNull<DateTime>(upcoming.startTime.withZone(timeZone)))
        val endFormat = BannerFormat(Objects.requireNonNull<DateTime>(upcoming.endTime.withZone(timeZone)))
        // Compares calendar dates in the event's own zone. An event starting at 18:00 today gets
        // the today prefix, while one starting tomorrow gets monthAndDate instead.
        val dayLabel: String = if (DateTime.now(startFormat.dateTime.zone).toLocalDate() == startFormat.dateTime.toLocalDate()) {
          this.getContext().getString(R.string.dr_active_savings_event_today_prefix)
        } else {
          startFormat.monthAndDate
        }
        // Format arguments in order: day label, start time without zone, end time with zone.
        drBannerSummary.setText(this.getContext().getString(R.string.dr_upcoming_today_savings_event_notification_summary, dayLabel, startFormat.drTime, endFormat.timeWithTimezone))
      }
    } else if (activeSavingsEvent is Current) {
      this.setVisibility(View.VISIBLE)
      drBannerIcon.setVisibility(View.VISIBLE)
      // A null result from then falls back to the general active-event title on the next line.
      val notificationResourceId: Int? = demandResponseModel.criticality.isMandatory then R.string.dr_active_mandatory_savings_event_notification_title
      drBannerTitle.setText(this.getContext().getString(notificationResourceId ?: R.string.dr_active_savings_event_notification_title))
      if (timeZone != null) {
        // A running event shows only its end time, with the zone name.
        val formattedDateTime: String = BannerFormat(Objects.requireNonNull<DateTime>((demandResponseModel.activeSavingsEvent as Current).endTime.withZone(timeZone))).timeWithTimezone
        drBannerSummary.setText(this.getContext().getString(R.string.dr_current_savings_event_notification_summary, formattedDateTime))
      }
    } else if (activeSavingsEvent !is NoEvent && activeSavingsEvent !is Unknown) {
      throw NoWhenBranchMatchedException()
    } else {
      // GONE also removes the banner from layout, so it takes no space.
      this.setVisibility(View.GONE)
    }
  }
}
