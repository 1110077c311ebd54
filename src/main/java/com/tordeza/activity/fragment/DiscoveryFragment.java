/*
 * Static placeholder screen that inflates its layout and fills the background image with a bitmap
 * loaded by ImageUtils from the application context. It keeps no state and loads no data.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.base.tools.ImageUtils;

public class DiscoveryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
        ImageView bg = (ImageView) rootView.findViewById(R.id.rl_bg);
        bg.setImageBitmap(ImageUtils.loadBitmap(getActivity().getApplicationContext(), R.mipmap.is_building_bg) );
        return rootView;
    }
}
