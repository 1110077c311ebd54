/*
 * Renders a knowledge article as a RecyclerView list of mixed rows: left-lined paragraphs, plain
 * text, images, titles, dividers and a finish button. Each entry is a BaseItem whose type code
 * drives three steps. getItemViewType reads the code, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder routes to a bind method that casts the entry back to its
 * subclass. Image rows share one static ImageClickListener that reads the item from the view tag.
 * The finish button forwards clicks through KnowledgeClickListener to the callback set with
 * setClickListener.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseRecyclerAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KnowledgeAdapter extends BaseRecyclerAdapter<KnowledgeAdapter.BaseItem> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a patch redirect is installed and reports support for this method, its result is
        // returned instead of the body below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4728)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4728);
        } else {
            RecyclerView.ViewHolder holder;
            // Each view type maps to one layout and one holder. Placeholder and any unrecognised
            // type fall through to a divider row, so creation never returns null.
            switch (viewType) {
                case BaseItem.TYPE_TEXT_WITH_LEFT_LINE: {
                    holder = new ContentHolder(mInflater.inflate(R.layout.item_text_with_left_line, parent, false));
                    break;
                }
                case BaseItem.TYPE_TEXT: {
                    holder = new TextHolder(mInflater.inflate(R.layout.item_text, parent, false));
                    break;
                }
                case BaseItem.TYPE_IMAGE: {
                    holder = new ImageHolder(mInflater.inflate(R.layout.layout_image, parent, false));
                    break;
                }
                case BaseItem.TYPE_TITLE: {
                    holder = new TitleHolder(mInflater.inflate(R.layout.item_disease_head, parent, false));
                    break;
                }
                case BaseItem.TYPE_FINISH_BUTTON: {
                    holder = new FinishButtonHolder(mInflater.inflate(R.layout.item_knowledge_finish_button, parent, false));
                    break;
                }
                case BaseItem.TYPE_PLACEHOLDER:
                default: {
                    holder = new DividerHolder(mInflater.inflate(R.layout.layout_divider, parent, false));
                    break;
                }
            }
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4729)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4729);
            return;
        }
        // The type is read again here, so the cast in each bind method matches the holder that was
        // created for the same type.
        switch (getItemViewType(position)) {
            case BaseItem.TYPE_TEXT_WITH_LEFT_LINE: {
                bindLeftLineText(holder, position);
                break;
            }
            case BaseItem.TYPE_TEXT: {
                bindText(holder, position);
                break;
            }
            case BaseItem.TYPE_IMAGE: {
                bindImage(holder, position);
                break;
            }
            case BaseItem.TYPE_TITLE: {
                bindTitle(holder, position);
                break;
            }
            case BaseItem.TYPE_FINISH_BUTTON: {
                bindFinishButton(holder, position);
                break;
            }
            // Divider rows carry no per-item data; their color is set once in the DividerHolder
            // constructor.
            case BaseItem.TYPE_PLACEHOLDER:
            default: {
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4730)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4730);
        } else {
            BaseItem item = get(position);
            // A null entry becomes a placeholder, so it gets a divider row and no bind work.
            return item == null ? BaseItem.TYPE_PLACEHOLDER : item.getType();
        }
    }

    /**
     * Row model that carries only a type code; each subclass below fixes the code in its
     * constructor. The codes must stay distinct because they also serve as RecyclerView view
     * types.
     */
    public static class BaseItem {
        private int type;
        public static final int TYPE_TEXT_WITH_LEFT_LINE = 1;
        public static final int TYPE_TEXT = 2;
        public static final int TYPE_IMAGE = 3;
        public static final int TYPE_PLACEHOLDER = 4;
        public static final int TYPE_TITLE = 5;
        public static final int TYPE_FINISH_BUTTON = 6;

        public BaseItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Paragraph shown in the left-line layout's tv_content view.
     */
    public static class LeftLineTextItem extends BaseItem {
        private int id;
        private String text;

        public LeftLineTextItem(int id, String text) {
            super(TYPE_TEXT_WITH_LEFT_LINE);
            this.id = id;
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Entry that renders as a gray divider; a null list entry is treated the same way.
     */
    public static class PlaceholderItem extends BaseItem {
        public PlaceholderItem() {
            super(TYPE_PLACEHOLDER);
        }
    }

    /**
     * Heading shown in the tv_title view of the item_disease_head layout.
     */
    public static class TitleItem extends BaseItem {
        private String text;

        public TitleItem(String text) {
            super(TYPE_TITLE);
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Image row. Its address goes to the image loader when the row is bound and to ImageActivity
     * when the image is tapped.
     */
    public static class ImageItem extends BaseItem {
        private String address;

        public ImageItem(String address) {
            super(TYPE_IMAGE);
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Plain paragraph bound into item_text's text1 view, with the spacing and padding set by
     * TextHolder.
     */
    public static class TextItem extends BaseItem {
        private String text;

        public TextItem(String text) {
            super(TYPE_TEXT);
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private void bindLeftLineText(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4731)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4731);
            return;
        }
        // The cast needs every TYPE_TEXT_WITH_LEFT_LINE entry to be a LeftLineTextItem; a bare
        // BaseItem built with that code would throw ClassCastException. The same rule holds for
        // the other bind methods and their item types.
        KnowledgeAdapter.LeftLineTextItem item = (KnowledgeAdapter.LeftLineTextItem) list.get(position);
        ContentHolder contentHolder = (ContentHolder) holder;
        contentHolder.contentView.setText(item.getText());
    }

    private void bindText(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4732)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4732);
            return;
        }
        KnowledgeAdapter.TextItem item = (KnowledgeAdapter.TextItem) list.get(position);
        TextHolder contentHolder = (TextHolder) holder;
        contentHolder.textView.setText(item.getText());
    }

    private void bindImage(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4733)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4733);
            return;
        }
        KnowledgeAdapter.ImageItem item = (KnowledgeAdapter.ImageItem) list.get(position);
        ImageHolder contentHolder = (ImageHolder) holder;
        // Concatenation hands the loader a String and turns a null address into the text null.
        String imageAddress = "" + item.getAddress();
        imageLoader.loadImage(imageAddress, contentHolder.imageView);
        // CENTER_INSIDE scales the image down to fit the view without cropping and never enlarges
        // it.
        contentHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The item is tagged on each bind, so a recycled view always points at its current item.
        // The shared listener finds the address only through this tag.
        contentHolder.imageView.setTag(R.id.model, item);
        contentHolder.imageView.setOnClickListener(imageClickListener);
    }

    private void bindTitle(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4734)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4734);
            return;
        }
        KnowledgeAdapter.TitleItem item = (KnowledgeAdapter.TitleItem) list.get(position);
        TitleHolder contentHolder = (TitleHolder) holder;
        contentHolder.titleView.setText(item.getText());
    }

    private void bindFinishButton(RecyclerView.ViewHolder holder, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4735)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4735);
            return;
        }
        // No item data is read here; the row only wires up the button.
        FinishButtonHolder contentHolder = (FinishButtonHolder) holder;
        // A new listener is made on each bind. It reads clickListener when the button is clicked,
        // so a callback set after binding still receives the click.
        contentHolder.finishButton.setOnClickListener(new KnowledgeClickListener(this));
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(android.R.id.text1);
            // Clears any minimum height from the item_text layout so short lines are not padded
            // out. The size 13 is in scaled pixels, the TextView default unit.
            textView.setMinHeight(0);
            textView.setTextSize(13);
            // Extra spacing of dp2px(3) is added to each line, while the multiplier of 1 keeps the
            // normal line height.
            textView.setLineSpacing(CommUtils.dp2px(itemView.getContext(), 3), 1);
            int paddingTopBottom = CommUtils.dp2px(itemView.getContext(), 5);
            int paddingEndStart = CommUtils.dp2px(itemView.getContext(), 18);
            // CatalogAdapter also inflates item_text, but these overrides apply only to rows
            // created by this holder.
            textView.setPadding(paddingEndStart, paddingTopBottom, paddingEndStart, paddingTopBottom);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        public ContentHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    static class FinishButtonHolder extends RecyclerView.ViewHolder {
        Button finishButton;

        public FinishButtonHolder(View itemView) {
            super(itemView);
            finishButton = (Button) itemView.findViewById(R.id.btn_finish_study);
        }
    }

    static class DividerHolder extends RecyclerView.ViewHolder {
        public DividerHolder(View itemView) {
            super(itemView);
            // The color is applied once at creation, since divider rows are never rebound with
            // data.
            itemView.findViewById(R.id.v_divider).setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.gray_bg));
        }
    }

    /**
     * Static and stateless, so every adapter instance and every row shares it; per-row data
     * travels in the view tag.
     */
    private static final View.OnClickListener imageClickListener = new ImageClickListener();
    private ImageLoaderUtil imageLoader;
    /**
     * Package-private so KnowledgeClickListener can read it. While it is null, finish clicks are
     * ignored.
     */
    IClickItemListener clickListener;

    /**
     * The loader is obtained once here and reused for every image row.
     */
    public KnowledgeAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }

    public void setClickListener(IClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
