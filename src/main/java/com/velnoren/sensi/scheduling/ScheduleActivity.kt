/*
 * Hosts one schedule screen inside the tab-selection activity, taking its fragment and title from
 * the ScheduleFragmentType named by the intent's "TYPE" extra. createIntent packs the icdid and
 * the creating flag, and onCreate reads them back. The fragment is added only on first creation,
 * because after recreation the fragment manager restores it. On back, the hosted fragment is asked
 * to save its schedules before normal back handling.
 */
package com.velnoren.sensi.scheduling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import com.velnoren.sensi.R
import com.velnoren.sensi.main.DetailsFragment
import com.velnoren.sensi.menu.TabSelectionActivity
import com.velnoren.sensi.util.ui.addAndCommit

import kotlin.jvm.JvmStatic

class ScheduleActivity : TabSelectionActivity() {
    /**
     * Both return null; the fragment is added directly in onCreate instead.
     */
    override fun getFragmentTitle(): String? = null
    override fun getFragment(): Fragment? = null

    companion object {
        private const val ICDID_KEY = "icdid_key"
        private const val CREATING_KEY = "creating_key"

        @JvmStatic
        fun createIntent(context: Context?, icdid: String, creating : Boolean): Intent {
            return Intent(context, ScheduleActivity::class.java).apply {
                putExtra(ICDID_KEY, icdid)
                putExtra(CREATING_KEY, creating)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val icdid = intent.extras.getString(ICDID_KEY)
        val creatingSchedule = intent.extras.getBoolean(CREATING_KEY)

        // Skipping this on recreation keeps a second fragment from being stacked on the restored
        // one.
        if (savedInstanceState == null) {

            val fragmentManager = supportFragmentManager
            fragmentManager.addAndCommit(R.id.fragment_container, type.getFragment(icdid,creatingSchedule))
        }

        supportActionBar?.apply {
            title = type.getStringName()
        }
    }

    override fun onBackPressed() {
        // The cast throws unless the container holds a DetailsFragment, so every fragment type
        // must be one.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as DetailsFragment
        currentFragment.checkToSaveSchedules()
        super.onBackPressed()
    }

    private val type: ScheduleFragmentType
        get() {
            val typeString = intent.getStringExtra("TYPE")
            // Read anew on each access; a name that matches no constant makes valueOf throw.
            return ScheduleFragmentType.valueOf(typeString)
        }

}
