/*
 * Renders one question's answer options as rows built in code, each with a circular label, a
 * description and a hidden check icon, followed by any images attached to that option. bindOptions
 * fills the holder's container from an OptionItem, then stores the container and the item's values
 * under the item's key. onClick later looks both up by that key to report the chosen option and
 * recolor the labels. Label colors come from comparing each option with the item's selected and
 * correct answers. Only type 1 items get row click handling. Image taps go to
 * OptionImageClickListener, which reads the entry stored on the image view.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.questionbank.R;
import com.tordeza.questionbank.model.entry.ImageEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class AnswerOptionAdapter extends ItemViewProvider implements View.OnClickListener {

    /**
     * When set and PatchProxy reports support, the guarded methods below pass their arguments to
     * PatchProxy and return its result instead of running their own body.
     */
    public static ChangeQuickRedirect redirect;

    // data
    private HashMap<String, View> optionViews;
    /**
     * Both maps are keyed by OptionItem.key and written at the end of bindOptions. optionViews
     * holds the container last bound for that key, and optionValues holds the item's values list,
     * which onClick indexes by the tapped row's id. Rebinding the same key replaces both entries.
     */
    private HashMap<String, ArrayList<String>> optionValues;
    /**
     * Only bindOptions reads this, right after assigning it from the item being bound.
     */
    private ArrayList<String> options;

    private OptionSelectListener listener;
    private ImageLoaderUtil imageLoader;

    /**
     * Package-visible so OptionImageClickListener can launch the image viewer with it.
     */
    Context context;


    /**
     * The listener may be null; onClick then only recolors the labels.
     */
    public AnswerOptionAdapter(Context context, OptionSelectListener listener) {
        this.context = context;
        this.listener = listener;

        optionViews = new HashMap<>();
        optionValues = new HashMap<>();
        imageLoader = ImageLoaderUtil.getInstance();
    }

    /**
     * These casts hold only when this provider is registered for OptionItem, since the holder
     * comes from createViewHolder below.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        OptionViewHolder holder1 = (OptionViewHolder) holder;
        OptionItem item1 = (OptionItem) item;
        bindOptions(holder1, item1);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }


    /**
     * Inflates the layout whose ll_option LinearLayout receives every option row and image that
     * bindOptions builds.
     */
    protected OptionViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, redirect, false, 1710)) {
            return (OptionViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, redirect, false, 1710);
        }
        View view = inflater.inflate(R.layout.item_vertical_answer_option, parent, false);
        return new OptionViewHolder(view);
    }

    /**
     * Rebuilds the whole container on each bind, clearing old children first so a recycled holder
     * does not stack rows from a previous question. Each row is followed by its own images, so
     * container children are not indexed like options, which is why onClick filters them by type.
     */
    protected void bindOptions(@NonNull OptionViewHolder holder, @NonNull OptionItem item) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, redirect, false, 1711)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, redirect, false, 1711);
            return;
        }
        options = item.getOptions();
        ArrayList<String> values = item.values;
        ArrayList<String> des = item.descriptions;
        String key = item.key;
        String selected = item.selected;
        String correctAnswer = item.correctAnswer;
        ArrayList<String> imageUrls = item.imageUrls;
        // descriptions is read at the same index i, so it needs an entry for each option.
        // imageUrls may be shorter, and a missing or empty entry means that option has no images.
        final int length = options.size();
        item.setEnabled(true);
        holder.optionContainer.removeAllViews();

        for (int i = 0; i < length; i++) {

            LinearLayout itemLayout = new LinearLayout(context);
            LinearLayout.LayoutParams itemP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemP.gravity = Gravity.CENTER_VERTICAL;
            itemLayout.setLayoutParams(itemP);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Pads each row by 10dp top and bottom, converted to pixels for the current density.
            itemLayout.setPadding(0, CommUtils.dp2px(context,10),0,CommUtils.dp2px(context,10));

            TextView flagView = new TextView(context);
            flagView.setWidth(CommUtils.dp2px(context,30));
            flagView.setHeight(CommUtils.dp2px(context,30));
            flagView.setGravity(Gravity.CENTER);
            TextView contentView = new TextView(context);
            // Width 0 with weight 1 lets the description take all the width left after the 30dp
            // label and the icon.
            LinearLayout.LayoutParams cP = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            cP.gravity = Gravity.CENTER_VERTICAL;
            contentView.setLayoutParams(cP);
            contentView.setPadding(CommUtils.dp2px(context,10), 0, 0, 0);

            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams iP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            iP.gravity = Gravity.CENTER_VERTICAL;
            imageView.setLayoutParams(iP);
            // Every row carries the check icon hidden; only the correct answer's row makes it
            // visible below.
            imageView.setImageResource(R.mipmap.ic_answer_right);
            imageView.setVisibility(View.GONE);
            imageView.setPadding(0,0,CommUtils.dp2px(context,40),0);

            String keyView = options.get(i);
            String desView = des.get(i);
            // A null description is shown as an empty string.
            if (TextUtils.isEmpty(desView)) {
                desView = "";
            }
            flagView.setText(keyView);
            contentView.setText(desView);
            // Default look is gray text on a white, gray-stroked circle, overwritten below for the
            // selected and correct options.
            flagView.setTextColor(ContextCompat.getColor(context, R.color.gray3));
            flagView.setBackgroundResource(R.drawable.bg_circle_solid_white_stroke_gray);
            // With a selection found in options, the selected label turns blue for type 1 and red
            // otherwise. The correct label then turns blue with its icon shown, which overrides
            // red when selected equals correct. Example: options A to D, selected "B", correct
            // "C", type 2 gives B red, C blue with the icon, and A and D gray.
            if (!TextUtils.isEmpty(selected) && options.contains(selected)) {
                if (i == options.indexOf(selected)) {
                    if (item.getType() == 1) {
                        flagView.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                        flagView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        flagView.setBackgroundResource(R.drawable.bg_circle_solid_red_no_stroke);
                        flagView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }

                if (!TextUtils.isEmpty(correctAnswer) && options.contains(correctAnswer)) {
                    if (i == options.indexOf(correctAnswer)) {
                        flagView.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                        flagView.setTextColor(ContextCompat.getColor(context, R.color.white));
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Without a selection, or with one not in options, only the correct answer is
                // marked. If correctAnswer is empty or not an option, no row is marked.
                if (!TextUtils.isEmpty(correctAnswer) && options.contains(correctAnswer)) {
                    if (i == options.indexOf(correctAnswer)) {
                        flagView.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                        flagView.setTextColor(ContextCompat.getColor(context, R.color.white));
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }

            itemLayout.addView(flagView);
            itemLayout.addView(contentView);
            itemLayout.addView(imageView);



            // The row is added before its images so they appear under it.
            holder.optionContainer.addView(itemLayout);

            // images of this option, separated by ';'
            if (!imageUrls.isEmpty() && i <= imageUrls.size() - 1 && !TextUtils.isEmpty(imageUrls.get(i))) {

                // Each URL becomes its own image view. For example, "a.png;b.png" yields two
                // views, whose entries have indexes 0 and 1 and both carry the whole array.
                String[] imageArray = imageUrls.get(i).split(";");
                for (int j = 0, imageLength = imageArray.length; j < imageLength; j++) {
                    String url = imageArray[j];

                    // The entry records this image's position and all images of the option, so a
                    // tap can open the viewer at this image among its siblings.
                    ImageEntry weiXinEntry = new ImageEntry(j, url, imageArray);
                    // Inflated with the container as parent for layout params but not attached;
                    // the addView below attaches it.
                    RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_question_image, holder.optionContainer, false);
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_image);
                    imageLoader.loadImage(url, imageView2);
                    imageView2.setTag(R.id.model, weiXinEntry);
                    // A new listener per image; it keeps only the adapter and reads the entry from
                    // the view's tag.
                    imageView2.setOnClickListener(new OptionImageClickListener(this));
                    holder.optionContainer.addView(view);
                }
            }

            // The row id is the option index, which onClick uses to index both the item's options
            // and the stored values. The model tag carries the item key for the map lookups, and
            // the verticalModel tag carries the item itself.
            itemLayout.setId(i);
            itemLayout.setTag(R.id.model, key);
            itemLayout.setTag(R.id.verticalModel, item);

            // Rows of any other type get no click listener, so they stay display only.
            if(item.getType() == 1) {
                itemLayout.setOnClickListener(this);
            }
        }
        // Runs after the loop, so the maps point at this holder's container for the key.
        optionViews.put(key, holder.optionContainer);
        optionValues.put(key, values);
    }

    /**
     * Handles a tap on a type 1 row. It reads the option index from the view id and the item and
     * key from the tags. It then records the choice on the item, reports it, and recolors the
     * labels in the container stored for that key.
     */
    @Override
    public void onClick(View v) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{v}, this, redirect, false, 1712)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, redirect, false, 1712);
            return;
        }
        int id = v.getId();
        OptionItem optionModel = (OptionItem) v.getTag(R.id.verticalModel);
        String keyTag = (String) v.getTag(R.id.model);
        String key = optionModel.getOptions().get(id);
        // values is looked up by the same index, so it needs an entry for each option.
        String value = optionValues.get(keyTag).get(id);
        LinearLayout linearLayout = (LinearLayout) optionViews.get(keyTag);
        optionModel.setSelected(key);
        if (listener != null) {
            // Passes the option label, the item key, the item's answered flag and the option's
            // value, in that order.
            listener.onOptionSelected(key, keyTag, optionModel.isAnswered(), value);
        }

        // highlight only the chosen option
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            // Image views are RelativeLayouts and are skipped. Each option row's first child is
            // its label, whose text is the option label set in bindOptions.
            if (linearLayout.getChildAt(i) instanceof LinearLayout) {
                LinearLayout itemLayout = (LinearLayout) linearLayout.getChildAt(i);
                TextView tvKey = (TextView) itemLayout.getChildAt(0);
                // Matches by label text, so only the tapped option turns blue and every other
                // label returns to gray. Check icons keep the visibility set at bind time.
                if (key.equals((String) tvKey.getText())) {
                    tvKey.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                    tvKey.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    tvKey.setBackgroundResource(R.drawable.bg_circle_solid_white_stroke_gray);
                    tvKey.setTextColor(ContextCompat.getColor(context, R.color.gray3));
                }
            }
        }
    }

    /**
     * Holds the container that bindOptions clears and refills.
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout optionContainer;

        public OptionViewHolder(View itemView) {
            super(itemView);
            optionContainer = (LinearLayout) itemView.findViewById(R.id.ll_option);
        }
    }


    /**
     * options, descriptions, values and imageUrls are parallel lists read by option index.
     * selected and correctAnswer are option labels compared against options. type decides both
     * selection color and clickability.
     */
    public static class OptionItem implements Item {
        private String selected;
        private String key;
        private ArrayList<String> options;
        private ArrayList<String> descriptions;
        private boolean enabled;
        private int type;
        private String correctAnswer;
        /**
         * Only passed on to the listener in onClick.
         */
        private boolean answered;
        private ArrayList<String> values;
        private ArrayList<String> imageUrls;

        public OptionItem( String selected, String key, ArrayList<String> options, ArrayList<String> descriptions, boolean enabled, int type, String correctAnswer,
                          boolean answered, ArrayList<String> values, ArrayList<String> imageUrls) {
            this.selected = selected;
            this.key = key;
            this.options = options;
            this.descriptions = descriptions;
            this.enabled = enabled;
            this.type = type;
            this.correctAnswer = correctAnswer;
            this.answered = answered;
            this.values = values;
            this.imageUrls = imageUrls;
        }

        public boolean isAnswered() {
            return answered;
        }

        public int getType() {
            return type;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public ArrayList<String> getOptions() {
            return options;
        }
    }

    /**
     * onClick calls this with the option label, the item key, the answered flag and the option's
     * value, in that order.
     */
    public interface OptionSelectListener {
        void onOptionSelected(String key, String value, boolean answered, String code);
    }
}
