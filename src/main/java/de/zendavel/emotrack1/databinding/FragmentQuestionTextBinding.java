/*
 * Drives a text-answer question screen: it shows the question text, keeps an EditText in two-way
 * sync with the fragment's observable text, and enables the next button when text is present or
 * the question is optional. Back and next clicks are routed to the fragment. Setters and
 * observable changes OR bits into mDirtyFlags and call requestRebind, and executeBindings later
 * reads and clears those bits under a lock, updating only the views tied to them. The constructor
 * ends with invalidateAll, so the first pass also installs the click listeners and the text
 * watcher.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.model.Question;
import de.zendavel.emotrack1.ui.questions.TextQuestionFragment;

public class FragmentQuestionTextBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives card_view slot 5 in the bindings array that the constructor reads back, so the
        // card is reachable as a field even though nothing is bound to it.
        sViewsWithIds.put(R.id.card_view, 5);
    }

    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView tvQuestion;
    /**
     * Pushes typed text back into fragment.getText(). If the fragment or its observable is still
     * null, the edit reaches no model. Setting the field notifies observers, which comes back
     * through onFieldChange as the 0x1 bit.
     */
    private InverseBindingListener editTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textEditText = TextViewBindingAdapter.getTextString(editText);
            TextQuestionFragment fragment = mFragment;
            boolean fragmentNotNull = fragment != null;
            if (fragmentNotNull) {
                ObservableField<String> fragmentText = fragment.getText();
                boolean textNotNull = fragmentText != null;
                if (textNotNull) {
                    fragmentText.set(textEditText);
                }
            }
        }
    };
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final EditText editText;
    @Nullable
    private TextQuestionFragment mFragment;
    @Nullable
    private Question.TextQuestion mQuestion;
    /**
     * Bits: 0x1 text observable changed, 0x2 fragment set, 0x4 question set, 0x8 full invalidate;
     * 0x10/0x20 record empty/non-empty text and 0x40/0x80 next/last question during a pass.
     * Starting at -1 makes hasPendingBindings true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentQuestionTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields tracked; local field id 0 is the fragment's
        // text.
        super(bindingComponent, root, 1);
        // Fills six slots (0 to 5), which the casts below pick out by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (Button) bindings[3];
        // Clears the tags that were used to locate the views.
        this.btnBack.setTag(null);
        this.btnNext = (Button) bindings[4];
        this.btnNext.setTag(null);
        this.cardView = (CardView) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        this.tvQuestion = (TextView) bindings[1];
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // listeners
        nextClickListener = new OnClickListener(this, 2);
        backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x8 bit alone passes every 0xf, 0xa, 0xb and
            // 0xc test in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 5 match those sent by notifyPropertyChanged in the setters; any other id
        // returns false so the caller knows it was not handled.
        if (4 == variableId) {
            setFragment((TextQuestionFragment) variable);
        } else if (5 == variableId) {
            setQuestion((Question.TextQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable TextQuestionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The flag is set before requestRebind, so the scheduled pass sees the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public TextQuestionFragment getFragment() {
        return mFragment;
    }

    public void setQuestion(@Nullable Question.TextQuestion Question) {
        this.mQuestion = Question;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public Question.TextQuestion getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the slot registered by updateRegistration(0, fragmentText).
                return onChangeFragmentText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentText(android.databinding.ObservableField<String> FragmentText, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the text dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made while this pass runs sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lastQuestion = false;
        android.databinding.ObservableField<String> fragmentText = null;
        java.lang.Boolean questionOptional = null;
        java.lang.String questionQuestion = null;
        java.lang.String btnNextAndroidStringBtnFinishBtnNextAndroidStringBtnNextString = null;
        java.lang.String fragmentTextString = null;
        boolean fragmentTextStringIsEmpty = false;
        boolean textNotEmpty = false;
        boolean questionOptionalBoolean = false;
        boolean btnNextEnabled = false;

        // Any of the four input bits recomputes the text-dependent values.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // Fragment set or full invalidate (0xa) re-reads isLastQuestion and chooses the
                // finish or next label.
                lastQuestion = mFragment != null ? mFragment.isLastQuestion() : false;
                if ((dirtyFlags & 0xaL) != 0) {
                    // read fragment.lastQuestion ? @string/btn_finish : @string/btn_next
                    dirtyFlags |= lastQuestion ? 0x80L : 0x40L;
                }
                btnNextAndroidStringBtnFinishBtnNextAndroidStringBtnNextString = lastQuestion ? btnNext.getResources().getString(R.string.btn_finish) : btnNext.getResources().getString(R.string.btn_next);
            }
            // Registering again on every pass moves the listener to the new observable when a
            // different fragment is set.
            fragmentText = mFragment != null ? mFragment.getText() : null;
            updateRegistration(0, fragmentText);
            fragmentTextString = fragmentText != null ? fragmentText.get() : null;
            // A null text leaves fragmentTextStringIsEmpty false, so textNotEmpty becomes true.
            if (fragmentTextString != null) {
                // read fragment.text.empty
                fragmentTextStringIsEmpty = fragmentTextString.isEmpty();
            }
            // read !fragment.text.empty
            textNotEmpty = !fragmentTextStringIsEmpty;
            if ((dirtyFlags & 0xfL) != 0) {
                // 0x10 is set only for empty text, and it gates the read of question.optional
                // below.
                dirtyFlags |= textNotEmpty ? 0x20L : 0x10L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            questionQuestion = mQuestion != null ? mQuestion.getQuestion() : null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // safeUnbox turns a null question or null optional into false.
            questionOptional = mQuestion != null ? mQuestion.getOptional() : null;
            // read question.optional
            questionOptionalBoolean = DynamicUtil.safeUnbox(questionOptional);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // read !fragment.text.empty ? true : question.optional
            btnNextEnabled = textNotEmpty ? true : questionOptionalBoolean;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full invalidate, so in practice once per binding.
            this.btnBack.setOnClickListener(backClickListener);
            this.btnNext.setOnClickListener(nextClickListener);
            // Only the inverse listener is passed, so each text change calls editTextChanged and
            // nothing else.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextChanged);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.btnNext.setEnabled(btnNextEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.btnNext, btnNextAndroidStringBtnFinishBtnNextAndroidStringBtnNextString);
        }
        // 0xb covers text, fragment or full invalidate; setting only a new question never rewrites
        // the EditText.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.editText, fragmentTextString);
        }
        // 0xc covers a new question or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvQuestion, questionQuestion);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Back does nothing if no fragment is set or the fragment has no activity; otherwise
            // it goes through the activity's onBackPressed.
            case 1: {
                TextQuestionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    // fragment.getActivity()
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    // fragment.getActivity() != null
                    boolean activityNotNull = fragmentActivity != null;
                    if (activityNotNull) {
                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // Next reads mFragment at click time, so it follows the fragment set most
                // recently.
                TextQuestionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull1 = fragment != null;
                if (fragmentNotNull1) {
                    fragment.onNextClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentQuestionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, like the other overloads without one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentQuestionTextBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_question_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_question_text, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentQuestionTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected before the constructor
        // casts the slots.
        if (!"layout/fragment_question_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestionTextBinding(bindingComponent, view);
    }

}
