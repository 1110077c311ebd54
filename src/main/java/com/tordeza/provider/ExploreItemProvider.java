/*
 * Shows a summary row with the signed-in user's avatar and name and three study totals. The name
 * and avatar come from the MyApplication singleton, not from the item, so every ExploreItem bound
 * here shows the same user. ExploreItem supplies only the numbers. onBindViewHolder casts to
 * ExploreViewHolder and ExploreItem and calls bindExploreHolder. Both bindExploreHolder and
 * inflateHolder first let patchRedirect take over through PatchProxy.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.text.DecimalFormat;

public class ExploreItemProvider extends ItemViewProvider {
    /**
     * While null, the guarded methods always run their local bodies.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        bindExploreHolder((ExploreViewHolder) viewHolder, (ExploreItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    static class ExploreViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView nameText;
        TextView studyTimeText;
        TextView studyCountText;
        TextView studyDayText;

        public ExploreViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            studyTimeText = (TextView) itemView.findViewById(R.id.tv_studytime);
            studyCountText = (TextView) itemView.findViewById(R.id.tv_studycount);
            studyDayText = (TextView) itemView.findViewById(R.id.tv_studyday);
        }
    }

    protected ExploreViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5759)) {
            return (ExploreViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5759);
        }
        // The layout must contain all five ids that the holder looks up, or the matching field
        // stays null.
        return new ExploreViewHolder(inflater.inflate(R.layout.item_studyrecord_explor, parent, false));
    }

    protected void bindExploreHolder(ExploreViewHolder holder, ExploreItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5760)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5760);
            // The early return skips the local binding once the dispatched call has handled the
            // holder.
            return;
        }

        // The avatar goes through the shared ImageLoaderUtil with its avatar display options, so
        // loading and caching follow that utility.
        ImageLoaderUtil.getInstance().loadImage(MyApplication.getInstance().getUserAvatar(), holder.avatarImage, ImageLoaderUtil.getInstance().getAvatarOption());

        // Adds a fixed suffix to the user's name from MyApplication.
        holder.nameText.setText(MyApplication.getInstance().getUserName() + "同学");

        // The "0.00" pattern always shows two decimals. For example, a studyTime of 5400 gives
        // 1.5, shown as "1.50".
        DecimalFormat df = new DecimalFormat("0.00");

        // study time is given in seconds and shown in hours
        holder.studyTimeText.setText(df.format(item.studyTime / 3600f) + "");

        // Appending "" turns the long into a String, because TextView has no setter that takes a
        // long as text.
        holder.studyCountText.setText(item.studyCount + "");

        holder.studyDayText.setText(item.studyDays + "");
    }

    /**
     * Plain holder for three totals. studyTime is a float and is later divided by 3600; the two
     * counts are shown as they are.
     */
    public static class ExploreItem implements Item {

        public float studyTime;
        public long studyCount;
        public long studyDays;

        public ExploreItem(float studyTime, long studyCount, long studyDays) {
            this.studyTime = studyTime;
            this.studyCount = studyCount;
            this.studyDays = studyDays;
        }
    }
}
