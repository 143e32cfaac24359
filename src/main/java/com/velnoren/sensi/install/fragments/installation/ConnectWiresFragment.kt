/*
 * Runs the install step that shows where to connect the thermostat wires. onStart picks a color
 * touch or classic wiring diagram from the activity's thermostat type and puts it in the content
 * container. It also sets up the title, message and subtitle bars through installFragmentListener
 * and adds an instruction line to the bottom stack. onResume then hides every wire terminal in the
 * diagram and shows only those listed in the thermostat's wires. The steps rely on lifecycle
 * order: onAttach and onCreateView fill the lateinit fields that onStart uses, and onStart binds
 * the terminal layouts that onResume reads through wireMap.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.emersonthermostat.wirepicker.Wire
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.ui.dpToPixels

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein

import me.grantland.widget.AutofitTextView

class ConnectWiresFragment : InstallFragment(), KodeinAware {

    override val kodein by kodein()
    lateinit var installationActivity: InstallationActivity
    lateinit var installContentContainer: LinearLayout
    lateinit var mainInflater: LayoutInflater
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var bottomStack: LinearLayout? = null
    /**
     * Terminal layouts inside the current diagram; initializeViews reassigns them on each onStart,
     * so reading them, or wireMap, before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wireRc: RelativeLayout
    private lateinit var wireRh: RelativeLayout
    private lateinit var wireOb: RelativeLayout
    private lateinit var wireY: RelativeLayout
    private lateinit var wireG: RelativeLayout
    private lateinit var wireWe: RelativeLayout
    private lateinit var wireC: RelativeLayout
    private lateinit var wireL: RelativeLayout
    private lateinit var wireY2: RelativeLayout
    private lateinit var wireW2: RelativeLayout

    // Built anew on each access so it always holds the layouts of the latest inflated diagram
    private val wireMap: HashMap<Wire, RelativeLayout>
        get() = object : HashMap<Wire, RelativeLayout>() {
            init {
                put(Wire.RC, wireRc)
                put(Wire.RH, wireRh)
                put(Wire.OB, wireOb)
                put(Wire.Y, wireY)
                put(Wire.G, wireG)
                put(Wire.WE, wireWe)
                put(Wire.C, wireC)
                put(Wire.L, wireL)
                put(Wire.Y2, wireY2)
                put(Wire.W2, wireW2)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.install_core_fragment, container, false)
        mainInflater = inflater
        installContentContainer = v.findViewById(R.id.install_content_container)
        bottomStack = v.findViewById(R.id.bottom_stack)
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // installationActivity is set only when the host is an InstallationActivity; with any
        // other host it stays uninitialized and onStart throws on first access.
        when (context) {
            is InstallationActivity -> installationActivity = context
        }
    }

    override fun onStart() {
        super.onStart()
        val contentContainer = installContentContainer
        // onStart runs again after each onStop, so the old diagram, holder and instruction text
        // are removed first to keep repeated starts from stacking duplicate views.
        contentContainer.removeAllViews()
        contentContainer.gravity = Gravity.CENTER
        contentContainer.setBackgroundResource(R.drawable.install_image_border)
        contentContainer.setBackgroundColor(Color.WHITE)
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack!!.removeAllViews()

        // The diagram and instruction text follow the activity's thermostat type, while the help
        // URL below follows the type passed to create; the two come from different sources.
        val isColorTouch = installationActivity.emersonThermostat.sensiType == SensiType.COLOR_TOUCH

        val layId = if (isColorTouch)
            R.layout.view_connect_wires_color_touch
        else
            R.layout.view_connect_wires_classic

        val view = LinearLayout.inflate(lifecycleActivity, layId, null) as LinearLayout

        if (mainViewHolder == null) {
            mainViewHolder = LinearLayout.inflate(
                lifecycleActivity,
                R.layout.view_main_holder, null
            ) as LinearLayout
            contentContainer.addView(mainViewHolder)
        } else {
            mainViewHolder!!.removeAllViews()
        }
        mainViewHolder!!.addView(view)

        installFragmentListener.setupTitleBar(
            true,
            lifecycleActivity!!.getString(R.string.install_thermostat_title),
            true,
            true,
            true,
            true
        )
        // arguments must be the bundle built by create, or this throws; urlId is read back through
        // the bundle delegate.
        val settings = ConnectWiresModel(arguments!!)
        installFragmentListener.setupMessageBanner(
            false,
            false,
            "",
            "",
            0,
            true,
            resources.getString(R.string.connect_the_wires_url_text),
            resources.getString(settings.urlId)
        )

        installFragmentListener.setupSubtitleBar(
            lifecycleActivity!!.getString(R.string.install_connect_the_wires),
            true
        )

        val s = if (isColorTouch)
            R.string.color_touch_install_wires_instructions
        else
            R.string.classic_install_wires_instructions

        // The autofit view shrinks its text size so the instructions fit in at most four lines.
        val tv = AutofitTextView(lifecycleActivity)
        val lParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins are 15dp left and right and 5dp top and bottom, converted to pixels for the
        // current screen density.
        lParams.setMargins(
            dpToPixels(this, 15),
            dpToPixels(this, 5),
            dpToPixels(this, 15),
            dpToPixels(this, 5)
        )
        tv.layoutParams = lParams
        tv.setMaxLines(4)
        tv.setText(s)
        tv.gravity = Gravity.CENTER
        bottomStack!!.addView(tv)

        // Binds the terminal fields to the diagram just inflated, so onResume, which follows
        // onStart, always works on the visible layout.
        initializeViews(view)
    }

    /**
     * Looks up the ten terminal layouts in whichever diagram onStart inflated, so the same fields
     * serve both the classic and the color touch layouts.
     */
    private fun initializeViews(view: View) {
        wireRc = view.findViewById(R.id.wire_rc_layout)
        wireRh = view.findViewById(R.id.wire_rh_layout)
        wireOb = view.findViewById(R.id.wire_ob_layout)
        wireY = view.findViewById(R.id.wire_y_layout)
        wireG = view.findViewById(R.id.wire_g_layout)
        wireWe = view.findViewById(R.id.wire_we_layout)
        wireC = view.findViewById(R.id.wire_c_layout)
        wireL = view.findViewById(R.id.wire_l_layout)
        wireY2 = view.findViewById(R.id.wire_y2_layout)
        wireW2 = view.findViewById(R.id.wire_w2_layout)
    }

    /**
     * Visibility is reset on each resume. For example, if the thermostat's wires are RC and C, all
     * ten terminals are hidden and then only the RC and C layouts are made visible.
     */
    override fun onResume() {
        super.onResume()
        installFragmentListener?.setupProgressBar(true)
        hideMappings(wireMap)
        showActiveMappings(wireMap)
    }

    private fun hideMappings(mappings: Map<Wire, RelativeLayout>) {
        for (key in mappings.keys) {
            if (mappings.containsKey(key)) {
                // INVISIBLE rather than GONE keeps each terminal's space, so the diagram keeps its
                // shape when terminals are hidden.
                mappings[key]?.visibility = View.INVISIBLE
            }
        }
    }

    private fun showActiveMappings(mappings: Map<Wire, RelativeLayout>) {
        // Wires that have no entry in the map are skipped; a wire listed twice just sets VISIBLE
        // again.
        for (key in installationActivity.emersonThermostat.wires) {
            if (mappings.containsKey(key)) {
                mappings[key]?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Stores the type-specific help URL id in the fragment arguments, where onStart reads it
         * back with ConnectWiresModel.
         */
        fun create(sensiType: SensiType): ConnectWiresFragment {
            val fragment = ConnectWiresFragment()

            val settings = ConnectWiresModel(sensiType)
            fragment.arguments = settings.bundle

            return fragment
        }
    }
}
