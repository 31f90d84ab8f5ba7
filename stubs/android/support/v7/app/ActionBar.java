/*
 * Stand-in for the support library's ActionBar, which no registry reached here serves: only the
 * member that this app calls. AppCompatDelegate hands it on to the framework action bar.
 */
package android.support.v7.app;

public abstract class ActionBar {
    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);
}
