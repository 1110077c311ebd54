/*
 * Drives a curtain panel where the user picks advice items and submits them in batches: the left
 * list shows categories, the right list shows the items of the selected category, and a timeline
 * list shows picked and submitted entries. setData fills the two menus, and setSelectedAdvice and
 * addInfoFlow load entries that were already submitted. appendItem and removeItem edit the pending
 * picks, and reloadCurrentTab sends them through callback, recording their positions so
 * updateItemStatus can later attach results. Each timeline entry carries a connector state: 0
 * first, 1 middle, 2 last, 3 only entry of a group, and 4 a closing entry added after each group.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;

import com.tordeza.R;
import com.tordeza.adapter.AdviceActionListener;
import com.tordeza.adapter.AdviceAdapter;
import com.tordeza.adapter.AdviceItem;
import com.tordeza.net.request.AdviceAddModel;
import com.tordeza.net.response.AdviceMenuModel;
import com.tordeza.net.response.AdviceSelectedModel;
import com.tordeza.pojo.ContentModel;
import com.tordeza.pojo.DataModel;
import com.tordeza.pojo.InfoFlowModel;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CurtainAdviceView extends CurtainContentView implements AdviceActionListener {
    private AdviceAdapter adviceAdapter;
    CategoryAdapter categoryAdapter;
    /**
     * One list per category row, in the same order as categoryAdapter, so a category position
     * indexes straight into it.
     */
    private ArrayList<ArrayList<AdviceMenuModel.AdviceMenuDatasModel>> categoryItems;
    private AdviceItemAdapter itemAdapter;
    /**
     * State of the last pending pick: -1 when no pick is pending, 3 when one is, 2 when there are
     * several.
     */
    private int lastState = -1;
    /**
     * Adapter positions of submitted picks still waiting for results; filled by reloadCurrentTab
     * and drained by updateItemStatus.
     */
    private ArrayList<Integer> pendingPositions = new ArrayList<>();
    /**
     * Number of pending picks at the tail of adviceAdapter; reloadCurrentTab submits exactly this
     * many entries from the end.
     */
    private int selectedCount = 0;
    /**
     * Keyed by advice item id; removeItem marks an id false and reloadCurrentTab clears it.
     */
    SparseBooleanArray selectionState;

    public CurtainAdviceView(Context context) {
        super(context);
    }

    public CurtainAdviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurtainAdviceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CurtainAdviceView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        this.tabIndex = 2;
        this.highlightColor = context.getResources().getColor(R.color.click_yellow);
        this.adviceAdapter = new AdviceAdapter(getContext(), this);
        this.categoryAdapter = new CategoryAdapter(context, this.highlightColor, true);
        this.itemAdapter = new AdviceItemAdapter(context);
        this.categoryItems = new ArrayList<>();
        this.selectionState = new SparseBooleanArray();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView.setText(R.string.doctor_advice);
        this.titleView.setBackgroundColor(Color.parseColor("#b3f1b10f"));
        this.imageView.setImageBitmap(ImageUtils.readBitmap(getContext().getApplicationContext(), R.mipmap.advice_bg));
        this.rightList.setBackgroundColor(getContext().getResources().getColor(R.color.click_yellow));
        this.categoryAdapter.setSelectedPosition(0);
        this.leftList.setAdapter(this.categoryAdapter);
        this.rightList.setAdapter(this.itemAdapter);
        this.timelineList.setAdapter(this.adviceAdapter);
        this.leftList.setOnItemClickListener(new CategoryClickListener(this));
        this.rightList.setOnItemClickListener(new AdviceItemClickListener(this));
    }

    // Appends a newly chosen item and adjusts the connector state of the previous last item.
    void appendItem(AdviceItem item) {
        // New picks stay pending until reloadCurrentTab marks them submitted.
        item.setSubmitted(false);
        // Only the new item and the current last adapter entry change state. Trace: first pick A
        // gets 3; picking B turns A into 0 and B into 2; picking C turns B into 1 and C into 2,
        // leaving A0 B1 C2 with lastState 2.
        switch (this.lastState) {
            case -1:
                item.setState(3);
                this.lastState = 3;
                break;
            case 2:
                this.adviceAdapter.getItem(this.adviceAdapter.getCount() - 1).setState(1);
                item.setState(2);
                this.lastState = 2;
                break;
            case 3:
                this.adviceAdapter.getItem(this.adviceAdapter.getCount() - 1).setState(0);
                item.setState(2);
                this.lastState = 2;
                break;
        }
        this.adviceAdapter.addItem(item);
        this.adviceAdapter.notifyDataSetChanged();
        // Counts the pick so reloadCurrentTab and removeItem know how many tail entries are
        // pending.
        this.selectedCount++;
    }

    protected void setData(AdviceMenuModel data) {
        int leftSize;
        int rightSize;
        // All three lists are cleared even when the new data is empty, so an empty model leaves
        // both menus blank.
        this.categoryAdapter.clear();
        this.itemAdapter.clear();
        this.categoryItems.clear();
        List<AdviceMenuModel.AdviceListModel> adviceList = data.getAdvice_list();
        if (adviceList != null && adviceList.size() > 0 && (leftSize = adviceList.size()) > 0) {
            for (int i = 0; i < leftSize; i++) {
                AdviceMenuModel.AdviceListModel tab = adviceList.get(i);
                // Null tabs are skipped for both categoryAdapter and categoryItems, which keeps
                // their positions aligned.
                if (tab != null) {
                    this.categoryAdapter.addItem(new CheckupItem(tab.getClassify(), tab.getClassify_name()));
                    List<AdviceMenuModel.AdviceMenuDatasModel> items = tab.getAdviceMenuDatas();
                    // categoryItems gets one entry per category, which is empty when the category
                    // has no items.
                    if (!(items == null || items.size() <= 0 || (rightSize = items.size()) <= 0)) {
                        ArrayList<AdviceMenuModel.AdviceMenuDatasModel> categoryItemList = new ArrayList<>();
                        for (int j = 0; j < rightSize; j++) {
                            AdviceMenuModel.AdviceMenuDatasModel item = items.get(j);
                            // Null items are dropped, so the right list can be shorter than the
                            // list in the model.
                            if (item != null) {
                                categoryItemList.add(item);
                            }
                        }
                        this.categoryItems.add(categoryItemList);
                    } else {
                        this.categoryItems.add(new ArrayList<AdviceMenuModel.AdviceMenuDatasModel>());
                    }
                }
            }
            this.categoryAdapter.setSelectedPosition(0);
            this.categoryAdapter.notifyDataSetChanged();
            // This needs categoryItems to hold at least one entry, which is true when any tab was
            // non-null.
            setRightData(0);
        }
    }

    /**
     * partition is a category position and must be below the number of non-null tabs given to
     * setData.
     */
    final void setRightData(int partition) {
        this.itemAdapter.setData(this.categoryItems.get(partition));
    }

    public void setSelectedAdvice(AdviceSelectedModel model) {
        int status;
        List<AdviceSelectedModel.AdvicelistModel> list = model.getAdvicelist();
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AdviceSelectedModel.AdvicelistModel plantModel = list.get(i);
                AdviceItem adviceItem = new AdviceItem();
                adviceItem.setSubmitted(true);
                // States follow position in the submitted list: a single entry gets 3; otherwise
                // the first gets 0, the last 2 and the rest 1, so three entries become 0, 1, 2.
                if (i == 0) {
                    if (size == 1) {
                        status = 3;
                    } else {
                        status = 0;
                    }
                } else if (i == size - 1) {
                    status = 2;
                } else {
                    status = 1;
                }
                adviceItem.setState(status);
                adviceItem.setId(plantModel.getId());
                adviceItem.setItem_name(plantModel.getItem_name());
                adviceItem.setAdvice_type_id(plantModel.getAdvice_type());
                adviceItem.setOpt_value(plantModel.getOpt_value());
                this.adviceAdapter.addItem(adviceItem);
            }
            // A state 4 entry closes the loaded group; a null or empty list adds nothing, not even
            // this entry.
            AdviceItem adviceModel = new AdviceItem();
            adviceModel.setState(4);
            this.adviceAdapter.addItem(adviceModel);
            this.adviceAdapter.notifyDataSetChanged();
        }
    }

    public void addInfoFlow(InfoFlowModel model, int type) {
        // Type 4 adds only a closing entry and ignores model.
        if (4 == type) {
            AdviceItem adviceModel = new AdviceItem();
            adviceModel.setState(4);
            if (this.adviceAdapter != null) {
                this.adviceAdapter.addItem(adviceModel);
                return;
            }
            return;
        }
        ContentModel contentModel = model.getContentModel();
        if (contentModel != null) {
            AdviceItem contentItem = new AdviceItem();
            contentItem.setSubmitted(true);
            // Any other type is used directly as the connector state.
            contentItem.setState(type);
            contentItem.setItem_name(contentModel.getValue());
            contentItem.setOptType(contentModel.getOpt_type());
            contentItem.setAdvice_type_id(contentModel.getAdvice_type());
            contentItem.setResults(model.getResults());
            contentItem.setInfoStatus(model.getInfo_status());
            // Integer.valueOf throws NumberFormatException if the id is not a decimal integer; a
            // null or empty id leaves the id unset.
            if (!TextUtils.isEmpty(contentModel.getAdvice_id())) {
                contentItem.setId(Integer.valueOf(contentModel.getAdvice_id()));
            }
            contentItem.setRowId(model.getId());
            // Nothing here notifies the adapter; switchToNextTab refreshes and scrolls once the
            // entries are added.
            if (this.adviceAdapter != null) {
                this.adviceAdapter.addItem(contentItem);
            }
        }
    }

    public void switchToNextTab() {
        if (this.adviceAdapter != null) {
            this.adviceAdapter.notifyDataSetChanged();
            // Selecting position getCount scrolls to the end.
            this.timelineList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            this.timelineList.setSelection(this.adviceAdapter.getCount());
        }
    }

    @Override
    public void reloadCurrentTab() {
        // Reset first, so the next pick starts a new group with state 3.
        this.lastState = -1;
        int count = this.adviceAdapter.getCount();
        ArrayList<AdviceAddModel> requestDatas = new ArrayList<>();
        // The last selectedCount items are the ones chosen since the previous submit.
        for (int i = count - this.selectedCount; i < count; i++) {
            // Example: with 7 entries and 3 pending, positions 4, 5 and 6 are stored and
            // submitted, and updateItemStatus uses them when results arrive.
            this.pendingPositions.add(Integer.valueOf(i));
            AdviceItem item = this.adviceAdapter.getItem(i);
            item.setSubmitted(true);
            // The last field is "1" when the item already has results and "0" otherwise; numbers
            // become strings by concatenation.
            requestDatas.add(new AdviceAddModel(item.getId() + "", item.getOptType() + "", item.getOpt_value() + "", item.getResults() == null ? "0" : "1"));
            int typeId = item.getAdvice_type_id();
            InfoFlowModel data = new InfoFlowModel();
            data.setRec_type(InfoFlowModel.REC_TYPE_ADVICE);
            ContentModel contents = new ContentModel();
            contents.setValue(item.getItem_name());
            contents.setOpt_type(item.getOptType());
            contents.setAdvice_type(typeId);
            data.setContentModel(contents);
            data.setInfo_status(item.getInfoStatus());
            // Read before addInfoFlow adds the new row, so the value is the last row id plus one
            // at that moment; updateItemStatus matches results against it.
            item.setRowId(this.callback.getLastRowId() + 1);
            this.callback.addInfoFlow(data);
        }
        // Added after the loop so it falls outside the count - selectedCount range. With no
        // pending picks the loop is empty, but this entry is still added and addAdvice gets an
        // empty list.
        AdviceItem adviceModel = new AdviceItem();
        adviceModel.setState(4);
        this.adviceAdapter.addItem(adviceModel);
        this.adviceAdapter.notifyDataSetChanged();
        this.selectedCount = 0;
        this.callback.addAdvice(requestDatas);
        this.selectionState.clear();
        this.callback.onAdviceSubmitted();
    }

    @Override
    public void removeItem(int position, AdviceItem deleteItem) {
        int state = deleteItem.getState();
        // Decremented before the neighbour update, so the checks below see the count after
        // removal.
        this.selectedCount--;
        this.selectionState.put(deleteItem.getId(), false);
        switch (state) {
            // Removing the first entry makes the next one first, or only when one pick remains;
            // removing the last makes the previous one last or only. Removing a middle or only
            // entry changes no neighbour. Trace: from A0 B2, removing A leaves a count of 1 and B
            // becomes 3.
            case 0:
                AdviceItem shiftItem = this.adviceAdapter.getItem(position + 1);
                if (this.selectedCount > 1) {
                    shiftItem.setState(0);
                    break;
                } else {
                    shiftItem.setState(3);
                    break;
                }
            case 2:
                AdviceItem previousItem = this.adviceAdapter.getItem(position - 1);
                if (this.selectedCount > 1) {
                    previousItem.setState(2);
                    break;
                } else {
                    previousItem.setState(3);
                    break;
                }
        }
        this.adviceAdapter.removeItem(position);
        this.adviceAdapter.notifyDataSetChanged();
        // With two or more picks left, the last entry is still state 2, so lastState keeps its
        // value.
        if (this.selectedCount == 0) {
            this.lastState = -1;
        } else if (this.selectedCount == 1) {
            this.lastState = 3;
        }
    }

    public void updateItemStatus(List<DataModel> models) {
        // Only the first model's id is used for matching; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        DataModel data = models.get(0);
        if (data != null) {
            int rowId = data.getId();
            Iterator<Integer> iterator = this.pendingPositions.iterator();
            while (iterator.hasNext()) {
                Integer index = iterator.next();
                if (index != null) {
                    AdviceItem adviceModel = this.adviceAdapter.getItem(index.intValue());
                    // The first pending entry with this row id gets done status and the whole
                    // models list as its results. Its position is then removed and the search
                    // stops, so each call fills at most one entry.
                    if (rowId == adviceModel.getRowId()) {
                        LogUtils.d("123", "adviceModel.getRowId()--------------->" + adviceModel.getRowId());
                        adviceModel.setInfoStatus(InfoFlowModel.STATE_DONE);
                        adviceModel.setResults(models);
                        iterator.remove();
                        return;
                    }
                }
            }
        }
    }
}
