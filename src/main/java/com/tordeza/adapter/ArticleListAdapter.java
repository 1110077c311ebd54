/*
 * Fills list rows with article entries taken from the inherited list. getView inflates
 * item_information only when no recycled row is given, and ArticleViewHolder caches the child
 * views in that row's tag. The row then gets the title, intro, update time, a coloured type label
 * and an image loaded through the shared ImageLoaderUtil. The bean is also stored on the row under
 * R.id.model, so code holding the row view can read the entry back.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.support.imageloader.ImageOption;
import com.tordeza.model.response.QueryArticleListResModel;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArticleListAdapter extends BaseAbstractAdapter<QueryArticleListResModel.DataBean.ListBean> {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Fetched once in the constructor and reused for every row this adapter binds.
     */
    private final ImageLoaderUtil imageLoader;

    public ArticleListAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When changeRedirect is set and PatchProxy accepts this call under id 4721,
        // PatchProxy.accessDispatch supplies the row view and the body below is skipped.
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeRedirect, false, 4721)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeRedirect, false, 4721);
        }
        ArticleViewHolder viewHolder = null;
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_information, parent, false);
            viewHolder = new ArticleViewHolder(view);
        }
        // A freshly inflated row already carries its holder, because the ArticleViewHolder
        // constructor calls setTag, so this single read serves both new and recycled rows.
        viewHolder = (ArticleViewHolder) view.getTag();
        QueryArticleListResModel.DataBean.ListBean bean = list.get(position);
        viewHolder.titleText.setText(bean.getNews_title());
        viewHolder.subTitleText.setText(bean.getIntro());
        viewHolder.timeText.setText(bean.getUpdate_time());

        int newsType = bean.getNews_type();
        // Only types 0 and 1 set the label; any other value leaves the colour and text from
        // whatever article this view showed last.
        if (newsType == 0) {
            viewHolder.typeText.setTextColor(ContextCompat.getColor(viewHolder.typeText.getContext(), R.color.blue));
            viewHolder.typeText.setText(R.string.hot_news);
        } else if (1 == newsType) {
            viewHolder.typeText.setTextColor(ContextCompat.getColor(viewHolder.typeText.getContext(), R.color.gray4));
            viewHolder.typeText.setText(R.string.medical_knowledge);
        }
        // Uses a keyed tag, so the bean and the holder in the plain tag can both sit on the same
        // view.
        viewHolder.itemView.setTag(R.id.model, bean);
        // Concatenating with an empty string means a null URL reaches the loader as the text
        // "null" rather than as null.
        String photoUrl = "" + bean.getImg_url();
        Context context = viewHolder.photo.getContext();
        ImageOption option = new ImageOption.Builder()
                .loadingImage(R.color.transparent)
                .errorImage(R.color.transparent)
                .build();
        imageLoader.loadImage(context, photoUrl, viewHolder.photo, option);
        return view;
    }


    /**
     * Child views are looked up once per inflated row and then reused on every later bind of that
     * row.
     */
    private static class ArticleViewHolder {
        View itemView;
        RoundedImageView photo;//配图
        TextView titleText;//news_title
        TextView subTitleText;//简介
        TextView typeText;//news_type 0，热点；1，医学知识
        TextView timeText;//日期(时间)

        public ArticleViewHolder(View itemView) {
            this.itemView = itemView;
            this.photo = (RoundedImageView) itemView.findViewById(R.id.iv_information_photo);
            titleText = (TextView) itemView.findViewById(R.id.tv_main_title);
            subTitleText = (TextView) itemView.findViewById(R.id.tv_sub_title);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            itemView.setTag(this);
        }

    }

}
