/*
 * Binds a weight-collection question screen's views to a WeightCollectionFragment and a
 * Question.WeightCollectionQuestion. The question text fills mboundView1 and is hidden when empty,
 * the next button's label and enabled state come from the fragment, and two click callbacks route
 * the back and next buttons to the fragment. Setters and the observed ObservableBoolean only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, recomputes only the values whose bits are set, and writes them to the views. The
 * static inflate and bind methods create an instance for the layout.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.model.Question;
import de.zendavel.emotrack1.ui.questions.WeightCollectionFragment;

/**
 * Keeps one observable slot (local field 0) for the fragment's ObservableBoolean, which is
 * registered again on each rebind that touches the fragment.
 */
public class FragmentQuestionWeightCollectionBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.layout_weight_questions, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout layoutWeightQuestions;
    @NonNull
    public final android.widget.ScrollView list;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private Question.WeightCollectionQuestion mQuestion;
    @Nullable
    private WeightCollectionFragment mFragment;
    /**
     * Bits: 0x1 means the button-enabled observable fired, 0x2 the fragment was set, 0x4 the
     * question was set, and 0x8 a full initial bind. Starting at -1 (all bits set) makes
     * hasPendingBindings true before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentQuestionWeightCollectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array holds six views indexed as in sViewsWithIds and the layout's binding tags; the
        // casts below throw ClassCastException if the layout's view types no longer match.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.Button) bindings[2];
        this.btnBack.setTag(null);
        this.btnNext = (android.widget.Button) bindings[3];
        this.btnNext.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[4];
        this.layoutWeightQuestions = (android.widget.LinearLayout) bindings[5];
        this.list = (android.widget.ScrollView) bindings[0];
        this.list.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root view as belonging to this binding so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Forces a full first bind, so the listeners get attached and every bound view gets its
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 alone matches every mask in executeBindings (0xb,
                // 0xa, 0xc and 0x8), so all values are recomputed and the click listeners are
                // attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4 and 5 are the fragment and question ids also passed to notifyPropertyChanged; a
        // value of the wrong type makes the cast throw ClassCastException, and any other id
        // returns false with no state change.
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((WeightCollectionFragment) variable);
        }
        else if (5 == variableId) {
            setQuestion((Question.WeightCollectionQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable WeightCollectionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings recompute the next button's label and enabled
            // state and move the observable registration, but leaves the question text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // Only schedules a rebind; the views change when executeBindings runs, not before this
        // method returns.
        super.requestRebind();
    }
    @Nullable
    public WeightCollectionFragment getFragment() {
        return mFragment;
    }
    public void setQuestion(@Nullable Question.WeightCollectionQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x4 matches only the 0xc mask, so the next rebind refreshes just the question
            // text and its visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Question.WeightCollectionQuestion getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
                // executeBindings; returning true makes a rebind get requested.
                return onChangeFragmentIsButtonEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentIsButtonEnabled(android.databinding.ObservableBoolean FragmentIsButtonEnabled, int fieldId) {
        // fieldId 0 means the observable's whole value changed; other ids leave the flags alone
        // and return false.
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
            // Taking and clearing the bits in one locked step means a setter that runs while the
            // views are updated sets fresh bits and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxQuestionQuestionEmpty = false;
        java.lang.String androidDatabindingViewDataBindingSafeUnboxFragmentIsLastQuestionBtnFinishBtnNext = null;
        boolean androidDatabindingViewDataBindingSafeUnboxFragmentIsButtonEnabled = false;
        boolean javaLangBooleanTrueFragmentIsLastQuestion = false;
        de.zendavel.emotrack1.ui.questions.WeightCollectionFragment fragment = mFragment;
        java.lang.String androidDatabindingViewDataBindingSafeUnboxQuestionQuestion = null;
        int androidViewViewGONEQuestionQuestionEmptyViewVISIBLE = 0;
        de.zendavel.emotrack1.model.Question.WeightCollectionQuestion question = mQuestion;
        android.databinding.ObservableBoolean fragmentIsButtonEnabled = null;

        // 0xb covers the observable (0x1), the fragment (0x2) and the full bind (0x8). Example:
        // when only the ObservableBoolean fired (0x1), 0x1 & 0xb is nonzero, so the enabled state
        // is read again, but 0x1 & 0xa is 0, so the label is not recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                // With a null fragment the flag stays false, so the label falls back to btn_next.
                if (fragment != null) {
                    // read fragment.isLastQuestion()
                    javaLangBooleanTrueFragmentIsLastQuestion = fragment.isLastQuestion();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if(javaLangBooleanTrueFragmentIsLastQuestion) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read fragment.isLastQuestion() ? @string/btn_finish : @string/btn_next
                androidDatabindingViewDataBindingSafeUnboxFragmentIsLastQuestionBtnFinishBtnNext = javaLangBooleanTrueFragmentIsLastQuestion ? btnNext.getResources().getString(R.string.btn_finish) : btnNext.getResources().getString(R.string.btn_next);
            }
                // The observable is fetched from the current fragment on every pass through this
                // block, so the registration below always follows the fragment now set.
                if (fragment != null) {
                    // read fragment.isButtonEnabled()
                    fragmentIsButtonEnabled = fragment.isButtonEnabled();
                }
            // Moves the slot 0 listener to this observable; a null fragment passes null, which
            // leaves nothing registered in the slot.
            updateRegistration(0, fragmentIsButtonEnabled);


                // A null observable leaves the enabled value at false, so btnNext is disabled
                // while no fragment is set.
                if (fragmentIsButtonEnabled != null) {
                    // read fragment.isButtonEnabled().get()
                    androidDatabindingViewDataBindingSafeUnboxFragmentIsButtonEnabled = fragmentIsButtonEnabled.get();
                }
        }
        // 0xc covers the question (0x4) and the full bind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


                // Only an empty string hides the text: "" gives View.GONE, while a null question
                // or null question text keeps mboundView1 VISIBLE with no text.
                if (question != null) {
                    // read question.getQuestion()
                    androidDatabindingViewDataBindingSafeUnboxQuestionQuestion = question.getQuestion();
                }
                // read question.getQuestion().equals("")
                androidDatabindingViewDataBindingSafeUnboxQuestionQuestionEmpty = androidDatabindingViewDataBindingSafeUnboxQuestionQuestion != null ? androidDatabindingViewDataBindingSafeUnboxQuestionQuestion.equals("") : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxQuestionQuestionEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read question.getQuestion().equals("") ? View.GONE : View.VISIBLE
                androidViewViewGONEQuestionQuestionEmptyViewVISIBLE = androidDatabindingViewDataBindingSafeUnboxQuestionQuestionEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the full bind (0x8) and stay in place on later
            // rebinds; the callbacks read mFragment at click time, so a new fragment needs no
            // re-attach.
            this.btnBack.setOnClickListener(mCallback1);
            this.btnNext.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same 0xb mask as the block that computed the value, so every rebind that
            // may have changed it also writes it.
            this.btnNext.setEnabled(androidDatabindingViewDataBindingSafeUnboxFragmentIsButtonEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: a fragment whose isLastQuestion() is true gives the btn_finish string; a
            // false result or no fragment gives btn_next.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, androidDatabindingViewDataBindingSafeUnboxFragmentIsLastQuestionBtnFinishBtnNext);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Text and visibility are written in the same pass, so a question set to "" both
            // clears and hides mboundView1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidDatabindingViewDataBindingSafeUnboxQuestionQuestion);
            this.mboundView1.setVisibility(androidViewViewGONEQuestionQuestionEmptyViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for back and 2
        // for next.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                de.zendavel.emotrack1.ui.questions.WeightCollectionFragment fragment = mFragment;
                // fragment != null
                boolean javaLangObjectNull = false;

                // The fragment is read into a local once, so a setFragment on another thread
                // cannot swap it between the null check and the call.
                javaLangObjectNull = (fragment) != (null);
                if (javaLangObjectNull) {
                    // read fragment.getActivity()
                    android.support.v4.app.FragmentActivity fragmentActivity = fragment.getActivity();
                    // fragment.getActivity() != null
                    boolean javaLangObjectNotNull = false;

                    javaLangObjectNotNull = (fragmentActivity) != (null);
                    // A fragment that is not attached to an activity returns null here, and the
                    // back click then does nothing.
                    if (javaLangObjectNotNull) {
                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                de.zendavel.emotrack1.ui.questions.WeightCollectionFragment fragment = mFragment;
                // fragment != null
                boolean javaLangObjectNull_1 = false;

                javaLangObjectNull_1 = (fragment) != (null);
                if (javaLangObjectNull_1) {
                    // A next click is ignored while no fragment is set.
                    fragment.onNextClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentQuestionWeightCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionWeightCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentQuestionWeightCollectionBinding>inflate(inflater, R.layout.fragment_question_weight_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuestionWeightCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionWeightCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_question_weight_collection, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuestionWeightCollectionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionWeightCollectionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from another layout, or a view without that
        // tag, throws RuntimeException instead of binding the wrong views.
        if (!"layout/fragment_question_weight_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestionWeightCollectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment.isButtonEnabled()
        flag 1 (0x2L): fragment
        flag 2 (0x4L): question
        flag 3 (0x8L): null
        flag 4 (0x10L): fragment.isLastQuestion() ? @string/btn_finish : @string/btn_next
        flag 5 (0x20L): fragment.isLastQuestion() ? @string/btn_finish : @string/btn_next
        flag 6 (0x40L): question.getQuestion().equals("") ? View.GONE : View.VISIBLE
        flag 7 (0x80L): question.getQuestion().equals("") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
