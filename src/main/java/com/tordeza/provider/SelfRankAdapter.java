/*
 * Shows one case per row for a MultiType list. createViewHolder inflates the row, and bindSelfRank
 * writes the case name and loads the case icon. bindSelfRank then stores the case bean on the row
 * as a tag and attaches a SelfRankCaseClickListener. That listener reads the tag back and hands
 * the bean to the UserCaseClickListener given to the constructor.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.QueryUserInfoListResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfRankAdapter extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-visible so SelfRankCaseClickListener can read it on each click; when it is null,
     * clicks do nothing.
     */
    UserCaseClickListener listener;

    private ImageLoaderUtil imageLoader;

    public interface UserCaseClickListener {

        void onUserCaseClicked(QueryUserInfoListResModel.DataBean.UserCaseListBean userCase);
    }

    public SelfRankAdapter(UserCaseClickListener listener) {

        this.listener = listener;
        // The shared loader instance is fetched once here and reused for every bind.
        imageLoader = ImageLoaderUtil.getInstance();
    }

    protected SelfRankAdapter.SelfRankHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5788)) {
            return (SelfRankHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5788);
        } else {
            return new SelfRankHolder(inflater.inflate(R.layout.item_waiting_room_rank_self, parent, false));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // Assumes only UserCaseItem is registered with this provider; any other item throws
        // ClassCastException.
        bindSelfRank((SelfRankHolder) holder, (UserCaseItem) item);
    }

    protected void bindSelfRank(SelfRankHolder holder, UserCaseItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5789)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5789);
        } else {

            // A UserCaseItem wrapping a null case bean throws NullPointerException here.
            String caseName = item.userCase.getCase_name();
            String caseImg = item.userCase.getCase_icon();
            //病例名称
            if (!TextUtils.isEmpty(caseName)) {
                holder.nameText.setText(caseName);
            } else {
                // Writing an empty string, instead of skipping the call, clears the name a
                // recycled row showed for its previous case.
                holder.nameText.setText("");
            }
            //病历图片
            if (!TextUtils.isEmpty(caseImg)) {
                imageLoader.loadImage("" + caseImg, holder.iconView);
            } else {
                // Clearing the drawable keeps a recycled row from showing the previous case's icon
                // when this case has none.
                holder.iconView.setImageDrawable(null);
            }
            // R.id.model is the key SelfRankCaseClickListener reads, so the two must change
            // together.
            holder.caseLayout.setTag(R.id.model, item.userCase);
            holder.caseLayout.setOnClickListener(new SelfRankCaseClickListener(this));

        }
    }

    class SelfRankHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameText;
        RelativeLayout caseLayout;

        public SelfRankHolder(View v) {
            super(v);
            iconView = (ImageView) v.findViewById(R.id.iv_case_icon);
            nameText = (TextView) v.findViewById(R.id.tv_case_name);
            caseLayout = (RelativeLayout) v.findViewById(R.id.rl_case);

        }
    }

    public static class UserCaseItem implements me.drakeet.multitype.Item {

        QueryUserInfoListResModel.DataBean.UserCaseListBean userCase;

        public UserCaseItem(QueryUserInfoListResModel.DataBean.UserCaseListBean userCase) {
            this.userCase = userCase;
        }
    }
}
