package com.almedex.gezginfest.ui.wallet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.almedex.gezginfest.R;

/**
 * Asks for a top-up amount in whole TL. Like ModalDialog, its views are looked up in onCreate,
 * which runs on the first show(), so show() must come before focus(). OK hands the typed digits
 * to the listener and closes; the close button only closes.
 */
public class CreditInputDialog extends Dialog implements View.OnClickListener {

    private ClickListener clickListener;
    private EditText creditInputEditText;

    public CreditInputDialog(Context context) {
        super(context);
    }

    public interface ClickListener {

        void okeyClicked(String priceString);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_input);

        creditInputEditText = findViewById(R.id.creditInputEditText);
        Button okButton = findViewById(R.id.creditInputOkButton);
        ImageButton closeButton = findViewById(R.id.creditInputCloseButton);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Puts the cursor in the amount field and opens the keyboard.
     */
    public void focus() {
        creditInputEditText.requestFocus();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public CreditInputDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.creditInputOkButton) {
            String priceString = creditInputEditText.getText().toString().trim();
            // With no amount typed, OK does nothing and the dialog stays open.
            if (priceString.isEmpty()) {
                return;
            }
            if (clickListener != null) {
                clickListener.okeyClicked(priceString);
            }
        }
        dismiss();
    }
}
