/*
 * Keeps a stack of fragment classes so an activity can move forward to a fragment and step back
 * through earlier ones. Each fragment is shown by building a new instance and replacing the
 * content container. The stack is created in onCreate, so navigation calls must come after it.
 */
package com.velnoren.sensi.main.navigation;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.util.Stack;

/**
 * A convenience class to add proper management for navigating between
 * multiple fragments within an Activity.
 */
public abstract class FragmentNavigationActivity extends NavigationActivity {

    /**
     * Set before showing, so it changes even when the fragment fails to instantiate.
     */
    private Class<? extends Fragment> mCurrentFragment;
    private Stack<Class<? extends Fragment>> mFragmentBackStack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentBackStack = new Stack<>();
    }

    private void showFragment(Class<? extends Fragment> fragmentClass) {

        // Stays null when the fragment cannot be instantiated
        Fragment fragment = null;
        try {
            // Needs a public no-argument constructor; any reflective failure leaves the screen
            // unchanged.
            fragment = fragmentClass.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (fragment == null) {
            return;
        }
        getContentContainer().removeAllViews();
        getFragmentManager()
                .beginTransaction()
                .replace(getContentContainer().getId(), fragment)
                .commit();
    }

    public Class<? extends Fragment> getCurrentFragment() {
        return mCurrentFragment;
    }

    public void goToFragment(Class<? extends Fragment> fragmentClass) {

        if (mCurrentFragment != null) {
            // The first fragment pushes nothing, so pressing back from it finishes normally
            // through super; revisiting the same class pushes a duplicate.
            mFragmentBackStack.push(mCurrentFragment);
        }

        mCurrentFragment = fragmentClass;
        showFragment(mCurrentFragment);
    }

    public boolean goToPrevious() {
        if (!mFragmentBackStack.isEmpty()) {
            mCurrentFragment = mFragmentBackStack.pop();
            showFragment(mCurrentFragment);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!goToPrevious()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentResourceId() {
        // Zero makes the base onCreate skip inflating a layout, leaving the container empty for
        // fragments.
        return 0;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
