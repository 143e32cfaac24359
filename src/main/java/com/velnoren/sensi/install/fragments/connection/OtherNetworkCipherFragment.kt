/*
 * Builds a tappable list of Wi-Fi cipher choices and records the chosen one on the hosting
 * OtherNetworkActivity. onStart creates one row for each value from
 * WifiCipherAlgorithm.getDisplayableValues() and places a divider above the first row and after
 * every row. Every row is kept in selectionList, so a tap can hide all selection markers before
 * showing its own. The row highlighted at start comes from indexOfCipher applied to the activity's
 * current cipherType, so the companion's indexes must follow the order of the displayable values.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.velnoren.emersonthermostat.data.WifiCipherAlgorithm
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.OtherNetworkActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.ui.dpToPixels

// Lets the user choose which type of cipher to use
class OtherNetworkCipherFragment : InstallFragment() {
    //initialize
    lateinit var installationActivity: InstallationActivity
    /**
     * Assigned only when the host is an OtherNetworkActivity; onStart and the row click listeners
     * read it, so any other host leaves it unset and those reads throw.
     */
    lateinit var otherNetworkActivity: OtherNetworkActivity

    //set reference to view
    lateinit var installContentContainer: LinearLayout

    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var bottomStack: LinearLayout? = null

    /**
     * Rows in display order, rebuilt each onStart; the index indexOfCipher returns is used
     * directly into this list.
     */
    lateinit var selectionList: MutableList<View>

    lateinit var mainInflater: LayoutInflater


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
        if (context is OtherNetworkActivity) {
            otherNetworkActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater

        //initialize
        installContentContainer = view.findViewById(R.id.install_content_container)
        // mainViewHolder is reset only here, so a later onStart on the same view reuses the
        // existing holder instead of adding a second one.
        mainViewHolder = null
        bottomStack = view.findViewById(R.id.bottom_stack)

        return view
    }

    override fun onStart() {
        super.onStart()
        // A fresh list each start keeps the click listeners and the initial highlight working on
        // the rows built in this pass.
        selectionList = ArrayList<View>()
        // Nothing is built while the fragment has no activity.
        activity?.let {
            val mainView = LinearLayout(it)
            val mainLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mainLayoutParams.setMargins(
                0,
                dpToPixels(30),
                0,
                0
            )
            mainLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
            mainView.layoutParams = mainLayoutParams
            mainView.orientation = LinearLayout.VERTICAL

            var networkList = WifiCipherAlgorithm.getDisplayableValues()

            val attrs = intArrayOf(android.R.attr.listDivider)
            // Reads the theme's listDivider drawable once; the typed array is recycled right after
            // that read, and the same drawable is then set as the background of every divider.
            val ta = it.obtainStyledAttributes(null, attrs, 0, 0)

            val divider = ta.getDrawable(0)
            ta.recycle()


            // A leading divider plus one after each row gives n + 1 dividers, so two ciphers
            // produce five children of mainView.
            val initialDivider = View(it)
            val initialLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPixels(1)
            )
            initialDivider.layoutParams = initialLayoutParams
            initialDivider.background = divider
            mainView.addView(initialDivider)

            for (cipher in networkList) {
                val listItem =
                    View.inflate(it, R.layout.view_other_network_security_item, null) as RelativeLayout
                val textView = listItem.findViewById<TextView>(R.id.security_name)
                textView.text = cipher.toString()
                selectionList.add(listItem)
                // Hiding every row's marker before showing the tapped one leaves exactly one
                // marker visible.
                listItem.setOnClickListener {
                    // mark the tapped cipher as the selected one
                    otherNetworkActivity.cipherType = cipher
                    for (item in selectionList) {
                        item.findViewById<View>(R.id.selection_view).visibility = View.INVISIBLE
                    }
                    listItem.findViewById<View>(R.id.selection_view).visibility = View.VISIBLE
                }
                mainView.addView(listItem)

                val newDivider = View(it)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dpToPixels(1)
                )
                newDivider.layoutParams = layoutParams
                newDivider.background = divider
                mainView.addView(newDivider)
            }

            // Set the initial highlighted selection
            val currType = otherNetworkActivity.cipherType
            // An unrecognized cipherType falls back to highlighting the first row without changing
            // cipherType itself; indexing selectionList also requires at least one displayable
            // value.
            val currIndex: Int = if (indexOfCipher(currType) != -1) {
                indexOfCipher(otherNetworkActivity.cipherType)
            } else {
                0
            }

            selectionList[currIndex].findViewById<View>(R.id.selection_view).visibility = View.VISIBLE

            // mainViewHolder is null only after onCreateView, so the first start adds the holder
            // and later starts on the same view clear and reuse it.
            if (mainViewHolder == null) {
                // inflate our main view holder
                mainViewHolder = View.inflate(it, R.layout.view_main_holder, null) as LinearLayout
                // add the main container to our layout
                installContentContainer.addView(mainViewHolder)
            } else {
                // clear the main container
                mainViewHolder!!.removeAllViews()
            }

            mainViewHolder?.addView(mainView)
        }
    }

    /**
     * indexOfCipher matches on the algorithm's string form: a value printing AES/CCMP gives 0,
     * TKIP gives 1, and anything else gives -1.
     */
    companion object {
        // Use this to get the index of the currently selected type
        @JvmStatic fun indexOfCipher(algorithm: WifiCipherAlgorithm): Int = when (algorithm.toString()) {
            "AES/CCMP" -> 0
            "TKIP" -> 1
            else -> -1
        }
    }

}
