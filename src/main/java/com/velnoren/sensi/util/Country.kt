package com.velnoren.sensi.util

import android.text.InputType
import java.util.Locale

/**
 * Enum for the countries we support, holds their two character country code, the presubmittable
 * formatted name, their allowed zipcode length and the input type of the zipcode field.
 */
enum class Country(
    val countryCode: String,
    val formattedName: String,
    val zipcodeLength: Int,
    val zipcodeFieldType: Int
) {
    USA("US", "USA", 5, InputType.TYPE_CLASS_NUMBER),
    CANADA("CA", "Canada", 6, InputType.TYPE_CLASS_TEXT);

    companion object {
        val names: List<String> = entries.map { it.formattedName }

        /**
         * The match ignores case and leading or trailing spaces only, not tabs. A null or unknown
         * code gives null.
         */
        fun getCountryForCode(countryCode: String?) =
            entries.find { it.countryCode == countryCode?.uppercase(Locale.getDefault())?.trim { c -> c == ' ' } }

        /**
         * Matches the enum name rather than formattedName, so "usa" and "Canada" both resolve.
         */
        fun getCountryForName(countryName: String?) =
            entries.find { it.name == countryName?.uppercase(Locale.getDefault())?.trim { c -> c == ' ' } }
    }
}
