/*
 * Base for the app's activities: a subclass supplies the layout, a full-screen flag and the
 * empty-back-stack behaviour. onCreate applies the full-screen window settings before setting
 * content, and every setContentView overload rebinds ButterKnife views, released in onDestroy.
 * onResume blocks the screen with an error modal when there is no network connection. Back presses
 * go to a registered listener, usually a fragment, or else pop the fragment back stack, and
 * showFragment turns a FragmentBuilder's settings into a transaction. The progress dialog methods
 * move their work onto the main thread.
 */
package com.almedex.gezginfest.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.NetworkUtil;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.viewtransaction.FragmentBuilder;
import com.almedex.gezginfest.viewtransaction.TransactionAnimation;
import com.almedex.gezginfest.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Replaced each time content is set; unbound in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created lazily on the first show and reused by later shows.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds one listener; a later registration replaces the earlier one, and nothing here clears
     * it, so back presses keep going to it.
     */
    private OnBackPressListener onBackPressedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features have to be requested before
        // content is added.
        if (isFullScreenActivity()){
            removeStatusBar();
        }
        setContentView(getLayoutId());

        // keep the screen in portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back to the activity while offline shows a new modal
        // each time.
        if (!NetworkUtil.isConnectedToNet(BaseActivity.this)){
            ModalDialog modalDialog = new ModalDialog(this);
            modalDialog.setCancelable(false);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription(getResources().getString(R.string.no_internet))
                    .setTitle(getResources().getString(R.string.error))
                    .setYesButtonText(getResources().getString(R.string.modal_ok))
                    .setClickListener(new ModalDialog.ClickListener() {
                // Pressing OK ends the process instead of just closing the modal.
                @Override
                public void okeyClicked() {

                    // close the entire application
                    System.exit(0);

                }
            });
        }
    }

    private void removeStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        injectView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectView();
    }

    /**
     * Runs after each setContentView overload so the bound fields point at views of the current
     * content.
     */
    private void injectView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if(unbinder != null)
            unbinder.unbind();

        super.onDestroy();
    }

    /**
     * Returning true makes onCreate hide the title bar and set the full-screen window flag.
     */
    protected abstract boolean isFullScreenActivity();

    protected abstract int getLayoutId();

    public void setOnBackPressedListener(OnBackPressListener onBackPressedListener){
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * The cancelable flag is reapplied on every call, since the same dialog instance is reused.
     */
    private synchronized void createAndShowProgressDialog(boolean isCancelable) {
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(isCancelable);
        loadingDialog.show();
    }

    public void showFullScreenProgressDialog(final boolean isCancelable) {
        // Dialogs have to be shown on the main thread: on it this runs immediately, from any other
        // thread it is posted.
        if(Looper.getMainLooper() == Looper.myLooper()){
            createAndShowProgressDialog(isCancelable);
        }
        else {
            new Handler(Looper.getMainLooper()).post(() -> createAndShowProgressDialog(isCancelable));
        }
    }

    public synchronized void dismissFullScreenProgressDialog() {
        // Calls from other threads are posted too, so they run after a show posted before them.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismissFullScreenProgressDialog);
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Shows a cancellable alert with only the primary button; the secondary one is hidden because
     * no secondary text is set.
     */
    public void showAlert(String title, String message, String positiveButtonText, View.OnClickListener onClickListener){
        new AlertDialogBuilder(this)
                .setCancellable(true)
                .setTitle(title)
                .setMessage(message)
                .setPrimaryButton(positiveButtonText, onClickListener)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // A registered listener takes every back press; the back stack is then not popped here.
        if(onBackPressedListener != null){
            onBackPressedListener.onBackPressed();
        }
        else {
            popFragment();
        }
    }

    /**
     * Lets a subclass reach the platform back behaviour, bypassing the override above.
     */
    protected void superOnBackPressed(){
        super.onBackPressed();
    }

    public void popFragment() {
        // popBackStackImmediate performs the pop synchronously, before this method returns.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            onBackPressedEmptyBackStack();
        }
    }

    public void showFragment(FragmentBuilder fragmentBuilder) {
        // The tag names both the fragment and, when added, its back stack entry.
        String tag = fragmentBuilder.getFragment().getFragmentTag();
        int containerId = fragmentBuilder.getContainerId();
        FragmentManager fragmentManager;
        // Uses the builder's manager when one is given, otherwise the activity's own.
        if(fragmentBuilder.getFragmentManager() != null)
            fragmentManager = fragmentBuilder.getFragmentManager();
        else
            fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A dialog fragment is shown through DialogFragment.show, which commits its own
        // transaction under the tag.
        if(fragmentBuilder.getFragmentType() == FragmentBuilder.FragmentType.DIALOG){
            ((BaseDialogFragment)fragmentBuilder.getFragment()).show(fragmentManager, tag);
        }
        else {
            // A builder without a fragment set throws instead of committing.
            if (!fragmentBuilder.isSetFragment()){
                throw new RuntimeException("Fragment did not set");
            }
            TransactionAnimation transactionAnimation = fragmentBuilder.getTransactionAnimation();
            fragmentTransaction.setCustomAnimations(transactionAnimation.getEnter(),
                    transactionAnimation.getExit(),
                    transactionAnimation.getPopEnter(),
                    transactionAnimation.getPopExit());
            // goToPage(null) clears the whole back stack; the pop is queued before this
            // transaction's commit, so it runs first.
            if(fragmentBuilder.isClearBackStack())
                goToPage(null);

            // REPLACE removes the fragments already in the container; otherwise the new fragment
            // is added on top of them.
            if(fragmentBuilder.getTransactionType() == FragmentBuilder.FragmentTransactionType.REPLACE){
                fragmentTransaction.replace(containerId, (BaseFragment) fragmentBuilder.getFragment(), tag);
            } else{
                fragmentTransaction.add(containerId, (BaseFragment) fragmentBuilder.getFragment(), tag);
            }
            // Naming the entry by tag lets goToPage(tag) pop back to it later.
            if (fragmentBuilder.isAddToBackStack()){
                fragmentTransaction.addToBackStack(tag);
            }

            // Allowing state loss keeps a commit after onSaveInstanceState from throwing, at the
            // cost of the transaction not being kept in saved state.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    protected abstract void onBackPressedEmptyBackStack();

    /**
     * With POP_BACK_STACK_INCLUSIVE the named entry is popped too: for entries A, B, C,
     * goToPage("B") leaves A, and a null tag pops every entry. The pop is asynchronous.
     */
    public void goToPage(String tag){
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void goToRoot(){

    }
}
