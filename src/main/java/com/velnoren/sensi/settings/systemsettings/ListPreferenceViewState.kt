package com.velnoren.sensi.settings.systemsettings

import java.util.Locale

/**
 * Entries and entryValues come from the same list in the same order, so index i matches in both; a
 * null list gives null for both. "HEAT" becomes "heat" and "Heat".
 */
data class ListPreferenceViewState(
    private val visible: Boolean,
    private val _value: String?,
    private val _entryValues: List<String>?
) : PreferenceViewState(visible) {

    //the raw string coming in represents our 'value', but we need it to be all lowercase
    val value = _value?.lowercase(Locale.getDefault())

    //entry values are also in constant lowercase
    val entryValues: Array<CharSequence>? =
        _entryValues?.map { it.lowercase(Locale.getDefault()) }?.toTypedArray()

    //these are entries which need to be manually capitalized to show up correctly in the list
    //entryValues should be lowercase while entries should be 'Capitalized'
    val entries: Array<CharSequence>? =
        _entryValues?.map { it.lowercase(Locale.getDefault()).capitalize() }?.toTypedArray()
}
