/*
 * A yellow banner view that receives ServiceState updates as an RxJava Consumer and shows or hides
 * itself based on the service status each update carries. Each of the three constructors inflates
 * the same layout, starts the banner hidden with a high elevation, and caches the title, message
 * and button views. On each update, a None status hides the banner. A Disruption fills in its
 * status and description and shows the banner, unless the user has already dismissed it. The
 * dismissal flag lives in the shared ServiceStatusBannerState singleton, so it outlasts any one
 * banner view.
 */
package com.velnoren.sensi.servicestatus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.velnoren.sensi.R
import com.velnoren.sensi.api.Disruption
import com.velnoren.sensi.api.None
import com.velnoren.sensi.settings.ServiceState
import com.velnoren.sensi.util.extensions.visible
import io.reactivex.functions.Consumer

class ServiceStatusBannerLayout : ConstraintLayout, Consumer<ServiceState> {
    private val titleView: TextView?
    private val messageView: TextView?
    private val actionButton: Button?

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.service_status_banner, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.caution_yellow))
        // The banner starts GONE, so nothing shows until accept receives a Disruption that has not
        // been dismissed.
        visibility = GONE
        // The large elevation draws the banner above sibling views with lower elevation in the
        // same parent.
        elevation = 1000f
        titleView = findViewById(R.id.service_status_banner_title)
        messageView = findViewById(R.id.service_status_banner_message)
        actionButton = findViewById(R.id.service_status_banner_button)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.service_status_banner, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.caution_yellow))
        visibility = GONE
        elevation = 1000f
        titleView = findViewById(R.id.service_status_banner_title)
        messageView = findViewById(R.id.service_status_banner_message)
        actionButton = findViewById(R.id.service_status_banner_button)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.service_status_banner, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.caution_yellow))
        visibility = GONE
        elevation = 1000f
        titleView = findViewById(R.id.service_status_banner_title)
        messageView = findViewById(R.id.service_status_banner_message)
        actionButton = findViewById(R.id.service_status_banner_button)
    }

    override fun accept(serviceState: ServiceState) {
        // An empty click listener makes the banner clickable, so taps on it are consumed instead
        // of reaching views underneath.
        setOnClickListener { v: View? -> }
        val wasServiceStatusBannerDismissed =
            ServiceStatusBannerState.instance.wasServiceStatusBannerDismissed
        val sensiServiceIoStatus = serviceState.sensiServiceIoStatus
        if (sensiServiceIoStatus is None) {
            visible(false)
            return
        }
        if (sensiServiceIoStatus is Disruption && !wasServiceStatusBannerDismissed) {
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.caution_yellow)
            )
            titleView?.text = sensiServiceIoStatus.serviceStatus
            messageView?.text = sensiServiceIoStatus.description
            // Dismissing writes to the shared singleton, so later updates, including those
            // reaching other banner instances, keep the banner hidden.
            actionButton?.setOnClickListener { v: View? ->
                ServiceStatusBannerState.instance.wasServiceStatusBannerDismissed = true
                visible(false)
            }
            visible()
            return
        }
        // Any other case leaves visibility as it was, unless dismissed; for example, a Disruption
        // that arrives after dismissal falls through to here and hides the banner.
        if (wasServiceStatusBannerDismissed) {
            visible(false)
        }
    }
}
