/*
 * Shows the email preferences screens: onCreate builds a new EmailPreferencesModel, then opens
 * EmailPrefsLandingPageFragment through the inherited navigation, with Kodein bindings taken from
 * the closest container.
 */
package com.velnoren.sensi.accountinformation.emailpreferences

import android.os.Bundle
import com.velnoren.sensi.main.navigation.FragmentNavigationActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

class EmailPreferencesActivity : FragmentNavigationActivity(), KodeinAware {
    override val kodein: Kodein by closestKodein()

    /**
     * Null until onCreate runs, and replaced by a fresh model on every recreation, so its state is
     * not restored.
     */
    var model: EmailPreferencesModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = EmailPreferencesModel()
        goToFragment(EmailPrefsLandingPageFragment::class.java)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getContentResourceId(): Int {
        return 0
    }
}
