/*
 * Shows one image, named by the "photoview_img" argument, in a PhotoView loaded through GlideUtil;
 * the Unbinder kept from onCreateView is released in onDestroyView.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.GlideUtil;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewFragment extends Fragment {


    @BindView(R.id.photoview)
    PhotoView photoview;
    private Context context;
    private View view;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        view = inflater.inflate(R.layout.me_frag_photoview, container, false);

        // The Unbinder is stored so the view fields can be cleared when the view is destroyed.
        unbinder = ButterKnife.bind(this, view);


        settingContent();
        return view;
    }

    private void settingContent() {

        if (getArguments() != null) {
            String url = getArguments().getString("photoview_img");
            if (!url.startsWith("drawable://")) {
                url = "file://" + url;
            }

            GlideUtil.glideImg(context, url, photoview);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a repeated onDestroyView from calling unbind twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }


}
