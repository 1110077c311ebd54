/*
 * Static introduction page that sets its title and back button and sizes the header image to a
 * fixed 750:373 aspect ratio of the window width.
 */
package com.tordeza.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;

public class IntroductionActivity extends BaseActivity {
    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_introduction);
    }

    @Override
    protected void initView() {
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.tordeza_introduction);

        findViewById(R.id.ib_back).setOnClickListener(new IntroductionActivityClickListener(this));

        // For a window 1080 wide, 1080 / 750 × 373 = 537.12, which truncates to 537.
        int height = (int) (CommUtils.getWindowWidth(this.getApplicationContext()) / 750f * 373);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        ImageView imageView = (ImageView) findViewById(R.id.iv_image);
        // LinearLayout.LayoutParams are used, so this image's parent must be a LinearLayout.
        imageView.setLayoutParams(params);
    }

    @Override
    protected void initData() {

    }

}
