// Stand-in for the android.databinding adapters (com.android.databinding:adapters is not served).
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The android:text binding. */
public class TextViewBindingAdapter {

    /** Sets the text only when it differs from the shown one (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(TextUtils.isEmpty(text) ? "" : text, TextUtils.isEmpty(oldText) ? "" : oldText)) {
            return;
        }
        view.setText(text);
    }
}
