/*
 * Shows a title-less dialog whose image comes from a HomeMsgModel. The image is sized relative to
 * the screen width, and the close button and a tap on the image are each handled by a listener
 * object that holds this fragment. showNotify is the way in, because it stores the message on the
 * new fragment before showing it.
 */
package com.tordeza.activity.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.HomeMsgModel;

public class NotifyDialogFragment extends DialogFragment {

    private View.OnClickListener closeListener = new NotifyDismissClickListener(this);
    private View.OnClickListener seeListener = new NotifyWebClickListener(this);
    /**
     * Must be set before onActivityCreated runs, since that method reads the image URL from it
     * without a null check.
     */
    HomeMsgModel msg;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = layoutInflater.inflate(R.layout.fragment_dialog_message, container, true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button btnSee=(Button)getDialog().findViewById(R.id.btn_see);
        Button btnClose=(Button)getDialog().findViewById(R.id.btn_close);
        final ImageView img=(ImageView)getDialog().findViewById(R.id.img);

        Display display=getActivity().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        ViewGroup.LayoutParams lp=img.getLayoutParams();
        // The image is 70% of the screen width, and its height is 1.3 times that width; for
        // example, a 1080 px screen gives 756 by 982.
        lp.width=(int)(screenWidth*0.7);
        lp.height=(int)(lp.width*1.3);
        ImageLoaderUtil.getInstance().loadImage(msg.getData().getImg_url(),img);
        btnClose.setOnClickListener(closeListener);
        img.setOnClickListener(seeListener);
    }

    public static void showNotify(FragmentManager manager,HomeMsgModel msg){
        NotifyDialogFragment fragment = (NotifyDialogFragment) manager.findFragmentByTag("NotifyDialogFragment");
        // A new dialog is created only when none is registered under the tag or the registered one
        // is not visible, so repeated calls do not stack copies.
        if (fragment == null || !fragment.isVisible()) {
            fragment = new NotifyDialogFragment();
            fragment.msg=msg;
            fragment.show(manager, "NotifyDialogFragment");
        }
    }
}
