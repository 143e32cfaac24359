/*
 * Turns a Compose locale into its language tag string, for mapping over lists of locales.
 */
package unnamed

import androidx.compose.ui.text.intl.Locale

object LocaleLanguageTagMapper : (Locale) -> String {
    override fun invoke(locale: Locale) = locale.toLanguageTag()
}
