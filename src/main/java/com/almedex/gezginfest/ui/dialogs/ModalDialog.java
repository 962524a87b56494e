/*
 * Shows a one-button message dialog with a title, a description, a confirm button and a close
 * icon. It can be recoloured into one of three themes. The views are looked up in onCreate, which
 * Dialog.show() triggers, so the chained setters must be called after show(); before that the view
 * fields are null. A tap on the confirm button notifies the optional listener and then closes the
 * dialog, while a tap on the close icon only closes it.
 */
package com.almedex.gezginfest.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.almedex.gezginfest.R;

public class ModalDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Picks the colour scheme that setModalType applies; it has no other effect on behaviour.
     */
    public enum ModalType {
        ERROR,NORMAL,POSITIVE;
    }

    /**
     * May stay null, in which case the confirm button just dismisses the dialog.
     */
    ClickListener clickListener;
    public Dialog d;
    public Context context;
    public Button yesButton;
    ImageButton closeButton;
    public TextView titleText,descriptionText;
    private ConstraintLayout backgroundLayout;


    public ModalDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface ClickListener {

        public void okeyClicked();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_modal);

        yesButton = findViewById(R.id.yesButton);
        closeButton = findViewById(R.id.closeButton);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        backgroundLayout = findViewById(R.id.dialogBackground);
        // Both buttons route to onClick below, which tells them apart by view id.
        yesButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Each setter returns this, so calls chain as in
     * modal.setModalType(...).setDescription(...).setTitle(...).
     */
    public ModalDialog setTitle(String textString) {
        titleText.setText(textString);
        return this;
    }

    public ModalDialog setDescription(String descriptionText) {
        this.descriptionText.setText(descriptionText);
        return this;
    }

    public ModalDialog setYesButtonText(String text) {
        yesButton.setText(text);
        return this;
    }

    public ModalDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * ERROR and POSITIVE share white text and the same fixed hex colour on the button, and differ
     * only in the close icon and the background colour. NORMAL uses black text on a white
     * background. A null type matches no branch, so the dialog keeps its current colours.
     */
    public ModalDialog setModalType(ModalType type){
        if (type == ModalType.ERROR){
            closeButton.setImageResource(R.drawable.red_x);
            yesButton.setTextColor(Color.parseColor("#fddc00"));
            titleText.setTextColor(context.getResources().getColor(R.color.white));
            descriptionText.setTextColor(context.getResources().getColor(R.color.white));
            backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.lipstick));
        }
        else if (type == ModalType.NORMAL){
            closeButton.setImageResource(R.drawable.black_x);
            yesButton.setTextColor(context.getResources().getColor(R.color.black));
            titleText.setTextColor(context.getResources().getColor(R.color.black));
            descriptionText.setTextColor(context.getResources().getColor(R.color.black));
            backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        else if (type == ModalType.POSITIVE){
            closeButton.setImageResource(R.drawable.green_x);
            yesButton.setTextColor(Color.parseColor("#fddc00"));
            titleText.setTextColor(context.getResources().getColor(R.color.white));
            descriptionText.setTextColor(context.getResources().getColor(R.color.white));
            backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.algae_green));
        }
         return this;
    }

    /**
     * On the confirm button the listener runs before the dialog is dismissed, so it can still read
     * the dialog's state; a click on any other view only dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yesButton: {
                if (clickListener != null){
                    this.clickListener.okeyClicked();
                }
                dismiss();
                break;
            }
            case R.id.closeButton:
            {
                dismiss();
            }
        }
        dismiss();
    }
}
