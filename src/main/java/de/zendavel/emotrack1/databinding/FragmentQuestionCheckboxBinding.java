/*
 * Binds a question screen for multi-selection questions: a TextView showing the question's text,
 * and Back and Next buttons wired to a CheckboxQuestionFragment. The fragment supplies an
 * ObservableBoolean for Next's enabled state, which is watched in slot 0, and a last-question flag
 * that chooses between the finish and next labels; the question supplies the text. Setters and the
 * observable set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits, updating only what they touch. Button clicks come back through
 * _internalCallbackOnClick, which reads mFragment at click time, so a click with no fragment set
 * does nothing.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.model.Question;
import de.zendavel.emotrack1.ui.questions.CheckboxQuestionFragment;

/**
 * Implements the click-callback listener so that both button callbacks created in the constructor
 * report here with their source id.
 */
public class FragmentQuestionCheckboxBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bound expressions are found by id: card_view goes to index 4 and
        // checkbox_layout to index 5, after the tagged views 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.checkbox_layout, 5);
    }

    // views
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout checkboxLayout;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvQuestion;
    // variables
    @Nullable
    private CheckboxQuestionFragment mFragment;
    @Nullable
    private Question.MultiSelectionQuestion mQuestion;
    /**
     * Starts as all ones, but the constructor's invalidateAll sets only 0x8, which is in every
     * mask tested in executeBindings (0xb, 0xa, 0xc, 0x8).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.buttonEnabled
        flag 1 (0x2L): fragment
        flag 2 (0x4L): question
        flag 3 (0x8L): null
    flag mapping end*/
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;

    public FragmentQuestionCheckboxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, for the fragment's button-enabled ObservableBoolean.
        super(bindingComponent, root, 1);
        // Six views: the ScrollView root at 0, the question text at 1, Back at 2, Next at 3, and
        // the two id-mapped views at 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.Button) bindings[2];
        this.btnBack.setTag(null);
        this.btnNext = (android.widget.Button) bindings[3];
        this.btnNext.setTag(null);
        // The card and the checkbox layout have no bound values, so their tags are left as they
        // are.
        this.cardView = (android.support.v7.widget.CardView) bindings[4];
        this.checkboxLayout = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuestion = (android.widget.TextView) bindings[1];
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Variable id 4 is fragment and 5 is question; other ids return false.
        if (4 == variableId) {
            setFragment((CheckboxQuestionFragment) variable);
        }
        else if (5 == variableId) {
            setQuestion((Question.MultiSelectionQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable CheckboxQuestionFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // 0x2 is the fragment bit and is in both 0xb and 0xa, so a new fragment refreshes both
            // Next's enabled state and its label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public CheckboxQuestionFragment getFragment() {
        return mFragment;
    }
    public void setQuestion(@Nullable Question.MultiSelectionQuestion question) {
        this.mQuestion = question;
        synchronized(this) {
            // 0x4 marks the question and is used only by the 0xc mask, for the question text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Question.MultiSelectionQuestion getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the ObservableBoolean sets the 0x1 bit. The label depends on 0xa, which
     * lacks this bit, so toggling the enabled flag leaves the label alone.
     */
    private boolean onChangeFragmentIsButtonEnabled(ObservableBoolean FragmentIsButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass are kept for another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragment.buttonEnabled
        ObservableBoolean fragmentIsButtonEnabled = null;
        // fragment.buttonEnabled
        boolean fragmentIsButtonEnabledGet = false;
        // question
        Question.MultiSelectionQuestion question = mQuestion;
        // question.question
        String questionQuestion = null;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment.lastQuestion ? @string/btn_finish : @string/btn_next
        String fragmentLastQuestionBtnFinishBtnNext = null;
        // fragment
        CheckboxQuestionFragment fragment = mFragment;
        // fragment.lastQuestion
        boolean fragmentLastQuestion = false;



        // 0xb is the enabled, fragment or initial bit: anything that may change the enabled state
        // or the label.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xa leaves out the enabled bit, so the last-question flag is read only when the
            // fragment is set or on the first pass; isLastQuestion returns a plain boolean and is
            // not watched.
            if ((dirtyFlags & 0xaL) != 0) {

                    // fragment != null
                    fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // With no fragment, lastQuestion stays false and Next gets the btn_next label;
                    // a fragment on its last question gives btn_finish.
                    fragmentLastQuestion = fragment.isLastQuestion();
                }

                    // fragment.lastQuestion ? @string/btn_finish : @string/btn_next
                    fragmentLastQuestionBtnFinishBtnNext = ((fragmentLastQuestion) ? (btnNext.getResources().getString(R.string.btn_finish)) : (btnNext.getResources().getString(R.string.btn_next)));
            }


                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                // The ObservableBoolean is fetched on each pass so that it can be registered in
                // slot 0 below.
                fragmentIsButtonEnabled = fragment.isButtonEnabled();
            }
            // Watches the current ObservableBoolean in slot 0, replacing any earlier one;
            // registering null stops watching.
            updateRegistration(0, fragmentIsButtonEnabled);


            // With no fragment or a null ObservableBoolean, the enabled value stays false and Next
            // is disabled.
            if (fragmentIsButtonEnabled != null) {

                    fragmentIsButtonEnabledGet = fragmentIsButtonEnabled.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // A null question leaves the text null.
                if (question != null) {
                    // read question.question
                    questionQuestion = question.getQuestion();
                }
        }
        // Click listeners are attached only on the initial bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback9);
            this.btnNext.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnNext.setEnabled(fragmentIsButtonEnabledGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.btnNext, fragmentLastQuestionBtnFinishBtnNext);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvQuestion, questionQuestion);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is Back: it asks the fragment's activity to handle a back press, and nothing
        // happens if the fragment is unset or not attached to an activity.
        switch(sourceId) {
            case 1: {
                // fragment
                CheckboxQuestionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.activity
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    if (fragmentActivity != null) {
                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            // Source id 2 is Next and hands the click to the fragment's onNextClick.
            case 2: {
                // fragment
                CheckboxQuestionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onNextClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_question_checkbox under root, attaching it only if attachToRoot is
        // true.
        return (FragmentQuestionCheckboxBinding)DataBindingUtil.<FragmentQuestionCheckboxBinding>inflate(inflater, R.layout.fragment_question_checkbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.fragment_question_checkbox, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuestionCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionCheckboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks this layout's tag is refused with a RuntimeException.
        if (!"layout/fragment_question_checkbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestionCheckboxBinding(bindingComponent, view);
    }
}
