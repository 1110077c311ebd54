/*
 * Shows top-level menu entries as single text rows that combine an icon-font glyph with the entry
 * name. Each bind attaches a FirstLevelClickListener that passes the row's levelId, name and
 * position to the ProjectSelectListener held here. The context given at construction is used to
 * load the font asset.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.activity.ClinicCheckActivity;
import com.tordeza.clinic.manager.ClinicIconUtils;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CheckFirstLevelAdapter extends ItemViewProvider{

    /**
     * Read by FirstLevelClickListener through package access.
     */
    ClinicCheckActivity.ProjectSelectListener callback;

    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((FirstLevelViewHolder) holder, (FirstLevelItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected FirstLevelViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.item_check_first_level,root,false);
        return new FirstLevelViewHolder(view);
    }

    protected void bindHolder(FirstLevelViewHolder holder, FirstLevelItem item) {
        // ClinicIconUtils maps the numeric icon code to the text the font draws. TextUtils.isEmpty
        // treats null as empty, so a missing mapping falls back to the bare name.
        String code = ClinicIconUtils.getIconCode(item.iconCode);
        // The whole TextView uses the icon font, so the glyph and the name in one string share a
        // typeface.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "clinicfont/iconfont.ttf");
        holder.nameText.setTypeface(iconFont);
        if(!TextUtils.isEmpty(code)){
            // A single space separates the glyph from the name.
            holder.nameText.setText(code+" "+item.name);
        }else{
            holder.nameText.setText(item.name);
        }

        holder.itemView.setOnClickListener(new FirstLevelClickListener(this,item));
    }

    public static class FirstLevelItem implements Item {
        /**
         * Identifier handed to the selection callback on click, together with the name and
         * position.
         */
        int levelId;

        int position;

        int iconCode;

        String name;

        public FirstLevelItem(int levelId, int iconCode, String name, int position){
            this.levelId = levelId;
            this.iconCode = iconCode;
            this.name = name;
            this.position = position;
        }

    }

    static class FirstLevelViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public FirstLevelViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_name);
        }
    }

    public CheckFirstLevelAdapter(Context context, ClinicCheckActivity.ProjectSelectListener callback) {
        this.callback = callback;
        this.context=context;
    }
}
