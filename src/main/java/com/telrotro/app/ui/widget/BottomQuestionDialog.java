/*
 * Shows a list of questions in a dialog styled as a bottom sheet and reports the one tapped.
 * Callers build it with newInstance, which keeps the beans in a field and also copies their texts
 * into the arguments. When the field list is empty, as after the system recreates the fragment,
 * onCreate rebuilds beans from those texts. onCreateView inflates the layout and wires a
 * QuestionAdapter whose click callback passes the bean to the optional listener and then
 * dismisses. onStart widens the window to full width.
 */
package com.telrotro.app.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部问题选择弹窗
 */
public class BottomQuestionDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private Button btnCancel;
    private ImageButton btnClose;
    /**
     * Held by reference, not copied. onCreate may add rebuilt beans to it, so it has to be a
     * mutable list.
     */
    private final List<QuestionBean> questionList;
    private QuestionAdapter.OnQuestionClickListener questionClickListener;
    private static final String ARG_QUESTIONS = "questions";

    /**
     * 创建新的实例
     */
    public static BottomQuestionDialog newInstance(List<QuestionBean> questionList) {
        // The list is held in a field; its texts also go in the arguments, so a dialog that the
        // system recreates lists the same questions.
        BottomQuestionDialog dialog = new BottomQuestionDialog(questionList);
        // Only the question text is carried, so beans rebuilt after recreation have no other
        // fields set.
        ArrayList<String> texts = new ArrayList<>();
        for (QuestionBean bean : questionList) texts.add(bean.question);
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_QUESTIONS, texts);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The constructor the system uses to recreate the dialog; onCreate fills the list from the
     * arguments. A listener is not kept and has to be set again.
     */
    public BottomQuestionDialog() {
        this(new ArrayList<>());
    }

    /**
     * 构造函数
     */
    public BottomQuestionDialog(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * 设置问题点击监听器
     */
    public void setOnQuestionClickListener(QuestionAdapter.OnQuestionClickListener listener) {
        this.questionClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, and onCreate comes before that.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        ArrayList<String> texts = getArguments() == null ? null : getArguments().getStringArrayList(ARG_QUESTIONS);
        // The empty check prevents duplicates. A dialog made by newInstance with 3 beans already
        // holds 3 and skips the loop, while a recreated one starts empty and rebuilds 3 from the
        // saved texts.
        if (questionList.isEmpty() && texts != null) {
            for (String text : texts) {
                QuestionBean bean = new QuestionBean();
                bean.question = text;
                questionList.add(bean);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_sheet, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置底部弹窗的布局参数：宽度铺满，高度根据内容自适应
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown as an embedded view rather than as a
        // dialog.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 初始化视图
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerviewQuestions);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnClose = view.findViewById(R.id.btnClose);
        // 初始化问题列表
        initQuestionList();
        // 取消按钮点击事件
        btnCancel.setOnClickListener(v -> dismiss());
        // 关闭按钮点击事件
        btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * 初始化问题列表
     */
    private void initQuestionList() {
        // The listener is read when the click happens, so one set after the view exists still gets
        // the callback.
        QuestionAdapter adapter = new QuestionAdapter(questionList, questionBean -> {
            // 通知外部监听器
            if (questionClickListener != null) {
                questionClickListener.onQuestionClick(questionBean);
            }

            // 关闭弹窗
            dismiss();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
