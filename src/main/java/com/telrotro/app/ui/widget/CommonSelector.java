/*
 * Builds a tap-to-open selector: a compound layout that shows a placeholder or the chosen
 * question's text, with an arrow that turns while a CommonPopupWindow list is open. init reads the
 * styled attributes, sizes and creates the popup, and makes a tap on the container toggle it. A
 * pick in the popup stores the item and its index, swaps the placeholder for the text, then calls
 * the outside listener. setSelection and clearSelection change the same state without calling it.
 * setData has to come before setSelection, which accepts only items already in the list.
 */
package com.telrotro.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrotro.app.R;
import com.telrotro.app.bean.QuestionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

/**
 * 通用的选择器组件
 * 点击后显示PopupWindow展示列表选项
 */
public class CommonSelector extends LinearLayout {

    private TextView tvSelectedText;
    private ImageView ivArrow;
    private TextView tvPlaceholder;
    private CommonPopupWindow popupWindow;
    /**
     * This is the selector's own copy of the items. The popup holds another copy, which setData
     * refills from this one.
     */
    private List<QuestionBean> dataList;
    private QuestionBean currentSelection;
    /**
     * A value of -1 together with a null currentSelection means nothing is chosen.
     */
    private int currentPosition = -1;
    private View anchorView; // 锚点视图，弹窗依附于此视图定位
    private int popupWidth;
    private int popupHeight;
    private OnItemSelectedListener listener;
    private String placeholderText;
    private boolean showArrow = true; // 是否显示箭头图标

    public CommonSelector(Context context) {
        this(context, null);
    }

    public CommonSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_selector, this, true);

        // 读取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonSelector);
        placeholderText = a.getString(R.styleable.CommonSelector_placeholderText);
        // The WRAP_CONTENT default is negative, so the check below replaces it when the attribute
        // is absent. An unset popupWidth becomes 300dp and an unset popupHeight becomes 200dp.
        popupWidth = a.getDimensionPixelSize(R.styleable.CommonSelector_popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupHeight = a.getDimensionPixelSize(R.styleable.CommonSelector_popupHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        showArrow = a.getBoolean(R.styleable.CommonSelector_showArrow, true);

        // 读取背景属性
        Drawable background = a.getDrawable(R.styleable.CommonSelector_selectBackground);
        // 设置了背景时应用到容器
        View view = findViewById(R.id.llSelectorContainer);
        if (view != null && background != null) {
            view.setBackground(background);
        }
        a.recycle();

        tvSelectedText = findViewById(R.id.tvSelectedText);
        ivArrow = findViewById(R.id.ivArrow);
        tvPlaceholder = findViewById(R.id.tvPlaceholder);

        // 设置占位符文本
        if (placeholderText != null) {
            tvPlaceholder.setText(placeholderText);
        }

        // 设置箭头图标可见性
        if (!showArrow) {
            ivArrow.setVisibility(GONE);
        }

        // 初始化数据列表
        dataList = new ArrayList<>();

        // 如果未设置宽高，使用默认值
        if (popupWidth <= 0) {
            popupWidth = DisplayUtil.dp2px(context, 300);
        }
        if (popupHeight <= 0) {
            popupHeight = DisplayUtil.dp2px(context, 200);
        }

        // 初始化PopupWindow
        View popupContentView = LayoutInflater.from(context).inflate(R.layout.popup_common_list, null);
        // The popup is created once, with the sizes in effect at this point. Later changes go
        // through setPopupWidth and setPopupHeight.
        popupWindow = new CommonPopupWindow(context, popupContentView, popupWidth, popupHeight);
        popupWindow.setOnItemSelectedListener((position, item) -> {
            // The state is stored before the listener runs, so the listener can read
            // getSelectedItem and getSelectedPosition.
            currentSelection = item;
            currentPosition = position;
            tvPlaceholder.setVisibility(GONE);
            tvSelectedText.setText(item.question);
            tvSelectedText.setVisibility(VISIBLE);

            // 通知外部监听器
            if (listener != null) {
                listener.onItemSelected(position, item);
            }
        });

        // 添加点击事件监听
        findViewById(R.id.llSelectorContainer).setOnClickListener(v -> {
            // Closing here also resets the arrow, through the dismiss listener set below.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showPopupWindow();
                rotateArrow(true);
            }
        });

        // PopupWindow关闭时重置箭头
        popupWindow.setOnDismissListener(() -> rotateArrow(false));
    }

    /**
     * 显示PopupWindow
     */
    private void showPopupWindow() {
        // With an anchor view, the popup sits at this selector's screen position inside the anchor
        // view's window. Otherwise it drops down with no offset.
        if (anchorView != null) {
            // 以锚点视图为父视图，显示在当前控件下方
            popupWindow.showBelowView(this, anchorView);
        } else {
            // 默认显示在当前控件下方
            popupWindow.showBelow(this, 0, 0);
        }
    }

    /**
     * 箭头旋转动画
     */
    private void rotateArrow(boolean isExpand) {
        if (!showArrow) return;

        ivArrow.animate()
                .rotation(isExpand ? 180f : 0f)
                .setDuration(200)
                .start();
    }

    /**
     * 设置数据
     */
    public void setData(List<QuestionBean> data) {
        // A null list is ignored. The current selection is left as it was, even if its item is no
        // longer in the list.
        if (data != null) {
            this.dataList.clear();
            this.dataList.addAll(data);
            popupWindow.setData(dataList);
        }
    }

    /**
     * 设置数据（数组）
     */
    public void setData(QuestionBean[] data) {
        if (data != null) {
            dataList.clear();
            Collections.addAll(dataList, data);
            popupWindow.setData(dataList);
        }
    }

    /**
     * 设置选择监听器
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置当前选中项
     */
    public void setSelection(QuestionBean item) {
        // Items are matched with equals through contains and indexOf, so with duplicates the first
        // match gives the position. An item outside the list is ignored.
        if (item != null && dataList.contains(item)) {
            currentSelection = item;
            currentPosition = dataList.indexOf(item);
            tvPlaceholder.setVisibility(GONE);
            tvSelectedText.setText(item.question);
            tvSelectedText.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置当前选中位置
     */
    public void setSelection(int position) {
        // Out-of-range positions are ignored. With 3 items, positions 0 to 2 select an item, while
        // 3 or -1 do nothing.
        if (position >= 0 && position < dataList.size()) {
            setSelection(dataList.get(position));
        }
    }

    /**
     * 设置占位符文本
     */
    public void setPlaceholder(String text) {
        this.placeholderText = text;
        tvPlaceholder.setText(text);
    }

    /**
     * 获取当前选择的文本
     */
    public String getSelectedText() {
        // Needs a selection. currentSelection is null until a pick or a setSelection call, so
        // check isSelected first.
        return currentSelection.question;
    }

    /**
     * 获取当前选择的项
     */
    public QuestionBean getSelectedItem() {
        return currentSelection;
    }

    /**
     * 获取当前选择的位置
     */
    public int getSelectedPosition() {
        return currentPosition;
    }

    /**
     * 设置锚点视图
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * 设置PopupWindow宽度
     */
    public void setPopupWidth(int width) {
        // The size is set on the popup itself, and PopupWindow applies it the next time the popup
        // is shown.
        popupWindow.setPopupWidth(width);
    }

    /**
     * 设置PopupWindow高度
     */
    public void setPopupHeight(int height) {
        popupWindow.setPopupHeight(height);
    }

    /**
     * 清空选择
     */
    public void clearSelection() {
        // The outside listener is not told that the choice was cleared.
        currentSelection = null;
        currentPosition = -1;
        tvSelectedText.setVisibility(GONE);
        tvPlaceholder.setVisibility(VISIBLE);
    }

    /**
     * 判断是否已选择
     */
    @Override
    public boolean isSelected() {
        // This overrides View.isSelected, so anything that reads this view's selected state gets
        // whether an item is chosen.
        return currentSelection != null;
    }

    /**
     * 选择项监听器接口
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, QuestionBean item);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes the popup when the selector leaves its window, so the list is not left on screen
        // without it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
