/*
 * A vertical form field made of a label, an input box inside a container, an optional right icon
 * and an error line, all inflated from one layout and set up once in init from XML attributes.
 * Input type code 4 turns the right icon into an eye button that switches the EditText between the
 * hidden and the visible password variation, tracked by isPassword and isPasswordVisible. A
 * TextWatcher added at the end of init hides the error after every edit, so a message from
 * showError stays only until the text next changes. Callers read and write the value through
 * getText and setText or through the EditText itself.
 */
package io.openim.android.ouicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.openim.android.ouicore.R;

/**
 * 自定义表单输入框组件
 * 支持：标题左对齐、输入框、右边可选图标、错误提示
 */
public class FormInputField extends LinearLayout {
    private TextView labelTextView;
    private EditText inputEditText;
    private ImageView rightIconImageView;
    private TextView errorTextView;
    private RelativeLayout inputLayout;
    /**
     * Set only in init from the inputType attribute, so a later call to setInputType(4) does not
     * enable the eye toggle.
     */
    private boolean isPassword = false;
    /**
     * Starts false to match the hidden password variation that code 4 applies first; each toggle
     * flips it.
     */
    private boolean isPasswordVisible = false;
    /**
     * With null attrs the attribute block in init is skipped, so the label, icon and input type
     * keep whatever the inflated layout defines.
     */
    public FormInputField(Context context) {
        super(context);
        init(context, null);
    }

    public FormInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FormInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this LinearLayout,
     * which the findViewById lookups below depend on.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.form_input_field, this, true);
        
        // 获取视图引用
        labelTextView = findViewById(R.id.labelTextView);
        inputEditText = findViewById(R.id.inputEditText);
        rightIconImageView = findViewById(R.id.rightIconImageView);
        errorTextView = findViewById(R.id.errorTextView);
        inputLayout = findViewById(R.id.inputLayout);
        
        // 默认隐藏错误提示
        errorTextView.setVisibility(GONE);
        
        // 读取自定义属性
        if (attrs != null) {
            // Every attribute read below goes through this TypedArray, which is recycled once at
            // the end of the block.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormInputField);
            
            // 标题文本
            String labelText = a.getString(R.styleable.FormInputField_labelText);
            if (!TextUtils.isEmpty(labelText)) {
                labelTextView.setText(labelText);
            }
            
            // 标题文本颜色
            int labelTextColor = a.getColor(R.styleable.FormInputField_labelTextColor, 
                getResources().getColor(R.color.color_FF000000));
            labelTextView.setTextColor(labelTextColor);

            float labelTextSize = a.getDimension(R.styleable.FormInputField_labelTextSize, 14);
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            
            // 标题文本加粗样式
            int labelTextStyle = a.getInt(R.styleable.FormInputField_labelTextStyle, Typeface.NORMAL);
            // Any value other than BOLD or NORMAL is shown as normal; for example ITALIC (2) gives
            // a normal label.
            setLabelTextStyle(labelTextStyle);
            
            // 输入框提示文字
            String inputHint = a.getString(R.styleable.FormInputField_inputHint);
            if (!TextUtils.isEmpty(inputHint)) {
                inputEditText.setHint(inputHint);
            }
            
            // 输入框文字
            String inputText = a.getString(R.styleable.FormInputField_inputText);
            if (!TextUtils.isEmpty(inputText)) {
                inputEditText.setText(inputText);
            }
            
            // 输入框文字颜色
            int inputTextColor = a.getColor(R.styleable.FormInputField_inputTextColor, 
                getResources().getColor(R.color.color_FF000000));
            inputEditText.setTextColor(inputTextColor);
            
            // 输入框提示文字颜色
            int inputHintColor = a.getColor(R.styleable.FormInputField_inputHintColor, 
                ContextCompat.getColor(context, R.color.color_848484));
            inputEditText.setHintTextColor(inputHintColor);
            
            // 输入框layout背景
            Drawable inputLayoutBackground = a.getDrawable(R.styleable.FormInputField_inputLayoutBackground);
            if (inputLayoutBackground != null) {
                inputLayout.setBackground(inputLayoutBackground);
            }
            
            // 输入框控件背景
            Drawable inputBackground = a.getDrawable(R.styleable.FormInputField_inputBackground);
            if (inputBackground != null) {
                inputEditText.setBackground(inputBackground);
            }
            
            // 错误提示文本
            String errorText = a.getString(R.styleable.FormInputField_errorText);
            if (!TextUtils.isEmpty(errorText)) {
                errorTextView.setText(errorText);
            }
            
            // 错误提示文字颜色
            int errorTextColor = a.getColor(R.styleable.FormInputField_errorTextColor, 
                getResources().getColor(R.color.color_E60012));
            errorTextView.setTextColor(errorTextColor);
            
            // 右边图标资源
            Drawable rightIcon = a.getDrawable(R.styleable.FormInputField_rightIcon);
            // Without a rightIcon attribute the icon is hidden here, but the password branch below
            // can show it again.
            if (rightIcon != null) {
                rightIconImageView.setImageDrawable(rightIcon);
                rightIconImageView.setVisibility(VISIBLE);
            } else {
                rightIconImageView.setVisibility(GONE);
            }
            
            // 输入框类型
            int inputType = a.getInt(R.styleable.FormInputField_inputType, 0);
            // The input type is applied before the password check, and the password icon set below
            // replaces any rightIcon from XML.
            setInputType(inputType);
            // Only code 4 enables the toggle; for example 3 gives an email keyboard and leaves the
            // right icon as configured.
            isPassword = inputType == 4;
            if (isPassword) {
                rightIconImageView.setImageResource(R.drawable.icon_eye_close);
                rightIconImageView.setVisibility(VISIBLE);
                // A later setRightIconClickListener call replaces this listener and removes the
                // toggle.
                rightIconImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePasswordVisibility();
                    }
                });
            }
            // 是否显示标题
            boolean isShowLabel = a.getBoolean(R.styleable.FormInputField_isShowLabel, true);
            // The label is shown by default when the attribute is absent.
            labelTextView.setVisibility(isShowLabel ? VISIBLE : GONE);
            
            // The TypedArray must not be read after this call.
            a.recycle();
        }
        
        // 设置输入监听，输入时自动隐藏错误提示
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                // Runs for programmatic changes too, so calling setText after showError hides the
                // error again.
                hideError();
            }
        });
    }

    /**
     * 设置标题文字
     */
    public void setLabelText(CharSequence text) {
        labelTextView.setText(text);
    }
    /**
     * 设置标题文本加粗样式
     * @param style Typeface.NORMAL(正常)、Typeface.BOLD(加粗)，其它值按正常处理
     */
    public void setLabelTextStyle(int style) {
        // Only the two supported styles are passed through to the label; anything else falls back
        // to Typeface.NORMAL.
        if (style == Typeface.BOLD || style == Typeface.NORMAL) {
            labelTextView.setTypeface(null, style);
        } else {
            labelTextView.setTypeface(null, Typeface.NORMAL);
        }
    }
    
    /**
     * 设置是否显示标题
     * @param show true显示，false隐藏
     */
    public void setShowLabel(boolean show) {
        labelTextView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A null background is ignored, so this method cannot remove the current background.
     */
    public void setInputLayoutBackground(Drawable background) {
        if (background != null) {
            inputLayout.setBackground(background);
        }
    }

    /**
     * As with the layout background, null leaves the EditText's current background unchanged.
     */
    public void setInputBackground(Drawable background) {
        if (background != null) {
            inputEditText.setBackground(background);
        }
    }
    /**
     * Does nothing unless the field was declared as a password in XML.
     */
    private void togglePasswordVisibility() {
        if (isPassword) {
            // For example, hidden to visible: a click applies VISIBLE_PASSWORD, shows the open-eye
            // icon and sets the flag to true; the next click reverses all three.
            if (isPasswordVisible) {
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                rightIconImageView.setImageResource(R.drawable.icon_eye_close);
            } else {
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                rightIconImageView.setImageResource(R.drawable.icon_eye_open);
            }
            isPasswordVisible = !isPasswordVisible;
            // Puts the cursor after the last character once the input type has been swapped, so
            // typing continues at the end.
            inputEditText.setSelection(inputEditText.getText().length());
        }
    }

    /**
     * 获取输入框EditText
     */
    public EditText getEditText() {
        return inputEditText;
    }

    /**
     * 获取输入文字
     */
    public String getText() {
        // Returns the current text; an empty field gives an empty string.
        return inputEditText.getText().toString();
    }

    /**
     * 设置输入文字
     */
    public void setText(String text) {
        inputEditText.setText(text);
    }

    /**
     * 显示错误提示
     * @param errorMsg 错误提示文本，如果为空则使用XML中配置的值
     */
    public void showError(String errorMsg) {
        // A null or empty message keeps the earlier text, which is the XML errorText or the last
        // message shown.
        if (!TextUtils.isEmpty(errorMsg)) {
            errorTextView.setText(errorMsg);
        }
        errorTextView.setVisibility(VISIBLE);
    }

    /**
     * 显示错误提示（使用XML中配置的文本）
     */
    public void showError() {
        // Shows whatever text the error line already holds.
        errorTextView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏错误提示
     */
    public void hideError() {
        errorTextView.setVisibility(GONE);
    }

    /**
     * 设置右边图标点击监听
     */
    public void setRightIconClickListener(OnClickListener listener) {
        // Replaces any existing listener, including the password toggle set in init.
        rightIconImageView.setOnClickListener(listener);
    }

    /**
     * 添加文本变化监听
     */
    public void addTextChangedListener(TextWatcher watcher) {
        // Watchers added here run alongside the internal one that hides the error.
        inputEditText.addTextChangedListener(watcher);
    }
    /**
     * 设置输入框类型
     * @param inputType 输入框类型（0: 文本, 1: 数字, 2: 手机号, 3: 邮箱, 4: 密码，其它按文本处理）
     */
    public void setInputType(int inputType) {
        if (inputEditText != null) {
            // Maps attribute codes to InputType flags; for example 2 gives TYPE_CLASS_PHONE, a
            // phone keypad.
            switch (inputType) {
                case 0: // 文本类型
                    inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 1: // 数字类型
                    inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 2: // 手机号类型
                    inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 3: // 邮箱类型
                    inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 4: // 密码类型
                    // Starts hidden; the eye toggle is only wired up when this code comes from XML
                    // in init.
                    inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                // Unknown codes, such as 7, fall back to plain text.
                default:
                    inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
        }
    }
}
