/*
 * Stand-in for the support library's AppCompatCallback, which no registry reached here serves;
 * this app hands none in.
 */
package android.support.v7.app;

/**
 * Empty here; the support library's interface declares action-mode callbacks.
 */
public interface AppCompatCallback {
}
