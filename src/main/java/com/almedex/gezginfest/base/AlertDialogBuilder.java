/*
 * Collects a title, a message, an optional icon, two button labels with click handlers and a
 * cancel flag through chained setters. create() then inflates the custom alert layout, fills its
 * views and wraps it in an AlertDialog. The resource-id setters look text up through the Activity
 * right away, so the Activity must be usable when they are called. Each button click runs its
 * listener and then dismisses the dialog. The dialog is returned without being shown.
 */
package com.almedex.gezginfest.base;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almedex.gezginfest.R;

public class AlertDialogBuilder {
    /**
     * -1 is the marker for no icon; create() loads a drawable only when some other resource id was
     * given.
     */
    private int icon = -1;
    private String title, message, primaryButtonText, secondaryButtonText;
    private View.OnClickListener primaryButtonListener, secondaryButtonListener;
    /**
     * Used for string lookup, layout inflation and drawable loading, and as the dialog's context.
     */
    private Activity context;
    /**
     * Defaults to false, so unless setCancellable(true) is called the dialog can only be closed
     * through its buttons.
     */
    private boolean cancellable;

    public AlertDialogBuilder(Activity context) {
        this.context = context;
    }

    /**
     * The string is resolved at once, so whichever setTitle overload runs last decides the title.
     */
    public AlertDialogBuilder setTitle(@StringRes int titleStringId){
        this.title = context.getString(titleStringId);
        return this;
    }

    public AlertDialogBuilder setTitle(String title){
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(@StringRes int messageStringId){
        this.message = context.getString(messageStringId);
        return this;
    }

    public AlertDialogBuilder setMessage(String message){
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setIcon(@DrawableRes int drawableRes){
        this.icon = drawableRes;
        return this;
    }

    /**
     * The listener may be null; the button then only dismisses the dialog.
     */
    public AlertDialogBuilder setPrimaryButton(String text, View.OnClickListener primaryButtonListener){
        this.primaryButtonListener = primaryButtonListener;
        this.primaryButtonText = text;
        return this;
    }

    public AlertDialogBuilder setSecondaryButton(String text, View.OnClickListener secondaryButtonListener){
        this.secondaryButtonListener = secondaryButtonListener;
        this.secondaryButtonText = text;
        return this;
    }

    public AlertDialogBuilder setCancellable(boolean cancellable){
        this.cancellable = cancellable;
        return this;
    }

    public AlertDialog create(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View content = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        builder.setView(content);
        builder.setCancelable(cancellable);

        ImageView ivAlertIcon = content.findViewById(R.id.ivAlertIcon);
        TextView tvAlertTitle = content.findViewById(R.id.tvAlertTitle);
        TextView tvAlertText = content.findViewById(R.id.tvAlertText);
        AppCompatButton btnAlertSecondary = content.findViewById(R.id.btnAlertSecondary);
        AppCompatButton btnAlertPrimary = content.findViewById(R.id.btnAlertPrimary);

        tvAlertTitle.setText(title);
        tvAlertText.setText(message);
        btnAlertPrimary.setText(primaryButtonText);
        btnAlertSecondary.setText(secondaryButtonText);

        if(icon != -1){
            ivAlertIcon.setImageDrawable(ContextCompat.getDrawable(context, icon));
        }

        // The dialog is created before the click handlers are attached so the lambdas can capture
        // it and dismiss it.
        AlertDialog dialog = builder.create();

        btnAlertPrimary.setOnClickListener(v -> {
            if(primaryButtonListener != null)
                primaryButtonListener.onClick(v);
            dialog.dismiss();
        });

        // Visibility follows the text, not the listener: text without a listener gives a button
        // that only dismisses, and a listener without text is dropped with a hidden button.
        if(secondaryButtonText != null){
            btnAlertSecondary.setOnClickListener(v -> {
                if(secondaryButtonListener != null)
                    secondaryButtonListener.onClick(v);
                dialog.dismiss();
            });
        }
        else {
            // GONE rather than INVISIBLE, so the hidden button takes no space and the primary
            // button keeps the row.
            btnAlertSecondary.setVisibility(View.GONE);
        }
        return dialog;
    }
}
