/*
 * Builds a padded card view that inflates its own layout. It fills an image, an underlined title,
 * a message and a button from XML attributes. Pressing the button opens a help page in an in-app
 * browser. The message can be replaced later through updateText.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.velnoren.sensi.R
import com.velnoren.sensi.util.InAppBrowserLauncher

/**
 * Creates a card that will show when device does not have an internet
 * connection.
 */
class OfflineCard(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Read only when the button is clicked, so reassigning it after construction changes the page
     * the button opens.
     */
    var url: String =
        "https://support.example/en-us/support/im-having-trouble-connecting-or-ive-lost-connection-thermostat"
    val urlLauncher = InAppBrowserLauncher()

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.OfflineCard
        )
        // Falls back to the reconnect drawable when the attribute is absent; title, message and
        // button text have no fallback and may be null.
        val image: Int = typedArray.getResourceId(
            R.styleable.OfflineCard_image,
            R.drawable.ic_reestablish_connection
        )
        val title: CharSequence? = typedArray.getText(R.styleable.OfflineCard_title)
        val message: CharSequence? = typedArray.getText(R.styleable.OfflineCard_message)
        val buttonText: CharSequence? =
            typedArray.getText(R.styleable.OfflineCard_buttonText)
        // Recycled only after every attribute has been read, since the array must not be used once
        // recycled.
        typedArray.recycle()
        // attachToRoot is true, so the layout's children are added to this card and the returned
        // view is the card itself.
        val view: View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater).inflate(R.layout.offline_card, this, true)
        view.findViewById<ImageView>(R.id.connection_image)
            .setImageResource(image)
        view.findViewById<TextView>(R.id.connection_title).apply {
            text = title
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        view.findViewById<TextView>(R.id.connection_message).text = message
        view.findViewById<Button>(R.id.connection_button).apply {
            text = buttonText
            setOnClickListener { urlLauncher.launchURL(context, Uri.parse(url)) }
        }
        background = ContextCompat.getDrawable(
            context, R.drawable.offline_card_background
        )
        // 10dp of padding on every side
        val pixelConstant: Int =
            (10 * context.resources.displayMetrics.density).toInt()
        setPadding(pixelConstant, pixelConstant, pixelConstant, pixelConstant)
    }

    /**
     * Updates the message in the OfflineCard with a new String.
     */
    fun updateText(newMessage: String?) {
        // The nullable lookup makes this a no-op if the message view is missing.
        findViewById<TextView?>(R.id.connection_message)?.text = newMessage
    }
}
