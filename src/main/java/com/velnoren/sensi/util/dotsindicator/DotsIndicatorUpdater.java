/*
 * Brings a dots indicator in line with its pager, and is run as a task. It adds or removes dots
 * until their count equals the pager's count. It then recolours the dots, resets every dot's width
 * to the indicator's dot size, and, when the pager has pages, swaps in a new page-change listener
 * so the highlighted dot matches the current page.
 */
package com.velnoren.sensi.util.dotsindicator;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

public final class DotsIndicatorUpdater implements Runnable {
    public final BaseDotsIndicator indicator;
    public DotsIndicatorUpdater(BaseDotsIndicator baseDotsIndicator) {
        super();
        this.indicator = baseDotsIndicator;
    }

    @Override
    public final void run() {
        int curDotsCount = this.indicator.dots.size();
        BaseDotsIndicator.Pager pager = this.indicator.pager;

        // Too few dots: add exactly the shortfall, e.g. 3 dots for 5 pages adds 2.
        if (curDotsCount < pager.getCount()) {
            pager = this.indicator.pager;

            curDotsCount = pager.getCount() - this.indicator.dots.size();
            this.indicator.addDots(curDotsCount);
        } else {
            ArrayList<ImageView> dots = this.indicator.dots;
            pager = this.indicator.pager;

            // Too many dots: remove one dot per surplus page, e.g. 6 dots for 4 pages calls
            // removeDot twice; equal counts skip both branches.
            if (dots.size() > pager.getCount()) {
                int nbToRemove = this.indicator.dots.size();
                pager = this.indicator.pager;

                nbToRemove -= pager.getCount();
                int nbToRemoveInt = 0;

                for (; nbToRemoveInt < nbToRemove; ++nbToRemoveInt) {
                    this.indicator.removeDot();
                }
            }
        }

        this.indicator.refreshDotsColors();
        Iterator<ImageView> dotsIterator = this.indicator.dots.iterator();

        while (dotsIterator.hasNext()) {
            ImageView imageView = dotsIterator.next();
            imageView.getLayoutParams().width = (int) this.indicator.dotSize;
            imageView.requestLayout();
        }

        pager = this.indicator.pager;

        if (pager.isNotEmpty()) {
            pager = this.indicator.pager;

            // The old listener is removed first so that a repeated run never leaves two listeners
            // reacting to the same scroll.
            pager.removeOnPageChangeListener();
            OnPageChangeListenerHelper onPageChangedListener = this.indicator.buildOnPageChangedListener();
            pager = this.indicator.pager;

            pager.addOnPageChangeListener(onPageChangedListener);
            pager = this.indicator.pager;

            // An offset of 0 puts the indicator squarely on the current page without waiting for
            // the user to scroll.
            onPageChangedListener.onPageScrolled(pager.getCurrentItem(), 0.0F);
        }
    }
}
