/*
 * Feeds an expandable list of case-study records. Each group is a title string, and each child is
 * a RecodeItem showing degree, score and ranking. Groups and children are parallel lists indexed
 * by group position. An item built with the no-argument constructor is a placeholder that shows a
 * no-record message instead.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.ImageUtils;

import java.util.List;

/**
 * 病案记录expandable listview adapter
 */
public class RecodeExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Group titles; children.get(i) holds the rows under groups.get(i).
     */
    private List<String> groups;
    private List<List<RecodeItem>> children;

    public RecodeExpandableAdapter(Context context, List<String> groups,
            List<List<RecodeItem>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes both lists directly, so positions must stay within getGroupCount and
        // getChildrenCount.
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recode_child, viewGroup, false);
            RecodeChildHolder holder = new RecodeChildHolder();
            holder.degreeView = (TextView) convertView.findViewById(R.id.tv_degree);
            holder.scoreView = (TextView) convertView.findViewById(R.id.tv_score);
            holder.rankingView = (TextView) convertView.findViewById(R.id.tv_ranking);
            convertView.setTag(holder);
        }

        RecodeChildHolder holder = (RecodeChildHolder) convertView.getTag();
        RecodeItem item = children.get(groupPosition).get(childPosition);
        // Placeholder rows clear score and ranking as well, because a recycled view may still show
        // an earlier item's values.
        if (item.isEmpty) {
            holder.degreeView.setText(R.string.no_case_study_record);
            holder.scoreView.setText("");
            holder.rankingView.setText("");
        } else {
            holder.degreeView.setText(item.getDegree());
            // The integer score is formatted through the case_mark string resource.
            holder.scoreView.setText(context.getString(R.string.case_mark, item.getScore()));
            holder.rankingView.setText(item.getRanking());
        }

        // Stored under R.id.model so the holder in the plain tag stays intact for reuse.
        convertView.setTag(R.id.model, item);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when children is null, when the group has no entry, or when its list is null.
        // With 3 groups but only 2 child lists, group 2 reports 0.
        if (children != null && groupPosition < children.size()) {
            List<RecodeItem> list = children.get(groupPosition);
            return list == null ? 0 : list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_header, viewGroup, false);
            RecodeGroupHolder holder = new RecodeGroupHolder();
            holder.indicator = (ImageView) convertView.findViewById(R.id.img_indicator);
            holder.groupText = (TextView) convertView.findViewById(R.id.tv_group_text);
            convertView.setTag(holder);
        }
        RecodeGroupHolder holder = (RecodeGroupHolder) convertView.getTag();

        if (isExpanded) {
            // When expanded, the up-arrow drawable is recoloured with the blue color resource
            // through ImageUtils.changeColor.
            holder.indicator
                    .setImageDrawable(ImageUtils.changeColor(
                            ContextCompat.getDrawable(context, R.mipmap.ic_arrow_up_gray),
                            ContextCompat.getColor(context, R.color.blue)));
        } else {
            // When collapsed, the gray down arrow is used as-is.
            holder.indicator.setImageResource(R.mipmap.ic_arrow_down_gray);
        }

        holder.groupText.setText(groups.get(groupPosition));
        return convertView;
    }

    /**
     * One child row: the no-argument form marks a placeholder, and the full form a real record.
     */
    public static class RecodeItem {
        private String degree;
        private int score;
        private String ranking;
        private String note;

        /**
         * Read directly by getChildView, which can reach this private field because RecodeItem is
         * nested in the adapter.
         */
        private boolean isEmpty;

        public RecodeItem() {
            isEmpty = true;
        }

        public RecodeItem(String degree, int score, String ranking, String note) {
            this.degree = degree;
            this.score = score;
            this.ranking = ranking;
            this.note = note;
            this.isEmpty = false;
        }

        public String getDegree() {
            return degree;
        }

        public int getScore() {
            return score;
        }

        public String getRanking() {
            return ranking;
        }

        public String getNote() {
            return note;
        }

        public boolean isEmpty() {
            return isEmpty;
        }
    }

    /**
     * Header views, created once per inflated header and kept as its tag.
     */
    static class RecodeGroupHolder {
        ImageView indicator;
        TextView groupText;
    }

    /**
     * Child row views, created once per inflated row and kept as its tag.
     */
    static class RecodeChildHolder {
        TextView degreeView;
        TextView scoreView;
        TextView rankingView;
    }
}
