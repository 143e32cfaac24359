/*
 * Builds a vertical list of security options, one row for each string that
 * SecurityType.toStringList returns for the current sensi type. Theme list dividers separate the
 * rows. The activity's current security type is marked when the list opens. Tapping a row moves
 * the mark, stores the matching type on OtherNetworkActivity, and asks it to go back to the main
 * screen. The whole list is rebuilt on every onStart.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.OtherNetworkActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.ui.dpToPixels

@StabilityInferred(parameters = 0)
class OtherNetworkSecurityFragment : InstallFragment() {
    lateinit var installContentContainer : LinearLayout
    lateinit var mainInflater        : LayoutInflater
    lateinit var installationActivity       : InstallationActivity

    lateinit var otherNetworkActivity: OtherNetworkActivity

    var bottomStack : LinearLayout? = null

    var mainViewHolder : LinearLayout? = null
    var mainViewHolderPadded : LinearLayout? = null
    /**
     * Rows are kept in display order, so a row's position here equals its position in the security
     * string list.
     */
    lateinit var selectionList : MutableList<View>

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        if (context is InstallationActivity)
            installationActivity = context
        if (context is OtherNetworkActivity)
            otherNetworkActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val myView = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer = myView.findViewById(R.id.install_content_container)
        // Clearing the holder here makes the first onStart inflate and attach a new holder. Later
        // starts reuse it.
        mainViewHolder = null
        bottomStack = myView.findViewById(R.id.bottom_stack)
        return myView
    }

    override fun onStart() {
        super.onStart()
        // This is reset on each start so the row indexes refer only to the rows built in this
        // pass.
        selectionList = ArrayList()

        // Nothing is built while the fragment has no activity.
        activity?.let {

            val layout = LinearLayout(it)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, dpToPixels(30), 0, 0)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layout.layoutParams = layoutParams

            layout.orientation = LinearLayout.VERTICAL
            val securityArray = OtherNetworkActivity.SecurityType.toStringList(otherNetworkActivity.sensiType)

            // Reads the theme's listDivider drawable, which may be null. The TypedArray is
            // recycled as soon as the drawable is read.
            val attrs = intArrayOf(android.R.attr.listDivider)
            val ta = it.obtainStyledAttributes(null, attrs, 0, 0)
            val divider: Drawable? = ta.getDrawable(0)
            ta.recycle()

            // One divider above the first row plus one after each row gives n rows n+1 dividers,
            // for example 4 dividers for 3 options.
            val topDivider = View(it)
            topDivider.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    dpToPixels(1)
            )
            topDivider.background = divider
            layout.addView(topDivider)

            for (securityStr in securityArray) {
                val view = View.inflate(it, R.layout.view_other_network_security_item, null) as RelativeLayout

                (view.findViewById<TextView>(R.id.security_name)).text = securityStr
                selectionList.add(view)

                view.setOnClickListener { clicked ->
                    val index = selectionList.indexOf(clicked)
                    selectionList.forEach { item ->
                        item.findViewById<View>(R.id.selection_view).visibility = View.GONE
                    }
                    selectionList[index].findViewById<View>(R.id.selection_view).visibility = View.VISIBLE
                    // The label string is turned back into a SecurityType, so create must accept
                    // every string that toStringList produced.
                    otherNetworkActivity.setSecurityType(OtherNetworkActivity.SecurityType.create(securityStr))
                    otherNetworkActivity.goToMain()
                }
                layout.addView(view)

                val divWidget = View(it)
                divWidget.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        dpToPixels(1)
                )
                divWidget.background = divider
                layout.addView(divWidget)
            }
            // The type's order is used directly as the row index, so it must match its position in
            // the list. An order of -1 falls back to the first row.
            val selectedIndex = if (otherNetworkActivity.securityType.order != -1)
                otherNetworkActivity.securityType.order
            else 0
            selectionList[selectedIndex].findViewById<View>(R.id.selection_view).visibility = View.VISIBLE

            if (mainViewHolder == null) {
                mainViewHolder = View.inflate(it, R.layout.view_main_holder, null) as LinearLayout
                installContentContainer.addView(mainViewHolder)
            }
            else {
                mainViewHolder!!.removeAllViews()
            }
            mainViewHolder?.addView(layout)
        }
    }
}
