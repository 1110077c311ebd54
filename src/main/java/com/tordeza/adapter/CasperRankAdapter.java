/*
 * Fills one list row per ranking entry with rank number, user name, rounded score and avatar,
 * hiding the divider under the last row. Rows are recycled through the view-holder pattern:
 * RankViewHolder looks up its views once and stores itself as the row's tag, which getView reads
 * back for both new and reused rows.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.model.response.GetLearnTyrantsResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CasperRankAdapter extends BaseAbstractAdapter<GetLearnTyrantsResModel.DataBean.RankInfoBean>{

    public static ChangeQuickRedirect changeQuickRedirect;

    public CasperRankAdapter(Context context) {
        super(context);
    }
    private ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4618)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4618);
        }
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_casper_rank, parent,false);
            // The result is not kept because the constructor sets itself as convertView's tag,
            // which is read back just below.
            new RankViewHolder(convertView);
        }
        RankViewHolder holder = (RankViewHolder) convertView.getTag();
        GetLearnTyrantsResModel.DataBean.RankInfoBean model = list.get(position);
        holder.nameText.setText(model.getUser_name());
        // Math.rint rounds half to even before the int cast, so 12.5 shows as 12 and 13.5 as 14,
        // followed by the unit suffix.
        String points = (int)Math.rint(model.getTotal_score()) + "分";
        holder.scoreText.setText(points);
        ImageUtils.showUserAvatar(imageLoader, model.getUser_avatar(), holder.avatarImage);
        int rank = model.getRank();
        holder.rankText.setText(String.valueOf(rank));

        // Both branches are needed: a recycled row that was last may have its divider gone, and a
        // row reused at the last position must hide it.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private static class RankViewHolder {
        private View rootView;
        private TextView rankText;
        private TextView nameText;
        private TextView scoreText;
        private ImageView avatarImage;
        private View divider;

        RankViewHolder(View rootView) {
            this.rootView = rootView;
            rankText = (TextView)rootView.findViewById(R.id.tv_rank);
            avatarImage = (ImageView)rootView.findViewById(R.id.iv_avatar);
            nameText = (TextView)rootView.findViewById(R.id.tv_nick);
            scoreText = (TextView)rootView.findViewById(R.id.tv_score);
            divider = rootView.findViewById(R.id.v_divider);
            rootView.setTag(this);
        }
    }

}
