// Stand-in for com.redmadrobot:input-mask-android (not served for this stack).
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an EditText by a mask such as "[0000] [0000]" or "[00]/[00]": each 0 inside brackets
 * takes one digit, every character outside brackets is written as is. The typed digits are laid
 * into the slots in order (other typed characters are dropped, digits beyond the mask too), and a
 * literal is written only when a digit follows it. The listener gets whether every slot is filled
 * and the digits alone.
 */
public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final String format;
    private final ValueListener valueListener;
    private boolean formatting;

    /** field is the EditText this listener is added to; the listener edits the Editable it gets. */
    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String text = s.toString();
        // Digits before the cursor, so the cursor can stay after the same digit once formatted.
        int selectionEnd = Selection.getSelectionEnd(s);
        int cursor = selectionEnd < 0 ? text.length() : Math.min(selectionEnd, text.length());
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                digits.append(text.charAt(i));
                if (i < cursor) digitsBeforeCursor++;
            }
        }

        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int newCursor = 0;
        int used = 0;
        int slots = 0;
        boolean inSlot = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '[' || c == ']') {
                inSlot = c == '[';
                continue;
            }
            if (inSlot) slots++;
            // Nothing more is written once the digits run out, so a literal is kept only before one.
            if (used == digits.length()) continue;
            if (inSlot) {
                formatted.append(digits.charAt(used));
                extracted.append(digits.charAt(used));
                used++;
                if (used == digitsBeforeCursor) newCursor = formatted.length();
            } else {
                formatted.append(c);
            }
        }

        if (!formatted.toString().equals(text)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            Selection.setSelection(s, Math.min(newCursor, s.length()));
        }
        valueListener.onTextChanged(used == slots, extracted.toString());
    }
}
