/*
 * Shows the user's collected cases in a RecyclerView whose rows can be swiped open to reveal a
 * cancel-collection action. onCreateViewHolder and onBindViewHolder forward to createHolder and
 * bindViewHolder. bindViewHolder fills each row from the cases list and registers the row with the
 * swipe item manager. The list starts empty, grows through addCases and is emptied by clearCases,
 * each of which redraws the whole list. Row taps go to a CollectionItemClickListener, which reads
 * this adapter's cases field and its open-row state.
 */
package com.tordeza.adapter;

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
import com.tordeza.base.support.imageloader.ImageOption;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.QryMyCasesResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CollectionCaseAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Package-visible so CollectionItemClickListener can walk its indices. It starts as an empty
     * ArrayList in the constructor.
     */
    List<QryMyCasesResModel.DataBean.ListBean> cases;
    OnItemSwipeListener listener;
    private ImageLoaderUtil imageLoader;
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come from createHolder, so this cast matches the type that method builds.
        bindViewHolder((CollectionViewHolder) holder, position);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    
    public CollectionCaseAdapter(OnItemSwipeListener listener) {
        this.listener = listener;
        this.cases = new ArrayList<>();
        imageLoader = ImageLoaderUtil.getInstance();
    }
    
    
    public CollectionViewHolder createHolder(ViewGroup parent, int viewType) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4750)){
            return (CollectionViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4750);
        }
        return new CollectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection_case, parent, false));
    }
    
    
    public void bindViewHolder(CollectionViewHolder holder, int position) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4751)){
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4751);
            return;
        }
        QryMyCasesResModel.DataBean.ListBean caseListModel = cases.get(position);
        String specialty = caseListModel.getSpecialty_classify_name();
        // only the first of several "、"-separated specialties is shown
        if (!TextUtils.isEmpty(specialty) && specialty.contains("、")) {
            // For example, a value "A、B、C" becomes "A", and a value with no separator is shown
            // unchanged.
            specialty = specialty.substring(0, specialty.indexOf("、"));
        }
        holder.subjectView.setText(specialty);
        holder.symptomIntroView.setText(caseListModel.getDisplay_name());
        holder.symptomDetailView.setText(caseListModel.getScene_disc());
        // A zero timestamp means there is no collection time, so the fixed text 无 is shown.
        if (0 == caseListModel.getCollection_time()) {
            holder.learnTimeView.setText("无");
        } else {
            // The stored seconds become milliseconds in long arithmetic, so 1,500,000,000 s
            // becomes 1,500,000,000,000 ms even though that is beyond int range. The result is
            // formatted for GMT+8.
            holder.learnTimeView.setText(CommUtils.formatTime(caseListModel.getCollection_time() * 1000L, "GMT+8"));
        }
        // The row layout carries the whole model, which CollectionItemClickListener reads back
        // under R.id.model. The cancel button carries only the case id.
        holder.itemLayout.setTag(R.id.model, caseListModel);
        holder.cancelCollectionView.setTag(R.id.model, caseListModel.getCase_id());
        holder.itemLayout.setOnClickListener(new CollectionItemClickListener(this));
        // The remove listener receives this row's holder as well as the adapter.
        holder.cancelCollectionView.setOnClickListener(new RemoveItemClickListener(this, holder));
        // Appending "" turns a null icon URL into the string "null" instead of passing null. The
        // divider colour shows while the image loads and when loading fails.
        imageLoader.loadImage(holder.avatarView.getContext(), caseListModel.getCase_icon() + "", holder.avatarView, new ImageOption.Builder().loadingImage(R.color.divider_line).errorImage(R.color.divider_line).build());
        // Registers this row's view and position with the swipe library's item manager, which
        // keeps the open or closed state that isOpen and closeAllItems report and change.
        mItemManger.bindView(holder.itemView, position);
    }
    
    
    @Override
    public int getItemCount() {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4752)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4752)).intValue();
        }
        return cases != null ? cases.size() : 0;
    }
    
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the same case gets a different id after items before it change.
        return position;
    }
    
    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, which the item manager looks up inside each row
        // view.
        return R.id.swipe;
    }
    
    public void addCases(List<QryMyCasesResModel.DataBean.ListBean> cases) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cases}, this, changeQuickRedirect, false, 4753)){
            PatchProxy.accessDispatchVoid(new Object[]{cases}, this, changeQuickRedirect, false, 4753);
            return;
        }
        // New items are appended after the existing ones, and then the whole list is redrawn
        // rather than only the inserted range.
        if (null != this.cases) {
            this.cases.addAll(cases);
            notifyDataSetChanged();
        }
    }
    
    public void clearCases() {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4754)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4754);
            return;
        }
        if (null != cases) {
            this.cases.clear();
            notifyDataSetChanged();
        }
    }
    
    /**
     * Callback type of the listener passed to the constructor; it reports a row position.
     */
    public interface OnItemSwipeListener {
        void onSwipe(int position);
    }
    
    static class CollectionViewHolder extends RecyclerView.ViewHolder {
        
        ImageView avatarView;
        TextView symptomIntroView;
        TextView symptomDetailView;
        TextView subjectView;
        TextView learnTimeView;
        TextView cancelCollectionView;
        RelativeLayout itemLayout;
        
        public CollectionViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            symptomIntroView = (TextView) itemView.findViewById(R.id.tv_symptom_intro);
            symptomDetailView = (TextView) itemView.findViewById(R.id.tv_symptom_detail);
            subjectView = (TextView) itemView.findViewById(R.id.tv_subject);
            learnTimeView = (TextView) itemView.findViewById(R.id.tv_learn_time);
            cancelCollectionView = (TextView) itemView.findViewById(R.id.tv_cancel_collection);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_case);
        }
    }
}
