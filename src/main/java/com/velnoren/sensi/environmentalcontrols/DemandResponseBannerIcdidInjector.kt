/*
 * Pushes an icdid into the banner view's observer and returns that observer.
 */
package com.velnoren.sensi.environmentalcontrols

import android.view.View

import com.velnoren.sensi.R

class DemandResponseBannerIcdidInjector{

    fun setIcdId(view: View, icdid: String) : DemandResponseBannerObserver {
        val demandResponseBannerView = view.findViewById<DemandResponseBannerView>(R.id.ec_dr_banner)
        val observer = demandResponseBannerView.demandResponseBannerObserver
        // The BehaviorSubject keeps this value, so later subscriptions still receive it.
        observer.icdObserver.onNext(icdid)
        return observer
    }

}
