/*
 * Hosts one fragment in a frame layout for subclasses, which supply the fragment and its
 * action-bar title through the two abstract methods called from onCreate. onCreate looks up the
 * spinner and container, turns on the up arrow, loads the fragment and then sets the title, in
 * that order. Both up and back go through onBackPressed, which hands control to a registered
 * SaveListener instead of closing while one is still reachable.
 */
package com.velnoren.sensi.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.velnoren.sensi.R;
import com.velnoren.sensi.SensiActivity;

import java.lang.ref.WeakReference;

public abstract class TabSelectionActivity extends SensiActivity
{
    protected RelativeLayout activityIndicator;
    protected FrameLayout fragmentContainer;
    /**
     * Held weakly so the activity does not keep the listener alive; once it is collected, back
     * falls through to the default behaviour.
     */
    protected WeakReference<SaveListener> saveListener;
    
    /*
     * Publics
     */
    public void setSettingsSaveListener(SaveListener l){
        saveListener = new WeakReference<SaveListener>(l);
    }
    
    public interface SaveListener
    {
    	public void saveInfo();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // findViewById returns null until a content view holding these ids is set, so the lookups
        // come after super.onCreate.
        setupViewHandlers();
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        Fragment fragment = getFragment();
        // A null fragment leaves the container empty, but the title is still set.
        if(fragment != null) loadFragment(fragment);
        
        setTitle(getFragmentTitle());
    }
    
    public void loadFragment(Fragment f)
    {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so calling this again swaps
        // screens instead of stacking them.
        ft.replace(R.id.fragment_container, f);
        ft.commit();
    }
    
    /*
     * Privates
     */
    private void setupViewHandlers()
    {
        activityIndicator = (RelativeLayout)findViewById(R.id.activity_spinner);
        fragmentContainer = (FrameLayout)findViewById(R.id.fragment_container);
    }
    
    private void setTitle(String fragmentTitle)
    {
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(fragmentTitle);
        }
    }
    
    /*
     * Overrides and Implemented Methods 
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Sends up through the same save check as the back key.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    
    public void networkActivityStarted()
    {
        activityIndicator.setVisibility(View.VISIBLE);
    }

    public void networkActivityEnded()
    {
        activityIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed(){
        // With a live listener only saveInfo runs and the activity stays open; the listener has to
        // close it itself.
        if(saveListener != null && saveListener.get() != null){
            saveListener.get().saveInfo();
        }else{
            super.onBackPressed();
        }
    }
    
    /*
     * Abstracts
     */
    protected abstract Fragment getFragment();
    protected abstract String getFragmentTitle();

    /*
     * Overrides
     */
    @Override
    protected int getContentResourceId()
    {
        return R.layout.activity_frame_layout;
    }
}
