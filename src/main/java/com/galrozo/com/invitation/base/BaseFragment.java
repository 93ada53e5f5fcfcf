/*
 * Gives each page a fixed setup order and a one-time lazy hook. onAttach stores the context and
 * the host activity, onCreateView inflates and binds, and onViewCreated calls the three init hooks
 * in order. onResume or a visibility change runs onLazyLoad at most once per fragment instance.
 * onDestroyView dismisses any loading dialog and unbinds.
 */
package com.galrozo.com.invitation.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, then calls initView(), initData() and initWidgets().
 * onLazyLoad() runs once, the first time the page is shown.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * mContext and context hold the same object, as do mActivity and activity; both names are set
     * together in onAttach.
     */
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected Activity activity;
    private Unbinder unbinder;
    private ProgressDialog loading;
    /**
     * Set before onLazyLoad runs and never reset, so a recreated view does not load again.
     */
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
        mActivity = requireActivity();
        activity = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initWidgets();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint change before the page is resumed is left to onResume, which checks the hint
        // again.
        if (isResumed()) {
            lazyLoadIfShown();
        }
    }

    private void lazyLoadIfShown() {
        // Both conditions must hold: a page that is resumed but whose hint is false waits until it
        // is shown.
        if (!lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a loading dialog from outliving the page's view.
        hideLoading();
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initWidgets() {
    }

    protected void onLazyLoad() {
    }

    protected void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String message) {
        hideLoading();
        // Any earlier dialog is closed first, so at most one loading dialog is held.
        loading = ProgressDialog.show(mContext, null, message);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
