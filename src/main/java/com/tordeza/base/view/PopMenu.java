/*
 * Shows a full-screen popup holding a list of text items, each with an optional icon taken from
 * the same index of imageIds. Menu clicks are reported by position through IClickMenuListener
 * without closing the popup, while a click on the background closes it. Everything is built in the
 * constructor; if menus is null the list gets no adapter and no background click is wired.
 */
package com.tordeza.base.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordeza.base.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.tools.CommUtils;

import java.util.ArrayList;

/**
 * 简易单项弹出框
 */

public class PopMenu extends PopupWindow {


    IClickMenuListener iClickMenuListener;
    private String[] menus;
    /**
     * May be shorter than menus or null; missing entries leave an item without an icon.
     */
    private int[] imageIds;
    protected LinearLayout llBackground;

    public PopMenu(Context context, String[] menus) {
        this(context, menus, null);
    }

    public PopMenu(Context context, String[] menus, int[] imageIds) {
        super(context);
        this.menus = menus;
        this.imageIds = imageIds;
        setTouchable(true);
        setFocusable(true);
        // A ColorDrawable with no color set is transparent.
        setBackgroundDrawable(new ColorDrawable());
        initView(context);
    }

    private void initView(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent because the popup window itself hosts it.
        View content = LayoutInflater.from(context).inflate(R.layout.pop_menu, null);
        setContentView(content);
        ListView lvMenu = (ListView) content.findViewById(R.id.lv_menu);
        if (menus != null) {
            ArrayList<Item> list = new ArrayList<>();
            for (int i = 0, length = menus.length; i < length; i++) {
                Item item = new Item();
                item.name = menus[i];
                // For example, three menus with two ids give the third item resId 0, which draws
                // no icon.
                if (imageIds != null && (i < imageIds.length)) {
                    item.resId = imageIds[i];
                }
                list.add(item);
            }
            PopMenuAdapter adapter = new PopMenuAdapter(context);
            adapter.setList(list);
            lvMenu.setAdapter(adapter);
            lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position equals the index into menus, since items are added in the same
                    // order.
                    if (iClickMenuListener != null) {
                        iClickMenuListener.clickMenu(position);
                    }
                }
            });
            // Assigned only when menus is non-null, so llBackground is null otherwise.
            llBackground = (LinearLayout) content.findViewById(R.id.ll_background);
            llBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


    public void setMenuListener(IClickMenuListener listener) {
        this.iClickMenuListener = listener;
    }

    public void removeMenuListener() {
        iClickMenuListener = null;
    }

    public interface IClickMenuListener {
        void clickMenu(int position);
    }

    /**
     * Row data: a label and a drawable resource id, with 0 meaning no icon.
     */
    static class Item {
        String name;
        int resId;
    }

    static class PopMenuAdapter extends BaseAbstractAdapter<Item> {
        public PopMenuAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_pop_simple_list, parent, false);
                holder.tvItem = (TextView) convertView.findViewById(R.id.tv_item);
                // Padding is set once when a row is inflated; recycled rows already carry it.
                holder.tvItem.setCompoundDrawablePadding(CommUtils.dip2px(context, 10));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Item item = list.get(position);
            holder.tvItem.setText(item.name);
            // Set on every bind, so a recycled row never keeps the previous item's icon; an id of
            // 0 clears it.
            holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(item.resId, 0, 0, 0);
            return convertView;
        }

        static class ViewHolder {
            TextView tvItem;
        }
    }
}
