/*
 * String constants visible only inside this module: a close navigation URL and a URL substring
 * marker.
 */
package com.velnoren.sensi.chatbot

internal object ChatbotWebConstants {

    const val CLOSE_NAVIGATION_URL = "close:"

    const val MAVENOID_EMBEDDED_ASSISTANT_MARKER = "app.mavenoid.com/embedded-assistant"
}
