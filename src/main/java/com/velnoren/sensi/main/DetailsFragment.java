/*
 * Base for detail screens: it supplies a title and passes error, network-activity and
 * accessory-button events on to a DetailsFragmentListener. The listener is picked up when the host
 * activity implements the interface, or it can be set directly. Every relay checks for null, so
 * events are dropped while no listener is set.
 */
package com.velnoren.sensi.main;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.velnoren.sensi.util.AppseeWrapper;

/**
 * An abstract base for detail fragments that forwards its events to a listener
 *
 */

public abstract class DetailsFragment extends Fragment
{
    protected DetailsFragmentListener detailsFragmentListener;

    private AppseeWrapper appseeWrapper = new AppseeWrapper();

    public interface DetailsFragmentListener
    {
        public void onShowErrorDialog();
        public void updateAccessoryButtonState();
        public void onNetworkActivityStarted();
        public void onNetworkActivityEnded();
    }

    public abstract String getTitle();

    public void setDetailsFragmentListener(DetailsFragmentListener detailsFragmentListener)
    {
        this.detailsFragmentListener = detailsFragmentListener;
    }

    /**
     * Returns the runtime subclass's simple name, not DetailsFragment.
     */
    public String getScreenName()
    {
        return getClass().getSimpleName();
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void checkToSaveSchedules() { }

    protected void showErrorDialog(int titleResourceId, int messageResourceId)
    {
        if(detailsFragmentListener != null)
        {
            detailsFragmentListener.onShowErrorDialog();
        }
    }

    protected void networkActivityStarted() {
        if (detailsFragmentListener != null) {
            detailsFragmentListener.onNetworkActivityStarted();
        }
    }

    protected void networkActivityEnded() {
        if (detailsFragmentListener != null) {
            detailsFragmentListener.onNetworkActivityEnded();
        }
    }

    protected void updateAccessoryButtonState(String title, boolean deepLinkEnabled, boolean isCountSevrerEnabled){
        if(detailsFragmentListener != null){
            detailsFragmentListener.updateAccessoryButtonState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves any listener set earlier in place.
        if(activity instanceof DetailsFragmentListener) {
            detailsFragmentListener = (DetailsFragmentListener) activity;
        }
    }
}
