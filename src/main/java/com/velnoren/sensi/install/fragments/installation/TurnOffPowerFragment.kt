/*
 * Shows the installation step that asks the user to cut power, and builds the whole screen in code
 * each time the fragment starts. onCreateView inflates the shared install layout and keeps
 * references to its content container and bottom stack. onStart then empties both and configures
 * the title, progress, message and subtitle bars through installFragmentListener. It then puts an
 * illustration in the container, and an explanation, a rounded caution banner and a confirmation
 * line in the bottom stack. onStart reads the views found in onCreateView, so onCreateView must
 * run first.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.ui.dpToPixels
import com.google.android.material.textview.MaterialTextView

class TurnOffPowerFragment : InstallFragment() {
    /**
     * Set in onCreateView. onStart uses it without a check, so starting before onCreateView has
     * run would throw UninitializedPropertyAccessException.
     */
    lateinit var installContentContainer: LinearLayout
    lateinit var installationActivity: InstallationActivity
    /**
     * Null until onStart, which resets it and then inflates a new holder on every start.
     */
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    lateinit var mainInflater: LayoutInflater
    var bottomStack: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned only when the host is an InstallationActivity. With any other host the lateinit
        // field stays unset, and reading it throws.
        if (context is InstallationActivity) installationActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        // The fragment framework attaches the returned view to its container.
        val linearLayout = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer = linearLayout.findViewById(R.id.install_content_container)
        bottomStack = linearLayout.findViewById(R.id.bottom_stack)
        return linearLayout
    }

    override fun onStart() {
        super.onStart()
        // Clearing the container and the bottom stack first stops a repeated start, such as a
        // return from the background, from stacking duplicate images and texts.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER

        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack?.removeAllViews()

        val ctx = requireActivity()

        // If no listener is attached, the bars keep their previous state, but the rest of the
        // screen is still built.
        installFragmentListener?.run {
            setupTitleBar(
                true,
                ctx.getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true
            )
            setupProgressBar(true)
            // Passes the power-off link text and URL as the last two arguments. Empty strings,
            // false and 0 fill the other message fields.
            setupMessageBanner(
                false,
                false,
                "", "",
                0, true,
                ctx.getString(R.string.power_off_url_text),
                ctx.getString(R.string.power_off_url)
            )
            setupSubtitleBar(
                ctx.getString(R.string.turn_off_power),
                true
            )
        }

        // Add the main view holder
        val holder = mainViewHolder
        // mainViewHolder was set to null above, so each start takes the else branch. It inflates a
        // fresh holder, stretches it to fill, and adds it to the emptied container.
        if (holder != null) {
            holder.removeAllViews()
        } else {
            mainViewHolder = View.inflate(ctx, R.layout.view_main_holder, null) as LinearLayout
            mainViewHolder?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            installContentContainer.addView(mainViewHolder)
        }

        val image = ImageView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setImageResource(R.drawable.turn_off_power)
            // Insets the illustration inside the full-size holder by 35 on each side and 10 above
            // and below, each value converted by dpToPixels.
            setPaddingRelative(
                this@TurnOffPowerFragment.dpToPixels(35),
                this@TurnOffPowerFragment.dpToPixels(10),
                this@TurnOffPowerFragment.dpToPixels(35),
                this@TurnOffPowerFragment.dpToPixels(10)
            )
        }

        mainViewHolder?.addView(image)

        // Added to bottomStack first, so the explanation sits above the banner and the
        // confirmation text.
        MaterialTextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    this@TurnOffPowerFragment.dpToPixels(10),
                    this@TurnOffPowerFragment.dpToPixels(10),
                    this@TurnOffPowerFragment.dpToPixels(10),
                    this@TurnOffPowerFragment.dpToPixels(10)
                )
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setText(R.string.new_turn_off_explanation)
            gravity = Gravity.CENTER
            bottomStack?.addView(this)
        }

        // The banner has no children, so with WRAP_CONTENT its size comes from the caution bitmap
        // set as its background. The bitmap's corners are rounded to a radius of 4.
        RelativeLayout(ctx).apply banner@{
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    this@TurnOffPowerFragment.dpToPixels(10),
                    this@TurnOffPowerFragment.dpToPixels(10),
                    this@TurnOffPowerFragment.dpToPixels(10),
                    this@TurnOffPowerFragment.dpToPixels(10)
                )
            }
            val bm = BitmapFactory.decodeResource(
                this@TurnOffPowerFragment.resources,
                R.drawable.caution_banner
            )
            val roundBanner = RoundedBitmapDrawableFactory.create(
                this@TurnOffPowerFragment.resources,
                bm
            ).apply {
                cornerRadius = this@TurnOffPowerFragment.dpToPixels(4).toFloat()
            }
            background = roundBanner


            MaterialTextView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The banner is added here, inside the text's layout-params block. It
                    // therefore lands in bottomStack after the explanation and before the
                    // confirmation text added below.
                    bottomStack?.addView(this@banner)
                    setMargins(
                        this@TurnOffPowerFragment.dpToPixels(10),
                        this@TurnOffPowerFragment.dpToPixels(10),
                        this@TurnOffPowerFragment.dpToPixels(10),
                        this@TurnOffPowerFragment.dpToPixels(5)
                    )
                }
                // The confirmation line uses 13sp text, smaller than the 15sp explanation, and a
                // bottom margin of only 5.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setText(R.string.turn_off_confirm)
                gravity = Gravity.CENTER

                bottomStack?.addView(this)
            }
        }
    }
}
