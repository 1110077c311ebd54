/*
 * Opens ImageActivity for the content image that was tapped and passes its address under the
 * "address" extra. It reads the ImageItem that KnowledgeAdapter.bindImage stores in the view's
 * R.id.model tag, so one shared instance serves every image row.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.ImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 内容图片点击事件
 */
public final class ImageClickListener implements View.OnClickListener {
    ImageClickListener() {
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4726)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4726);
            return;
        }
        // Views without that tag are ignored. The cast to Activity needs the view to belong to an
        // Activity context.
        KnowledgeAdapter.ImageItem item = (KnowledgeAdapter.ImageItem) v.getTag(R.id.model);
        if (item != null) {
            Intent intent = new Intent(v.getContext(), ImageActivity.class);
            intent.putExtra("address", item.getAddress());
            ActivityCompat.startActivity((Activity) v.getContext(), intent,
                    null);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
