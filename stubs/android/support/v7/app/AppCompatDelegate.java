/*
 * Stand-in for the support library's AppCompatDelegate, which no registry reached here serves:
 * it gives the activity's framework action bar behind the support ActionBar type.
 */
package android.support.v7.app;

import android.app.Activity;

public abstract class AppCompatDelegate {

    public abstract ActionBar getSupportActionBar();

    public static AppCompatDelegate create(final Activity activity, AppCompatCallback callback) {
        return new AppCompatDelegate() {
            @Override
            public ActionBar getSupportActionBar() {
                final android.app.ActionBar actionBar = activity.getActionBar();
                if (actionBar == null) {
                    return null;
                }
                // A new wrapper on each call here; the support library keeps one.
                return new ActionBar() {
                    @Override
                    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
                        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
                    }
                };
            }
        };
    }
}
