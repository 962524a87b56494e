package com.almedex.gezginfest.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Implements OnBackPressListener so the fragment can become the host activity's back handler.
 */
public abstract class BaseFragment extends Fragment implements OnBackPressListener, FragmentTagInterface {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        ViewGroup view = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        injectViews(view);
        // This runs after binding, so bound views are already set inside initViewProp().
        initViewProp();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering replaces any listener set earlier by another fragment.
        if (isListenBackPressed())
            getBaseActivity().setOnBackPressedListener(this);
    }

    private void injectViews(View v) {
        unbinder = ButterKnife.bind(this, v);
    }

    /**
     * Layout to inflate; its views are bound with ButterKnife.
     *
     * @return int Layout id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind from ButterKnife
        if (unbinder != null)
            unbinder.unbind();
    }

    public BaseActivity getBaseActivity(){
        // Throws ClassCastException if the host is not a BaseActivity, and returns null while
        // detached.
        return (BaseActivity) getActivity();
    }

    /**
     * Init here non attribute variables that value could be stored
     * Init here adapter or somethings
     */
    protected abstract void initViewProp();

    /**
     * Listen back pressed for click action to back button
     *
     * @return if back pressed is listening you should return true here and override onBackPressed() method for listen click action
     * if back pressed is not listening you should return false. ( pressed action is working as default Fragment behavior.)
     */
    protected abstract boolean isListenBackPressed();
}
