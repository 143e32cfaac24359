package com.velnoren.sensi.amazon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velnoren.sensi.R
import com.velnoren.sensi.util.SupportedServices
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI
import timber.log.Timber
import java.util.Random

/**
 * The handler for the broadcast event that triggers generation of a Live Card. Load up the Live Card content and
 * utterances, randomly choose which card to surface. After generating a Live
 * Card, schedule the next Live Card broadcast event with LiveCardScheduler.
 *
 */
class LiveCardBroadcastReceiver : BroadcastReceiver(), DIAware {
    /**
     * The DI container reads appContext lazily, so no injected property may be touched before
     * onReceive assigns it.
     */
    override val di: DI by closestDI { appContext }
    private val liveCardGenerator: LiveCardGenerator by instance()
    private val liveCardScheduler: LiveCardScheduler by instance()
    private val supportedServices: SupportedServices by instance()
    private val random: Random by instance()
    private lateinit var appContext: Context

    /**
     * {@inheritDoc}
     * Starter point for processing a Live Card.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The intent being received.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("LiveCardBroadcastReceiver.onReceive")
        // This must run before supportedServices is read, because that first read resolves the DI
        // container.
        appContext = context
        val liveCardsText = context.resources.getStringArray(R.array.alexa_live_cards_text_list)
        val liveCardsUtterances = context.resources.getStringArray(R.array.alexa_live_cards_utterances)

        // Check if live cards are supported
        if (supportedServices.supportsLiveCards(context)) {
            // This throws if the text array is empty. The same index picks the utterance, so both
            // arrays must have the same length and order.
            val randomIndex = random.nextInt(liveCardsText.size)
            liveCardGenerator.generateLiveCard(randomIndex, liveCardsText[randomIndex], liveCardsUtterances[randomIndex])
        }
        // Scheduling runs whether or not live cards are supported, so the alarm chain never stops.
        liveCardScheduler.scheduleNextLiveCard()
    }
}
