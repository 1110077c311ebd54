/*
 * Draws each numbered cell of an answer sheet and routes taps on it. bindCell picks the background
 * shape from the item's type. It picks the color from the stored answer when the item is flagged
 * answered, and from the status code otherwise. Each holder gets one SheetCellClickListener at
 * creation. That listener reads the bound item from the number view's tag and calls this adapter's
 * listener field.
 */
package com.tordeza.questionbank.answer;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.questionbank.R;
import com.tordeza.questionbank.model.response.QuestionListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class SheetCellAdapter extends ItemViewProvider{

    public static ChangeQuickRedirect redirect;

    /**
     * Package-visible so SheetCellClickListener can call it; it may be null, which that class
     * checks.
     */
    CellClickListener listener;

    /**
     * These casts hold only when this provider is registered for CellItem.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        CellItem cellItem = (CellItem) item;
        bindCell(cellViewHolder, cellItem);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    public SheetCellAdapter(CellClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the cell layout; CellViewHolder's constructor attaches the click listener once per
     * holder.
     */
    protected CellViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, redirect, false, 1718)) {
            return (CellViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, redirect, false, 1718);
        }
        View view = inflater.inflate(R.layout.item_sheet_cell, parent, false);
        CellViewHolder viewHolder = new CellViewHolder(view);
        return viewHolder;
    }

    protected void bindCell(CellViewHolder holder, CellItem item) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, redirect, false, 1719)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, redirect, false, 1719);
            return;
        }
        // Stores the item in both the holder field and the view tag. The click listener reads the
        // tag, so a recycled holder acts on the item bound last.
        holder.item = item;
        holder.numberView.setText(String.valueOf(item.number));
        holder.numberView.setTag(R.id.tv_cell, item);

        // In answered mode, the color shows only whether an answer string is stored: null or empty
        // gives gray text on white with a gray stroke, and any other text gives white on blue.
        // Example: type 5 with answer "A" gives a blue rectangle, while type 2 with no answer
        // gives a gray-stroked circle.
        if (item.answered) {
            if (item.getType() == 5) { // type 5 is drawn as a rectangle, all others as a circle
                if (TextUtils.isEmpty(item.getAnswer())) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_rectangle_solid_white_stroke_gray);
                    holder.numberView.setTextColor(Color.parseColor("#666666"));
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.bg_rectangle_solid_blue_no_stroke);
                    holder.numberView.setTextColor(Color.parseColor("#ffffff"));
                }
            } else {
                if (TextUtils.isEmpty(item.getAnswer())) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_circle_solid_white_stroke_gray);
                    holder.numberView.setTextColor(Color.parseColor("#666666"));
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                    holder.numberView.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        } else {
            // Otherwise status decides the color: 1 is blue, 2 is red, and 3 is gray-stroked
            // white. No other status value has a branch here.
            if (item.getType() == 5) {
                if (item.getStatus() == 1) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_rectangle_solid_blue_no_stroke);
                    holder.numberView.setTextColor(Color.parseColor("#ffffff"));
                } else if (item.getStatus() == 2) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_rectangle_solid_red_no_stroke);
                    holder.numberView.setTextColor(Color.parseColor("#ffffff"));
                } else if (item.getStatus() == 3) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_rectangle_solid_white_stroke_gray);
                    holder.numberView.setTextColor(Color.parseColor("#666666"));
                }
            } else {
                if (item.getStatus() == 1) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_circle_solid_blue_no_stroke);
                    holder.numberView.setTextColor(Color.parseColor("#ffffff"));
                } else if (item.getStatus() == 2) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_circle_solid_red_no_stroke);
                    holder.numberView.setTextColor(Color.parseColor("#ffffff"));
                } else if (item.getStatus() == 3) {
                    holder.numberView.setBackgroundResource(R.drawable.bg_circle_solid_white_stroke_gray);
                    holder.numberView.setTextColor(Color.parseColor("#666666"));
                }
            }
        }

    }

    /**
     * Non-static so it can hand the enclosing adapter to its click listener.
     */
    public class CellViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        /**
         * Assigned on bind, but the click listener reads the view tag instead.
         */
        private CellItem item;

        CellViewHolder(View view) {
            super(view);
            numberView = (TextView) view.findViewById(R.id.tv_cell);
            numberView.setOnClickListener(new SheetCellClickListener(this, SheetCellAdapter.this));
        }
    }

    /**
     * Model for one cell. number is shown, and type picks the shape. status or answer picks the
     * color, depending on answered. index picks the tap action in SheetCellClickListener, and exam
     * supplies the sort id used there.
     */
    public static class CellItem implements Item {

        public int number;
        public int type;
        public int status;
        /**
         * Defaults to false, so a new cell is colored from its status.
         */
        public boolean answered = false;
        public QuestionListModel.DataBean.ExamListBean exam;
        public String answer;
        public int index;


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }


        public void setAnswered(boolean answered) {
            this.answered = answered;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public QuestionListModel.DataBean.ExamListBean getExam() {
            return exam;
        }

        public void setExam(QuestionListModel.DataBean.ExamListBean exam) {
            this.exam = exam;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

    }

    /**
     * Receives the exam's sort id when a cell whose index is 1 is tapped.
     */
    public interface CellClickListener {
        void onCellClick(int sortId);
    }

}
