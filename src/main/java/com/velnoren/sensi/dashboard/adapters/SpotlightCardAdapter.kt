package com.velnoren.sensi.dashboard.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.error
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.SpotlightType
import com.velnoren.sensi.dashboard.SpotlightCard
import com.velnoren.sensi.databinding.SpotlightCardBinding
import com.velnoren.sensi.databinding.SpotlightHeaderBinding
import com.velnoren.sensi.storage.SharedPrefsBase
import com.velnoren.sensi.util.date.OffsetDateTimeProviderInterface
import com.velnoren.sensi.util.extensions.visible
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.Objects
import timber.log.Timber

/**
 * SpotlightCardAdapter is responsible for the management of the Spotlight Card RecyclerView
 * components. This should be used in the cards expand and collapse contexts.
 */
class SpotlightCardAdapter(
    private val listener: SpotLightAdapterInterface,
    private val prefs: SharedPrefsBase,
    private val dateTimeProvider: OffsetDateTimeProviderInterface,
    private val analytics: IAnalyticsWrapper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * Spotlight Adapter Items
     */
    sealed class SpotlightAdapterItem(val viewType: Int) {
        /**
         * These viewType numbers must match the cases in onCreateViewHolder.
         */
        data object Header : SpotlightAdapterItem(0)

        sealed class Card(viewType: Int, val spotlightData: SpotlightCard) : SpotlightAdapterItem(viewType) {
            data class EnergyProgramCard(val card: SpotlightCard): Card(1, card)
            data class SolicitationCard(val card: SpotlightCard) : Card(2, card)
        }
    }

    // array list that contains what will be shown on the screen
    private var spotlightItems = ArrayList<SpotlightAdapterItem>()
    private var collapsed = true

    /**
     * Starts at the collapsed angle to match collapsed starting as true.
     */
    private var chevronRotation = -90f

    override fun getItemCount(): Int = spotlightItems.size

    override fun getItemViewType(position: Int): Int = spotlightItems[position].viewType

    /**
     * Bind views to view holders.
     * @param holder The view holder to bind data to.
     * @param position The index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpotlightHeaderViewHolder -> holder.bind(spotlightItems.size)
            is SpotlightCardViewHolder -> spotlightItems[position]
                .let {
                    // The card holder is only created for view types 1 and 2, so this branch
                    // guards against mismatched data.
                    if (it !is SpotlightAdapterItem.Card) {
                        Timber.e("Failed to cast view holder to Spotlight Card.")
                        return
                    }

                    holder.bind(it)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            // The card layouts are inflated through a themed context, so one layout takes the
            // energy or solicitation style. An unknown view type falls back to the energy style.
            0 -> SpotlightHeaderViewHolder(Objects.requireNonNull(SpotlightHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
            1 -> SpotlightCardViewHolder(
                Objects.requireNonNull(
                    SpotlightCardBinding.inflate(
                        LayoutInflater.from(
                            ContextThemeWrapper(
                                parent.context,
                                R.style.SpotlightEnergyCard
                            )
                        ),
                        parent,
                        false
                    )
                )
            )

            2 -> SpotlightCardViewHolder(
                Objects.requireNonNull(
                    SpotlightCardBinding.inflate(
                        LayoutInflater.from(
                            ContextThemeWrapper(
                                parent.context,
                                R.style.SpotlightSolicitationCard
                            )
                        ),
                        parent,
                        false
                    )
                )
            )
            else -> SpotlightCardViewHolder(Objects.requireNonNull(SpotlightCardBinding.inflate(LayoutInflater.from(ContextThemeWrapper(parent.context, R.style.SpotlightEnergyCard)), parent, false)))
        }

    /**
     * A view holder that houses the spotlight card data and displays it as an individual card in
     * the expandable spotlight card.
     *
     * @param binding binding to maintain references to ui components and layouts.
     */
    inner class SpotlightCardViewHolder(val binding: SpotlightCardBinding) : RecyclerView.ViewHolder(binding.root) {
        var backgroundLayer: GradientDrawable? = null
        var gradientLayer: GradientDrawable? = null

        init {
            // Drawables inflated from the same resource share state. Mutating keeps one card's
            // color and gradient alpha from changing the others.
            binding.spotlightCardView.background.let {
                if (it is LayerDrawable) {
                    it.mutate()
                    backgroundLayer =
                        it.findDrawableByLayerId(R.id.background_color_layer) as? GradientDrawable?
                    gradientLayer =
                        it.findDrawableByLayerId(R.id.background_gradient_layer) as? GradientDrawable?
                }
            }

            // The position is read at tap time rather than bind time, so clicks still reach the
            // right item after earlier removals.
            binding.spotlightInfoButton.setOnClickListener { tapSpotlightLearnMore(bindingAdapterPosition) }
            binding.spotlightOverflowButton.setOnClickListener { removeSpotlightCard(bindingAdapterPosition) }
            binding.root.setOnClickListener { tapSpotlightLearnMore(bindingAdapterPosition) }
        }

        /**
         * Binds the new card data to the view holder
         *
         * @param cardItem the Card data.
         */
        fun bind(cardItem: SpotlightAdapterItem.Card) {
            if (cardItem is SpotlightAdapterItem.Card.SolicitationCard) {
                var cardColor: Int? = null
                cardItem.spotlightData.backgroundColor?.apply {
                    try {
                        // parseColor throws IllegalArgumentException on a malformed string; the
                        // default color is used instead.
                        cardColor = Color.parseColor(this)
                    } catch (e: IllegalArgumentException) {
                        Timber.e("Failed to set spotlight background color $this, using default color")
                    }
                }

                cardColor = cardColor
                    ?: binding.root.context.getColor(R.color.sensi_blue)

                // Alpha is forced to 255, so a translucent server color such as "#80FF0000" is
                // drawn fully opaque red.
                backgroundLayer?.setColor(ColorUtils.setAlphaComponent(cardColor!!, 255))
                gradientLayer?.alpha = 255
            } else {
                // Get properly themed background color from the theme
                val outValue = TypedValue()
                // Energy program cards take the theme's floating background color, with the
                // gradient layer hidden at alpha 0.
                binding.root.context.theme.resolveAttribute(android.R.attr.colorBackgroundFloating, outValue, true)

                backgroundLayer?.setColor(ColorUtils.setAlphaComponent(outValue.data, 255))
                gradientLayer?.alpha = 0
            }

            // Set Spotlight Icon
            with(cardItem.spotlightData.iconUrl) {
                if (this != null) {

                    // The icon URL is chosen to match the current light or dark appearance.
                    val iconUrl = if (binding.root.context.isNightMode()) this.darkMode else this.lightMode
                    binding.spotlightIcon.load(iconUrl) {
                        listener(object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {/* Not Implemented */}

                            override fun onCancel(request: ImageRequest) {/* Not Implemented */}

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                Timber.e("Error loading spotlight icon: ${result.throwable}")
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {/* Not Implemented */}
                        })
                        // A failed load falls back to the same piggy bank drawable used when there
                        // is no icon URL.
                        error(R.drawable.dr_event_piggy_bank)
                    }
                } else {
                    binding.spotlightIcon.load(R.drawable.dr_event_piggy_bank)
                }
            }

            // Only show secondary card details if the expanded state is true or if the card is the last one in the item list
            val showCardDetails = !collapsed || bindingAdapterPosition >= itemCount - 1

            // Only the last row shows its details while collapsed. For example, with a header and
            // three cards (itemCount 4), only position 3 qualifies.
            binding.spotlightTitle.visible(showCardDetails)
            binding.spotlightBody.visible(showCardDetails)
            binding.spotlightExpirationDate.visible(showCardDetails)
            binding.spotlightInfoButton.visible(showCardDetails)
            binding.spotlightOverflowButton.visible(showCardDetails)
            binding.spotlightDivider.visible(showCardDetails)

            if (showCardDetails) {
                with(cardItem.spotlightData) {
                    // Set Spotlight Title
                    binding.spotlightTitle.text = title

                    // Set Spotlight Body Text
                    if (body != null) {
                        binding.spotlightBody.text = body
                    } else {
                        // This overrides the visibility set above, so a null body hides the view
                        // even when details are shown.
                        binding.spotlightBody.visible(false)
                    }

                    // Set Expiration Date
                    if (expirationDate != null) {
                        binding.spotlightExpirationDate.text = itemView.context
                            .getString(R.string.expires_colon, expirationDate)
                    } else {
                        // As with the body, a null expiration date hides the view after it was
                        // made visible above.
                        binding.spotlightExpirationDate.visible(false)
                    }
                }
            }
        }

        /**
         * Helper function to return Night mode status.
         *
         * @return true if Night/Dark mode is enabled.
         */
        fun Context.isNightMode(): Boolean {
            val activeMode = AppCompatDelegate.getDefaultNightMode()
            // An explicit app-wide night mode wins. Unspecified or follow-system falls through to
            // the configuration's uiMode.
            if (activeMode != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED &&
                activeMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ) {
                return activeMode == AppCompatDelegate.MODE_NIGHT_YES
            }

            return resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }

    /**
     * A view holder that houses the Spotlight header that manages the expand and collapse
     * functionality for the spotlight cards.
     */
    inner class SpotlightHeaderViewHolder(private val binding: SpotlightHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // A new header holder takes the stored angle directly, without animating, so it
            // matches the current state.
            binding.spotlightChevronDownImageView.rotation = chevronRotation
            binding.spotlightHeader.setOnClickListener {
                setCollapsedState(!collapsed)
            }
        }

        fun bind(size: Int) {
            // The list size counts the header, so a size of 3 means two cards. The count and the
            // chevron are hidden below two cards, since there is nothing to expand.
            var cardCount = size - 1
            if (cardCount < 2) {
                binding.spotlightCardCountTextView.visibility = View.GONE
                binding.spotlightChevronDownImageView.visibility = View.GONE
            } else {
                binding.spotlightCardCountTextView.visibility = View.VISIBLE
                binding.spotlightChevronDownImageView.visibility = View.VISIBLE
            }

            binding.spotlightCardCountTextView.text = cardCount.toString()

            // Rotate the chevron only when it doesn't match the collapsed state yet
            if (collapsed != (chevronRotation == -90f)) {
                // chevronRotation is shared by the adapter: -90 means collapsed and 0 means
                // expanded. It only animates when it disagrees with collapsed, so repeated binds
                // do not restart the animation.
                chevronRotation = if (collapsed) {
                    -90f
                } else {
                    0f
                }
                binding.spotlightChevronDownImageView.run {
                    animate()
                        .rotation(chevronRotation)
                        .setDuration(200)
                        .start()
                }
            }
        }
    }

    /**
     * Sets the collapsed state of the spotlight cards and leads the adapter to call
     * notifyDataSetChanged().
     *
     * @param collapse desired collapsed state, true will collapse the cards false will expand them.
     */
    fun setCollapsedState(collapse: Boolean) {
        collapsed = collapse
        // Every card's detail visibility depends on collapsed, so all rows are rebound.
        notifyDataSetChanged()
    }

    /**
     * Removes the card at the given position. When only one card is left, the header is removed
     * with it.
     */
    private fun removeSpotlightCard(position: Int) {
        if (position != RecyclerView.NO_POSITION && position >= 0 && position < spotlightItems.size) {
            // Two items means the header plus the last card, so removing that card clears the
            // whole list, header included, and both rows are reported removed.
            if (spotlightItems.size == 2) {
                spotlightItems = ArrayList()
                notifyItemRangeRemoved(0, 2)
                return
            }
            spotlightItems.removeAt(position)
            notifyItemRemoved(position)
            // Row 0 is the header, which is rebound so its card count drops. The row before the
            // removed one is rebound because it may now be the last row, which shows its details
            // even while collapsed.
            notifyItemChanged(0)
            notifyItemChanged(position - 1)
        }
    }

    /**
     * Tracks the tap and hands the card's url and type to the listener.
     */
    private fun tapSpotlightLearnMore(position: Int) {
        if (position == RecyclerView.NO_POSITION || position < 0 || position >= spotlightItems.size) return
        // The id falls back to "unknown" when the row is not a card.
        val spotlightId = (spotlightItems[position] as? SpotlightAdapterItem.Card)?.spotlightData?.id ?: "unknown"
        analytics.addEvent(
            "Energy Program Main Action Button Tapped",
            mapOf("spotlight_item_id" to spotlightId)
        )
        (spotlightItems[position] as? SpotlightAdapterItem.Card)?.let {
            listener.acceptedOfferPressed(it.spotlightData.url, it.spotlightData.type)
        }
    }

    /**
     * A helper function to set the data used to populate the [SpotlightCardViewHolder]. This also
     * handles creation of the [SpotlightHeaderViewHolder].
     *
     * @param spotlightCards the spotlight card data to display in the list.
     */
    fun setSpotlightCards(spotlightCards: List<SpotlightCard>) {
        val spotlightItems = ArrayList<SpotlightAdapterItem>()
        // A card stays hidden only while its reject timestamp is in the future. A missing, empty,
        // past or unparseable timestamp leaves the card shown.
        val rejectTimestamps = prefs.getMapOfStrings(Storage.SPOTLIGHT_CARD_REJECT_TIMESTAMPS)
        spotlightCards.forEach { item ->
            val isRejected: Boolean = if (rejectTimestamps.containsKey(item.id)) {
                try {
                    val time = rejectTimestamps[item.id]
                    // Only try to parse non-empty time stamps
                    time?.ifEmpty { null }?.let {
                        val stamp = OffsetDateTime.parse(time)
                        // stamp is in the future
                        stamp.isAfter(dateTimeProvider.getNow())
                    } ?: false
                } catch (e: DateTimeParseException) {
                    Timber.e("Failed to parse spotlight card expiration date $e")
                    // An unparseable time stamp doesn't hide the card
                    false
                }
            } else {
                // Card hasn't been interacted with, display normally.
                false
            }

            if (!isRejected) {
                when (item.type) {
                    // Types not listed here add no item, so those cards are dropped.
                    SpotlightType.EnergyProgram, SpotlightType.CustomEnergyProgram -> spotlightItems.add(SpotlightAdapterItem.Card.EnergyProgramCard(item))
                    SpotlightType.Solicitation -> spotlightItems.add(SpotlightAdapterItem.Card.SolicitationCard(item))
                }
            }
        }

        if(spotlightItems.isNotEmpty()) {
            // The header is added only when at least one card survives, so an empty result shows
            // no rows at all.
            spotlightItems.add(0, SpotlightAdapterItem.Header)
        }

        // The whole list is replaced at once, so every row is rebound.
        this.spotlightItems = spotlightItems
        notifyDataSetChanged()
    }

}
