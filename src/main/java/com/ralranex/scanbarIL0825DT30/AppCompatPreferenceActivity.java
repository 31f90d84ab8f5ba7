/*
 * Gives preference screens a support-typed action bar through an AppCompatDelegate; the bar it
 * returns wraps the activity's framework action bar and is null when the activity has none.
 */
package com.ralranex.scanbarIL0825DT30;

import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;

/**
 * A PreferenceActivity that gives its subclasses the support library's action bar.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    private AppCompatDelegate mDelegate;

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            // Built on first use, then reused for the activity's life.
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }
}
