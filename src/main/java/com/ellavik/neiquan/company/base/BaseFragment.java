package com.ellavik.neiquan.company.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.json.JSONObject;

/**
 * Base of the app's fragments: inflates getLayoutResource, binds its views and calls initView.
 * onFragmentVisibleChange reports when the fragment becomes visible to the user or stops being
 * visible, as a pager shows and hides it. myJsonObject holds the body of the JSON posts.
 */
public abstract class BaseFragment extends Fragment {
    public JSONObject myJsonObject;
    protected View rootView;
    private boolean isFragmentVisible;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && !isFragmentVisible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser != isFragmentVisible) {
            isFragmentVisible = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        isFragmentVisible = false;
    }

    /** Called when the fragment is shown to the user (true) or hidden again (false). */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
