/*
 * Shows a fixed, three-column grid of partner institutions, with a header cell followed by
 * logo-and-name cells. initData fills CooperationAdapter with hardcoded items. The first item is a
 * placeholder that the adapter draws with the head layout, and CooperationSpanSizeLookup tells the
 * GridLayoutManager how many columns each position spans. Nothing is loaded from outside the app.
 */
package com.tordeza.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.base.BaseActivity;

/**
 * 合作机构
 */
public class CooperationActivity extends BaseActivity {
    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_cooperation);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.cooperation);
        findViewById(R.id.ib_back).setOnClickListener(new CooperationBackListener(this));
    }

    @Override
    protected void initData() {
        RecyclerView list = (RecyclerView) findViewById(R.id.rl_list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The span of each position comes from CooperationSpanSizeLookup, which is given this
        // activity.
        manager.setSpanSizeLookup(new CooperationSpanSizeLookup(this));
        list.setLayoutManager(manager);
        CooperationAdapter adapter = new CooperationAdapter(this);
        // The placeholder fills position 0, which getItemViewType maps to the header. Its icon 0
        // and name "top" are never bound, and it keeps each real item's list index equal to its
        // adapter position.
        adapter.add(new CooperationItem(0, "top"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_2, "北京协和医学院"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_10, "四川大学华西医院"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_1, "北京大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_5, "华中科技大学附属协和医院"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_15, "中南大学湘雅医院"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_16, "中山大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_12, "武汉大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_6, "南京大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_9, "山东大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_7, "南京医科大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_14, "中南医科大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_13, "西安交通大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_8, "南京总医院"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_11, "四川省人民医院"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_4, "广州医科大学"));
        adapter.add(new CooperationItem(R.mipmap.img_cooperation_logo_3, "广西医科大学"));
        list.setAdapter(adapter);
    }

    /**
     * Position 0 alone uses view type 0 (header); every other position uses type 1 (logo item).
     */
    static class CooperationAdapter extends BaseRecyclerAdapter<CooperationItem> {

        public CooperationAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? new HeadViewHolder(mInflater.inflate(R.layout.item_cooperation_head, parent, false))
                    : new ItemViewHolder(mInflater.inflate(R.layout.item_cooperation, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Position 0 holds a HeadViewHolder, so casting it to ItemViewHolder would fail; the
            // early return also leaves the header layout as inflated.
            if (position == 0) {
                //head
                return;
            }
            ItemViewHolder h = (ItemViewHolder) holder;
            // Reads the base adapter's list by adapter position, which is correct only because the
            // placeholder sits at index 0.
            CooperationItem item = list.get(position);
            h.icon.setImageResource(item.iconRes);
            h.title.setText(item.name);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;

            public ItemViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.iv_image);
                title = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }

        static class HeadViewHolder extends RecyclerView.ViewHolder {

            public HeadViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * iconRes is a drawable resource id and name is the caption shown under it.
     */
    static class CooperationItem {
        int iconRes;
        String name;

        public CooperationItem(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }
    }
}
