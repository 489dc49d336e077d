/*
 * A vertical select row made of a label, a selected value, a select icon, an arrow and an error
 * line, inflated from a layout ID that subclasses can replace. The three-argument constructor runs
 * init, which inflates getLayoutId(), calls initViews to fill the view fields and then applies XML
 * attributes through the public setters. Most setters check their view for null, so a replacement
 * layout may leave out the value, icon or arrow views. The label and the error line are used
 * without a check. The class adds no click handling of its own.
 */
package io.openim.android.ouicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.openim.android.ouicore.R;

/**
 * 自定义表单选择项组件
 * 支持：标题、已选择时选项值靠右、右侧箭头图标
 */
public class FormSelectItemView extends LinearLayout {
    private TextView labelTextView;
    private TextView tvSelectText;
    private ImageView ivSelectIcon;
    private ImageView ivArrow;
    private TextView errorTextView;
    private View selectLayout;

    /**
     * Both shorter constructors chain to the three-argument one with defStyleAttr 0, so init runs
     * exactly once per construction.
     */
    public FormSelectItemView(Context context) {
        this(context, null);
    }

    public FormSelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Because init runs from this constructor, overrides of getLayoutId and initViews execute
     * before a subclass's own field initializers and must not depend on them.
     */
    public FormSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 获取布局资源ID（可重写）
     * @return 布局资源ID
     */
    protected int getLayoutId() {
        return R.layout.view_form_select_item;
    }

    /**
     * removeAllViews makes the row hold only the newly inflated layout, even if init is called
     * again.
     */
    protected void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        // 清除可能存在的子视图
        removeAllViews();

        // 加载布局
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        
        // 获取视图引用
        initViews();
        
        // 读取自定义属性
        if (attrs != null) {
            // Every attribute read below goes through this TypedArray, which is recycled once at
            // the end of the block.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormSelectItemView);
            
            // 标题文本
            String labelText = a.getString(R.styleable.FormSelectItemView_labelText);
            if (!TextUtils.isEmpty(labelText)) {
                labelTextView.setText(labelText);
            }
            
            // 标题文本颜色
            int labelTextColor = a.getColor(R.styleable.FormSelectItemView_labelTextColor, 
            getResources().getColor(R.color.color_FF000000));
            labelTextView.setTextColor(labelTextColor);

            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX; the
            // fallback is 14sp in pixels.
            float labelTextSize = a.getDimension(R.styleable.FormSelectItemView_labelTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            
            // 选择文本
            String selectText = a.getString(R.styleable.FormSelectItemView_selectText);
            // setSelectText also ignores empty strings, so an empty attribute leaves the layout's
            // default value in place.
            if (selectText != null) {
                setSelectText(selectText);
            }
            
            // 选择图标
            int selectIcon = a.getResourceId(R.styleable.FormSelectItemView_selectIcon, 0);
            if (selectIcon != 0) {
                setSelectIcon(selectIcon);
            }
            
            // 是否显示选择图标
            boolean showSelectIcon = a.getBoolean(R.styleable.FormSelectItemView_showSelectIcon, true);
            // Runs after setSelectIcon, so showSelectIcon=false hides the icon even when
            // selectIcon is set, and the default true shows it even without one.
            showSelectIcon(showSelectIcon);
            
            // 是否显示箭头
            boolean showArrow = a.getBoolean(R.styleable.FormSelectItemView_showArrow, true);
            // The arrow is shown unless the attribute is false.
            showArrow(showArrow);
            
            // 选择文本颜色
            int selectTextColor = a.getColor(R.styleable.FormSelectItemView_selectTextColor, 
                ContextCompat.getColor(context, R.color.color_8E9AB0));
            setSelectTextColor(selectTextColor);
            
            // 选择布局背景
            Drawable selectLayoutBackground = 
                a.getDrawable(R.styleable.FormSelectItemView_selectLayoutBackground);
            if (selectLayoutBackground != null) {
                selectLayout.setBackground(selectLayoutBackground);
            }
            // 是否显示标题
            boolean isShowLabel = a.getBoolean(R.styleable.FormSelectItemView_isShowLabel, true);
            // The label is shown by default when the attribute is absent.
            labelTextView.setVisibility(isShowLabel ? VISIBLE : GONE);
            
            a.recycle();
        }
    }
    /**
     * 初始化视图引用（可重写）
     */
    protected void initViews() {
        selectLayout = findViewById(R.id.selectLayout);
        labelTextView = findViewById(R.id.labelTextView);
        tvSelectText = findViewById(R.id.tvSelectText);
        ivSelectIcon = findViewById(R.id.ivSelectIcon);
        ivArrow = findViewById(R.id.ivArrow);
        errorTextView = findViewById(R.id.errorTextView);
    }

    /**
     * 设置标题文字
     */
    public void setLabelText(CharSequence text) {
        labelTextView.setText(text);
    }

    /**
     * 设置选择文本
     */
    public void setSelectText(String text) {
        // A null or empty value leaves the previous text in place, so this method cannot clear a
        // selection; it is the only place that makes the value visible.
        if (tvSelectText != null && text != null && !text.isEmpty()) {
            tvSelectText.setText(text);
            tvSelectText.setVisibility(VISIBLE);
        }
    }

    /**
     * 获取选择文本
     */
    public String getSelectText() {
        // Falls back to an empty string when the layout has no value view.
        return tvSelectText != null ? tvSelectText.getText().toString() : "";
    }

    /**
     * 设置选择文本颜色
     */
    public void setSelectTextColor(int color) {
        if (tvSelectText != null) {
            tvSelectText.setTextColor(color);
        }
    }

    /**
     * 设置选择图标
     */
    public void setSelectIcon(int resId) {
        if (ivSelectIcon != null) {
            // A resId of 0 hides the icon instead of loading an image.
            if (resId != 0) {
                ivSelectIcon.setImageResource(resId);
                ivSelectIcon.setVisibility(VISIBLE);
            } else {
                ivSelectIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * 显示/隐藏选择图标
     */
    public void showSelectIcon(boolean show) {
        if (ivSelectIcon != null) {
            ivSelectIcon.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 显示/隐藏箭头
     */
    public void showArrow(boolean show) {
        if (ivArrow != null) {
            ivArrow.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 显示错误提示
     * @param errorMsg 错误提示文本，如果为空则使用XML中配置的值
     */
    public void showError(String errorMsg) {
        // A null or empty message keeps the error line's earlier text.
        if (!TextUtils.isEmpty(errorMsg)) {
            errorTextView.setText(errorMsg);
        }
        errorTextView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏错误提示
     */
    public void hideError() {
        errorTextView.setVisibility(GONE);
    }

    /**
     * 获取选择文本控件
     */
    public TextView getSelectTextView() {
        return tvSelectText;
    }

    /**
     * 获取选择图标控件
     */
    public ImageView getSelectIconView() {
        return ivSelectIcon;
    }

    /**
     * 获取箭头控件
     */
    public ImageView getArrowView() {
        return ivArrow;
    }
}
