/*
 * Base for the app's dialog fragments: inflates the subclass layout and binds its views with
 * ButterKnife, unbinding them in onDestroyView. onCreateDialog builds a titleless Dialog whose
 * back press goes to onBackPress when isListenBackPressed returns true, and otherwise keeps the
 * default cancel behaviour.
 */
package com.almedex.gezginfest.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment implements FragmentTagInterface {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(getLayoutId(), container);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind from ButterKnife
        if(unbinder != null)
            unbinder.unbind();
    }

    protected abstract boolean isListenBackPressed();

    protected abstract void onBackPress();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                // Checked on every press, so a subclass can switch back handling on and off while
                // the dialog is open.
                if(isListenBackPressed()){
                    onBackPress();
                }else{
                    super.onBackPressed();
                }
            }
        };
        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    protected abstract int getLayoutId();

}
