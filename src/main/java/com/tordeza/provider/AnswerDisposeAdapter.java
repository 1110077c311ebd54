/*
 * Renders one list row per AnswerItem for a MultiType list. createViewHolder inflates the row, and
 * AnswerHolder caches its views together with the layout's original text colours and drawables.
 * bindAnswer then fills the row from the item's title, label, status, type, checked flag and
 * count. The status picks the colour scheme and the type picks a badge icon, and status 2 puts the
 * cached originals back so a recycled row drops the scheme of its previous item. Each bind gives
 * the row a new ItemClickListener built from this adapter and the bound item.
 */
package com.tordeza.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AnswerDisposeAdapter extends me.drakeet.multitype.ItemViewProvider {
    /**
     * Robust hot-patch hook shared by all instances. While it is null, every method runs its own
     * body. When a loaded patch reports support for a method's index, the call is sent to the
     * patch and the patch's result is returned instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    AnswerClickListener listener;
    private Context context;

    public AnswerDisposeAdapter(AnswerClickListener listener, Context context) {

        this.listener = listener;
        this.context = context;
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
     * parent is passed so the layout's params resolve against it.
     */
    protected AnswerDisposeAdapter.AnswerHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5507)) {
            return (AnswerHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5507);
        } else {
            return new AnswerHolder(inflater.inflate(R.layout.item_answer_dispose, parent, false));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // The casts assume this provider is registered only for AnswerHolder rows and AnswerItem
        // data; any other type here throws ClassCastException.
        bindAnswer((AnswerHolder) holder, (AnswerItem) item);
    }

    /**
     * Binds in a fixed order: texts, status colours, divider lines, type badge, checked state,
     * count, click listener. Example: type 2 with status 0 gives the red operating icon, red text
     * and red ring. It shows the type layout with the red check badge, and it shows the count
     * unless the item is checked.
     */
    protected void bindAnswer(AnswerHolder holder, AnswerItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5508)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5508);
        } else {
            holder.nameText.setText(item.getTitle());
            holder.typeText.setText(item.getTypeLabel());
            // Status 1 sets a blue icon, text colour and ring, and status 2 sets its own operating
            // icon and restores the layout's text colour, ring and badge icon. Any other status sets them red.
            if (item.getStatus() == 1) {
                holder.operatingIcon.setImageResource(R.mipmap.ic_blue_chooose_operation);
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.blue));
                holder.circleBackground.setImageResource(R.mipmap.bg_little_circle_border_blue);
            } else if (item.getStatus() == 2){
                // These are the values AnswerHolder captured from the freshly inflated layout, so
                // this branch undoes a blue or red scheme that a recycled row still carries.
                holder.operatingIcon.setImageResource(R.mipmap.ic_points);
                holder.statusText.setTextColor(holder.defaultStatusColors);
                holder.circleBackground.setImageDrawable(holder.defaultCircle);
                holder.typeIcon.setImageDrawable(holder.defaultTypeIcon);
            } else {
                holder.operatingIcon.setImageResource(R.mipmap.ic_red_not_choose_operation);
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.circleBackground.setImageResource(R.mipmap.bg_little_circle_border_red);
            }
            // Both divider lines are set to VISIBLE or GONE on every bind, so a recycled row keeps
            // neither setting from its previous item.
            if (item.isShowBottomLine()) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.GONE);
            }
            if (item.isShowTopLine()) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }
            // Types 1, 2 and 3 show the type layout and pick a blue badge for status 1 or a red
            // one for status 0. For status 2 the badge keeps the default restored above. Any other
            // type hides the whole layout.
            if (item.getType() == 1) {
                holder.typeLayout.setVisibility(View.VISIBLE);
                if (item.getStatus() == 1) {//通过
                    holder.typeIcon.setImageResource(R.mipmap.ic_blue_inquiry);
                } else if (item.getStatus() == 0 ) {
                    holder.typeIcon.setImageResource(R.mipmap.ic_red_inquiry);
                }

            } else if (item.getType() == 2) {
                holder.typeLayout.setVisibility(View.VISIBLE);
                if (item.getStatus() == 1) {//通过
                    holder.typeIcon.setImageResource(R.mipmap.ic_blue_check);
                } else if (item.getStatus() == 0) {
                    holder.typeIcon.setImageResource(R.mipmap.ic_red_check);
                }

            } else if (item.getType() == 3) {
                holder.typeLayout.setVisibility(View.VISIBLE);
                if (item.getStatus() == 1) {//通过
                    holder.typeIcon.setImageResource(R.mipmap.ic_blue_accessory_check);
                } else if (item.getStatus() == 0) {
                    holder.typeIcon.setImageResource(R.mipmap.ic_red_accessory_check);
                }

            } else {
                holder.typeLayout.setVisibility(View.GONE);

            }

            // A checked item hides both the count text and its ring. The count below is written
            // either way, so it is ready when the row is shown unchecked.
            if (item.isChecked()) {
                holder.statusText.setVisibility(View.GONE);
                holder.circleBackground.setVisibility(View.GONE);
            } else {
                holder.circleBackground.setVisibility(View.VISIBLE);

                holder.statusText.setVisibility(View.VISIBLE);
            }
            // String.valueOf is needed because setText(int) would treat the count as a string
            // resource id instead of text.
            holder.statusText.setText(String.valueOf(item.getCount()));

            // A new listener on each bind ties the click to the item now bound, not to the item
            // the recycled row showed before.
            holder.mainLayout.setOnClickListener(new ItemClickListener(this, item));
        }
    }

    /**
     * Looks up each view once per inflated row, so binds avoid repeated findViewById calls.
     */
    static class AnswerHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView typeText;
        TextView statusText;
        ImageView operatingIcon;
        ImageView typeIcon;
        View bottomLine;
        View topLine;
        RelativeLayout typeLayout;
        RelativeLayout mainLayout;
        ImageView circleBackground;
        View blueLine;
        ColorStateList defaultStatusColors;
        Drawable defaultCircle;
        Drawable defaultTypeIcon;


        public AnswerHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            typeText = (TextView) v.findViewById(R.id.tv_type);
            statusText = (TextView) v.findViewById(R.id.tv_status);
            operatingIcon = (ImageView) v.findViewById(R.id.iv_operating);
            typeIcon = (ImageView) v.findViewById(R.id.iv_type);
            bottomLine = v.findViewById(R.id.view_bottom_line);
            topLine = v.findViewById(R.id.view_top_line);
            typeLayout = (RelativeLayout) v.findViewById(R.id.rl_type);
            mainLayout = (RelativeLayout) v.findViewById(R.id.rl_main);
            circleBackground = (ImageView) v.findViewById(R.id.iv_bg_circle);
            blueLine = v.findViewById(R.id.view_blue_line);
            // These are read before any bind touches the views, so they hold the layout's own
            // colour list and drawables; the status 2 branch in bindAnswer relies on that.
            defaultStatusColors = statusText.getTextColors();
            defaultCircle = circleBackground.getDrawable();
            defaultTypeIcon = typeIcon.getDrawable();

        }
    }

    public interface AnswerClickListener {
        void onAnswerSelected(AnswerItem answerItem);
    }

    /**
     * All fields are fixed by the constructor except checked, which starts false, and
     * baseOperation, which is only written.
     */
    public static class AnswerItem implements me.drakeet.multitype.Item {

        private String title;
        private int type;
        private int status;
        private int count;
        private String typeLabel;
        private boolean checked;
        private boolean showBottomLine;
        private boolean showTopLine;
        private int priority;
        private String detail ;
        private String extra ;
        private boolean baseOperation;


        /**
         * typeLabel comes before count here, the reverse of the field order.
         */
        public AnswerItem (String title, int type, int status, String typeLabel, int count, boolean showBottomLine, boolean showTopLine, int priority, String detail, String extra) {
            this.title = title;
            this.type = type;
            this.status = status;
            this.typeLabel = typeLabel;
            this.count = count;
            this.showBottomLine = showBottomLine;
            this.showTopLine = showTopLine;
            this.priority = priority;
            this.detail = detail;
            this.extra = extra;

        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * A change shows only after the row is bound again.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }


        public boolean isShowTopLine() {
            return showTopLine;
        }

        public boolean isShowBottomLine() {
            return showBottomLine;
        }
        public int getType () {
            return type;
        }
        public String getTitle () {
            return title;
        }
        public int getStatus () {
            return status;
        }
        public int getCount () {
            return count;
        }
        public String getTypeLabel () {
            return typeLabel;
        }

        public String getDetail () {
            return detail;
        }

        public int getPriority () {
            return priority;
        }

        public String getExtra () {
            return extra;
        }

        /**
         * Marks a row of the scene-by-scene operation list.
         */
        public void setBaseOperation(boolean baseOperation) {
            this.baseOperation = baseOperation;
        }

    }

}
