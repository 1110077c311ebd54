/*
 * Renders the introduction card of a specialist detail screen from a SavantInfoBean: avatar, name,
 * theme, introduction text, a start-end date range and a case count. Binding also stores the
 * holder's title layout on the item, so code that holds the item can reach that view after
 * binding. The image loader singleton is fetched once per adapter.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.SpecialistDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class SpecialistIntroduceAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();
    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindIntroduce((SpecialistIntroduceViewHolder) holder, (SpecialistIntroduceItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createIntroduceView(inflater, parent);
    }

    public static class SpecialistIntroduceItem implements Item {
        /**
         * Set by bindIntroduce from the holder and null until the item has been bound. Because
         * holders are recycled, it refers to whichever row last bound this item.
         */
        RelativeLayout titleLayout;
        SpecialistDetailModel.DataBean.SavantInfoBean savantInfo;

        public RelativeLayout getTitleLayout() {
            return titleLayout;
        }

        public void setTitleLayout(RelativeLayout titleLayout) {
            this.titleLayout = titleLayout;
        }

        public SpecialistIntroduceItem(SpecialistDetailModel.DataBean.SavantInfoBean savantInfo) {
            this.savantInfo = savantInfo;
        }
    }

    public SpecialistIntroduceAdapter(Context context) {
        this.context = context;
    }

    protected SpecialistIntroduceViewHolder createIntroduceView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5699)) {
            return (SpecialistIntroduceViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5699);
        } else {
            return new SpecialistIntroduceViewHolder(inflater.inflate(R.layout.item_specialist_detail_introduce, parent, false));
        }
    }

    protected void bindIntroduce(SpecialistIntroduceViewHolder holder, SpecialistIntroduceItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5700)) {
            // With a hot patch installed for this method, the patch binds the row and the body
            // below is skipped.
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5700);
        } else {
            item.setTitleLayout(holder.titleLayout);
            SpecialistDetailModel.DataBean.SavantInfoBean savantInfo = item.savantInfo;
            // savantInfo is dereferenced without a check, so an item must be built with a non-null
            // bean.
            imageLoader.loadImage(savantInfo.getSavant_avatar(), holder.specialistImage);
            holder.authorView.setText(savantInfo.getSavant_name());
            holder.themeView.setText(savantInfo.getSavant_theme());
            holder.introduceView.setText(savantInfo.getSavant_introduce());
            // The 1000L literal makes the product long, so a value such as 1,500,000,000 becomes
            // 1,500,000,000,000 instead of overflowing int arithmetic. The result goes to
            // formatTime2 with an MM-dd pattern.
            String startDate = CommUtils.formatTime2(savantInfo.getBegin_time() * 1000L, "MM-dd");
            String endDate = CommUtils.formatTime2(savantInfo.getEnd_time() * 1000L, "MM-dd");
            // Dashes are swapped for dots before joining, so the joining dash survives: 03-15 and
            // 04-02 become 03.15-04.02.
            holder.timeView.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
            // String.valueOf passes text. If the count is numeric, handing it straight to setText
            // would pick the overload that treats the value as a string resource ID.
            holder.patientCountView.setText(String.valueOf(savantInfo.getCase_number()));
        }
    }

    static class SpecialistIntroduceViewHolder extends RecyclerView.ViewHolder {
        ImageView specialistImage;
        TextView introduceView;
        TextView timeView;
        TextView patientCountView;
        RelativeLayout titleLayout;
        TextView authorView;
        TextView themeView;

        public SpecialistIntroduceViewHolder(View itemView) {
            super(itemView);

            // All seven views are looked up once per holder, including titleLayout, which
            // bindIntroduce hands to the item.
            specialistImage = (ImageView) itemView.findViewById(R.id.iv_specialist);
            introduceView = (TextView) itemView.findViewById(R.id.tv_specialist_detail);
            timeView = (TextView) itemView.findViewById(R.id.tv_standing_time);
            patientCountView = (TextView) itemView.findViewById(R.id.tv_patient_count);
            titleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            authorView = (TextView) itemView.findViewById(R.id.tv_specialist_author);
            themeView = (TextView) itemView.findViewById(R.id.tv_specialist_theme);
        }
    }
}
