/*
 * Builds the humidity offset screen from XML and passes the fragment itself to requiresIcdId
 * inside an OffsetCallback. Subscriptions put in disposables end in onDestroy.
 */
package com.velnoren.sensi.settings.systemsettings.offset

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.requiresIcdId
import io.reactivex.disposables.CompositeDisposable
import unnamed.OffsetCallback

class HumidityOffsetPreferenceFragment : PreferenceFragmentCompat() {
    val disposables = CompositeDisposable()

	/**
	 * It is not assigned in this class, and reading it before it is set throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModel: OffsetPreferenceViewModel

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.humidity_offset_preference, rootKey)

        requiresIcdId(OffsetCallback(this))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
