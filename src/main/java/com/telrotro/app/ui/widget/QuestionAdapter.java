/*
 * Binds each QuestionBean's question text to an item_question row in a RecyclerView. It passes the
 * bean of a tapped row to the listener given at construction. The list is held by reference, so
 * callers that change it have to notify the adapter themselves.
 */
package com.telrotro.app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.bean.QuestionBean;

import java.util.List;

/**
 * 问题列表适配器
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private final List<QuestionBean> questionList;
    /**
     * May be null. In that case rows still show, but taps do nothing.
     */
    private final OnQuestionClickListener listener;

    /**
     * 构造函数
     */
    public QuestionAdapter(List<QuestionBean> questionList, OnQuestionClickListener listener) {
        this.questionList = questionList;
        this.listener = listener;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        QuestionBean questionBean = questionList.get(position);
        holder.tvQuestion.setText(questionBean.question);

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onQuestionClick(questionBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    /**
     * ViewHolder类
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            // Looks up the text view once per row, so binding does not search the layout again.
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
        }
    }

    /**
     * 问题点击监听器接口
     */
    public interface OnQuestionClickListener {
        void onQuestionClick(QuestionBean questionBean);
    }
}
