/*
 * Puts a ListView of question texts in a PopupWindow and passes the tapped row to a listener
 * before closing. The adapter is built once over dataList, and setData refills that same list in
 * place and notifies the adapter, so click positions index the current data. showBelow drops the
 * popup down under an anchor. showBelowView places it at the anchor's on-screen bottom-left,
 * inside another view's window.
 */
package com.telrotro.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telrotro.app.R;
import com.telrotro.app.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的PopupWindow组件
 * 适用于显示列表选择的场景
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context context;
    private final View contentView;
    private ArrayAdapter<QuestionBean> adapter;
    private List<QuestionBean> dataList;
    private OnItemSelectedListener listener;

    /**
     * 构造函数
     */
    public CommonPopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        this.context = context;
        this.contentView = contentView;
        // contentView has to contain the list with id lvPopup, which initView looks up.
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 设置PopupWindow属性
        setFocusable(true);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable with a background set lets a tap outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 初始化数据和适配器
        dataList = new ArrayList<>();
        // ArrayAdapter shows each item's toString in tvItemText, so QuestionBean's toString
        // decides the row text.
        adapter = new ArrayAdapter<>(context, R.layout.item_popup_text, R.id.tvItemText, dataList);

        // 设置列表适配器
        ListView listView = contentView.findViewById(R.id.lvPopup);
        listView.setAdapter(adapter);

        // 设置列表项点击事件
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemSelected(position, dataList.get(position));
            }
            // Dismissing after the callback also fires any dismiss listener, even when no item
            // listener is set.
            dismiss();
        });
    }

    /**
     * 设置数据
     */
    public void setData(List<QuestionBean> data) {
        // A null list is ignored and the old items stay. Refilling in place keeps the adapter
        // bound to the same list.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置选择监听器
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 显示在指定控件下方
     */
    public void showBelow(View anchor, int xOffset, int yOffset) {
        // While the popup is already shown, a second call does nothing and its position is kept.
        if (!isShowing()) {
            showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    /**
     * 显示在自定义View下方
     */
    public void showBelowView(View anchor, View targetView) {
        if (isShowing() || anchor == null || targetView == null) {
            return;
        }

        int[] anchorPos =new int[2];
        anchor.getLocationOnScreen(anchorPos);

        int xOffset = anchorPos[0];
        // The popup's top-left is the anchor's bottom-left: with the anchor at (40, 300) and
        // height 50, the popup lands at (40, 350) wherever targetView is.
        int yOffset = anchorPos[1] + anchor.getHeight();
        // NO_GRAVITY makes showAtLocation read the x and y as offsets from the top-left corner;
        // targetView only lends its window.
        showAtLocation(targetView, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * 设置PopupWindow宽度
     */
    public void setPopupWidth(int width) {
        setWidth(width);
    }

    /**
     * 设置PopupWindow高度
     */
    public void setPopupHeight(int height) {
        setHeight(height);
    }

    /**
     * 选择项监听器接口
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, QuestionBean item);
    }
}
