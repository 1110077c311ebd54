/*
 * Lists organizations grouped by index letter in a PinnedHeaderListView. A row shows an index
 * heading only where its index differs from the previous entry's. While the list scrolls, onScroll
 * asks the list to reconfigure its pinned header. getHeaderState and configureHeader serve the
 * PinnedHeaderAdapter interface, and configureHeader reports the section it shows to the
 * IndexSelectedListener. The constructor also maps each section label to the position of the first
 * entry with that index, exposed through getSectionPositions.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.entry.OrganizationEntry;
import com.tordeza.view.PinnedHeaderListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
        PinnedHeaderListView.PinnedHeaderAdapter {

    private Context context;
    private List<OrganizationEntry> entries;
    private String[] sections;
    private IndexSelectedListener listener;
    /**
     * Maps a section label, exactly as given in sections, to the position of the first entry whose
     * index equals that label in lower case.
     */
    private Map<String, Integer> sectionPositions;

    public OrganizationAdapter(Context context, List<OrganizationEntry> entries, String[] sections, IndexSelectedListener listener) {
        super();
        this.entries = entries;
        this.context = context;
        this.sections = sections;
        this.listener = listener;
        sectionPositions = new HashMap<>();
        int size = sections.length;
        int entrySize = entries.size();
        // For sections {"A", "B"} and entry indices a, a, b, this yields A→0 and B→2. The
        // containsKey check keeps only the first match, and a section with no matching entry gets
        // no key.
        for (int i = 0; i < size; i ++) {
            for (int j = 0; j < entrySize; j ++) {
                OrganizationEntry entry = entries.get(j);
                if (entry == null) {
                    continue;
                }
                String index = entry.getIndex();
                if ((!TextUtils.isEmpty(index)) && index.equals(sections[i].toLowerCase()) && (!sectionPositions.containsKey(sections[i]))) {
                    sectionPositions.put(sections[i], j);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        try {
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_title_org, null, false);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.indexView = (TextView) convertView.findViewById(R.id.tv_index);
                convertView.setTag(holder);
            }

            OrganizationEntry entry = entries.get(position);
            holder.title.setText(entry.getName());
            String currentStr = entry.getIndex();
            // The first row is compared against " ", so it gets a heading unless its own index is
            // " ". With indices a, a, b, headings appear at positions 0 and 2, and each shows its
            // index trimmed and upper-cased.
            String previewStr = (position - 1) >= 0 ? entries.get(position - 1).getIndex() : " ";
            if (currentStr != null && !TextUtils.equals(previewStr, currentStr)) {
                holder.indexView.setVisibility(View.VISIBLE);
                holder.indexView.setText(currentStr.trim().toUpperCase());
            } else {
                holder.indexView.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError is rethrown after a gc request. Any other exception is printed,
            // and the view is returned as it stands.
            Runtime.getRuntime().gc();
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Don't need to do anything here.
    }

    /**
     * Keeps the pinned header of a {@link PinnedHeaderListView} in step with
     * the first visible item while scrolling.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configurePinnedHeader(firstVisibleItem);
        }
    }

    /**
     * 0 for an empty list or a negative position, 2 for the last item of a section, otherwise 1.
     */
    @Override
    public int getHeaderState(int position) {
        if (getCount() == 0 || position < 0) {
            return 0;
        }

        if (isSectionStart(position)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configureHeader(View v, int position, int alpha) {
        // Shows the upper-cased index of the entry at position in the pinned header and reports it
        // to the listener, which must be non-null. An empty or null index leaves the header text
        // unchanged and sends nothing.
        OrganizationEntry item = (OrganizationEntry) getItem(position);
        String headerValue = item.getIndex();
        if (!TextUtils.isEmpty(headerValue)) {
            ((TextView) v.findViewById(R.id.tv_title))
                    .setText(headerValue.toUpperCase());
            listener.onSectionSelected(headerValue.toUpperCase());
        }
    }

    /**
     * True when the entry at position and the next entry both have non-null indexes that differ,
     * which makes position the last row of its group. The last position, null entries and null
     * indexes all give false. With indices a, a, b, position 1 gives true and position 0 gives
     * false.
     */
    private boolean isSectionStart(int position) {
        if (position + 1 >= getCount()) {
            return false;
        }
        OrganizationEntry current = (OrganizationEntry) getItem(position);
        OrganizationEntry next =  (OrganizationEntry) getItem(position + 1);
        if (current == null || next == null) {
            return false;
        }

        String currentStr = current.getIndex();
        String previewStr =  next.getIndex();
        if (currentStr == null || previewStr == null) {
            return false;
        }
        return !currentStr.equals(previewStr);
    }

    /**
     * 返回section first charactor的位置
     */
    public Map<String, Integer> getSectionPositions() {
        // Returns the map itself, not a copy, so changes made by the caller show up here too.
        return sectionPositions;
    }

    public interface IndexSelectedListener {
        void onSectionSelected(String section);
    }

    static class ViewHolder {
        TextView title;
        TextView indexView;
    }
}
