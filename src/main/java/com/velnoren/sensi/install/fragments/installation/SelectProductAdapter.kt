/*
 * Binds a fixed list of products to card views and publishes the product the user taps. Each card
 * shows the product's text and image resources. Taps are pushed into a BehaviorSubject, whose
 * observable is exposed for the hosting screen to subscribe to.
 */
package com.velnoren.sensi.install.fragments.installation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SelectProductAdapter(
    private val productList: List<ProductType>,
    scheduler: Scheduler = Schedulers.io()
) : RecyclerView.Adapter<SelectProductAdapter.SelectProductViewHolder>() {
    /**
     * A BehaviorSubject replays the most recent tapped product to any new subscriber, so a late
     * subscriber still receives the last tap.
     */
    private val clickSubject: BehaviorSubject<ProductType> =
        BehaviorSubject.create()
    /**
     * subscribeOn only moves the act of subscribing onto this scheduler, io by default; taps are
     * still emitted on the thread that calls onNext from the click listener.
     */
    val clickObservable: Observable<ProductType> = clickSubject.subscribeOn(scheduler)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectProductViewHolder =
        SelectProductViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.select_product_card_view,
                parent, false
            )
        )

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(cardViewHolder: SelectProductViewHolder, position: Int) {
        // RecyclerView passes a position from 0 until getItemCount, so indexing productList
        // directly stays in range.
        val type = productList[position]
        cardViewHolder.productName?.setText(type.textId)
        cardViewHolder.productImage?.setImageResource(type.imageId)
    }

    inner class SelectProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productImage: ImageView?
        var productName: MaterialTextView? = null

        init {
            productName = view.findViewById(R.id.product_name)
            productImage = view.findViewById(R.id.product_image)

            // emit the tapped product to click observers
            view.findViewById<CardView?>(R.id.product_card_view)
                ?.setOnClickListener {
                    // Reads the holder's current position at tap time, so the emitted product
                    // matches the list as it is now; a detached holder has none.
                    if (adapterPosition != RecyclerView.NO_POSITION) clickSubject.onNext(productList[adapterPosition])
                }
        }
    }
}
