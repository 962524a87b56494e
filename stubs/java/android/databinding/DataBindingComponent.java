// Stand-in for the android.databinding runtime (com.android.databinding:library is not served).
package android.databinding;

/** Holds instance binding adapters; this app has none, so it is empty. */
public interface DataBindingComponent {
}
