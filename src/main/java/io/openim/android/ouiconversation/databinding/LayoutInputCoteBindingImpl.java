/*
 * Links the chat input box of layout_input_cote to ChatVM.inputMsg in both directions. In one
 * direction, executeBindings reads inputMsg and writes it into chatInput. In the other, a text
 * watcher installed on a full invalidate calls chatInputandroidTextAttrChanged, which pushes each
 * edit back into inputMsg. Three dirty bits drive a rebind: 0x1 when inputMsg reports a change,
 * 0x2 when a new ChatVM is set, and 0x4 for a full invalidate. Any set bit makes
 * hasPendingBindings true, and executeBindings clears them together.
 */
package io.openim.android.ouiconversation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji2.emojipicker.EmojiPickerView;

import io.openim.android.ouiconversation.BR;
import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.vm.ChatVM;
import io.openim.android.ouiconversation.widget.TailInputEditText;
import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.widget.InterceptLinearLayout;

public class LayoutInputCoteBindingImpl extends LayoutInputCoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views mapped by ID take slots 2 to 15; slot 0 is the root, and slot 1 is chatInput, which
    // has no entry here and whose layout tag the constructor clears.
    sViewsWithIds.put(R.id.main, 2);
    sViewsWithIds.put(R.id.voice, 3);
    sViewsWithIds.put(R.id.inputLy, 4);
    sViewsWithIds.put(R.id.tvVoiceRecord, 5);
    sViewsWithIds.put(R.id.notice, 6);
    sViewsWithIds.put(R.id.replyLy, 7);
    sViewsWithIds.put(R.id.replyContent, 8);
    sViewsWithIds.put(R.id.cancelReply, 9);
    sViewsWithIds.put(R.id.chatEmoji, 10);
    sViewsWithIds.put(R.id.chatMoreOrSend, 11);
    sViewsWithIds.put(R.id.highTips, 12);
    sViewsWithIds.put(R.id.tips, 13);
    sViewsWithIds.put(R.id.fragmentContainer, 14);
    sViewsWithIds.put(R.id.emojiEditText, 15);
  }

  // Writes the edited text back into mChatVM.inputMsg
  private InverseBindingListener chatInputandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          CharSequence callbackArg_0 = TextViewBindingAdapter.getTextString(chatInput);
          boolean mChatVMJavaLangObjectNull = false;
          ChatVM mChatVM = LayoutInputCoteBindingImpl.this.mChatVM;
          boolean mChatVMInputMsgJavaLangObjectNull = false;

          // Despite its name, the flag is true when mChatVM is non-null; an edit made while there
          // is no model or no inputMsg is dropped.
          mChatVMJavaLangObjectNull = (mChatVM) != (null);
          if (mChatVMJavaLangObjectNull) {
              mChatVMInputMsgJavaLangObjectNull = ((mChatVM.inputMsg)) != (null);
              if (mChatVMInputMsgJavaLangObjectNull) {
                  ((mChatVM.inputMsg)).setValue(((CharSequence) (callbackArg_0)));
              }
          }
      }
  };
  /**
   * Every bit set until invalidateAll in the constructor replaces them with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutInputCoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 16 slots: the root, chatInput and the 14 ID-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LayoutInputCoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field: slot 0 tracks the inputMsg LiveData that executeBindings registers.
      super(bindingComponent, root, 1
          , (ImageView) bindings[9]
          , (ImageView) bindings[10]
          , (TailInputEditText) bindings[1]
          , (ImageView) bindings[11]
          , (EmojiPickerView) bindings[15]
          , (FrameLayout) bindings[14]
          , (RelativeLayout) bindings[12]
          , (LinearLayout) bindings[4]
          , (LinearLayout) bindings[2]
          , (TextView) bindings[6]
          , (TextView) bindings[8]
          , (LinearLayout) bindings[7]
          , (InterceptLinearLayout) bindings[0]
          , (TextView) bindings[13]
          , (TextView) bindings[5]
          , (AppCompatImageView) bindings[3]
          );
      this.chatInput.setTag(null);
      // Gives the root its layout tag, which identifies the layout this view came from.
      this.root.setTag("layout/layout_input_cote_0" );
      setRootTag(root);
      invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both the text update and the one-time watcher install on the next
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ChatVM == variableId) {
            setChatVM((ChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatVM(@Nullable ChatVM ChatVM) {
        this.mChatVM = ChatVM;
        synchronized(this) {
            // 0x2 marks the model as replaced, so the next pass re-reads inputMsg and moves the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ChatVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with mChatVM.inputMsg.
                return onChangeChatVMInputMsg((State<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatVMInputMsg(State<CharSequence> ChatVMInputMsg, int fieldId) {
        switch (fieldId) {
            // Only BR._all, which the LiveData observer sends, marks the text dirty; any other
            // field ID is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence chatVMInputMsgGetValue = null;
        ChatVM mChatVM = this.mChatVM;
        State<CharSequence> mChatVMInputMsg = null;

        // 0x7 covers all three bits: a new inputMsg value, a new ChatVM or a full invalidate each
        // refresh the text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mChatVM != null) {
                mChatVMInputMsg = mChatVM.inputMsg;
            }
            // Registering on every such pass moves the observer from the old inputMsg to the
            // current one; passing null drops it, for example after setChatVM(null).
            updateLiveDataRegistration(0, mChatVMInputMsg);
            if (mChatVMInputMsg != null) {
                chatVMInputMsgGetValue = mChatVMInputMsg.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Writes null when there is no model or no value. TextViewBindingAdapter.setText skips
            // the write when the text is unchanged, so an edit echoed back through the watcher,
            // inputMsg and this rebind does not reset the cursor.
            TextViewBindingAdapter.setText(this.chatInput, chatVMInputMsgGetValue);
        }
        // Only a full invalidate sets the watcher, so it is installed from the constructor's pass
        // and not again after setChatVM.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.chatInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, chatInputandroidTextAttrChanged);
        }
    }
}
