/*
 * Renders a numbered question line that starts with a styled label naming the question's type
 * group. bindTopic picks the group name from the type code, fills it into an HTML template
 * resource, parses that into styled text, and then appends the plain number and question text.
 * Types 1 and 2 share one label.
 */
package com.tordeza.questionbank.answer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.questionbank.R;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class TopicAdapter extends ItemViewProvider {

    /**
     * Needed to resolve the label strings and the HTML template at bind time.
     */
    private Context context;
    public TopicAdapter(Context context) {
        this.context=context;
    }

    // The base binder is untyped; forward to the typed bind method.
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindTopic((TopicViewHolder) holder, (TopicItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected TopicViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_question_topic, parent, false));
    }

    protected void bindTopic(TopicViewHolder holder, TopicItem item) {
        int type=item.getType();
        // Starts empty so that a type outside 1 to 5 still formats the template, just with no
        // label.
        String questionTitle="";
        switch (type){
            case 1:
            case 2:
                questionTitle=context.getString(R.string.type_A1_A2);
                break;
            case 3:
                questionTitle=context.getString(R.string.type_A3_A4);
                break;
            case 4:
                questionTitle=context.getString(R.string.type_B);
                break;
            case 5:
                questionTitle=context.getString(R.string.type_X);
                break;
        }

        // The title is inserted into an HTML template. fromHtml parses it, and the spans are kept
        // when the number and text are appended.
        String htmlText=context.getString(R.string.question_type_color,questionTitle);
        CharSequence chars=Html.fromHtml(htmlText);
        // For number 3 and text "Choose the best answer", the part after the label reads "3.Choose
        // the best answer", with no space after the dot.
        CharSequence topicText=TextUtils.concat(chars, item.number+"."+item.text);
        holder.textView.setText(topicText);
    }


    /**
     * Plain data for one question line; bindTopic reads number and text directly and reads type
     * through getType.
     */
    public static class TopicItem implements Item{
        private String text;
        private int number;
        private int type;
        public TopicItem(int number,String text,int type){
            this.text=text;
            this.number=number;
            this.type=type;
        }

        public int getType() {
            return type;
        }
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public TopicViewHolder(View itemView) {
            super(itemView);
            textView= (TextView) itemView.findViewById(R.id.tv_question_topic);
        }
    }
}
