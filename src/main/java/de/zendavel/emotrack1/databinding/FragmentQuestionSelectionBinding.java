/*
 * Binds the question-selection screen to a `SelectionFragment` and a `SelectionQuestion`. It shows
 * the question text, labels the next button as finish or next, and enables that button only once
 * an option is checked or the question is optional. Setters and the observable `checkedId` set
 * bits in `mDirtyFlags` and request a rebind. `executeBindings` then reads those bits once,
 * recomputes only the affected values and pushes them to the views. Clicks on the two buttons come
 * back through `_internalCallbackOnClick`, keyed by the callback ids given in the constructor.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableInt;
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
import de.zendavel.emotrack1.ui.questions.SelectionFragment;

public class FragmentQuestionSelectionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 4 and 5 have ids but no binding expressions, so they are located by id; views 0 to
        // 3 are found by their binding tags.
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.radio_group, 5);
    }
    // views
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CardView cardView;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final LinearLayout radioGroup;
    // variables
    @Nullable
    private Question.SelectionQuestion mQuestion;
    @Nullable
    private SelectionFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentQuestionSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observable slot, local field 0, which `executeBindings` uses
        // for the fragment's `checkedId`.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (Button) bindings[2];
        this.btnBack.setTag(null);
        this.btnNext = (Button) bindings[3];
        this.btnNext.setTag(null);
        this.cardView = (CardView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.radioGroup = (LinearLayout) bindings[5];
        // The tags of the bound views are cleared after lookup so the view tree keeps no binding
        // markers except on the root.
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with every expression marked dirty, so the first binding pass fills all views and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full invalidation; every mask tested in `executeBindings` (0xa,
                // 0xc, 0xf) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown variable ids leave the variable unused and return false to the caller.
            if (4 == variableId) {
                setFragment((SelectionFragment) variable);
            }
            else if (5 == variableId) {
                setQuestion((Question.SelectionQuestion) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFragment(@Nullable SelectionFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment dirty, which covers the button label, the `checkedId`
            // registration and the next-button enabled state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public SelectionFragment getFragment() {
        return mFragment;
    }
    public void setQuestion(@Nullable Question.SelectionQuestion question) {
        this.mQuestion = question;
        synchronized(this) {
            // Bit 0x4 marks the question dirty, which covers the question text and the enabled
            // state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Question.SelectionQuestion getQuestion() {
        return mQuestion;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the `checkedId` registered in `executeBindings`; no other slot
                // exists.
                return onChangeFragmentCheckedId((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentCheckedId(ObservableInt FragmentcheckedId, int fieldId) {
        // Only a change with field id 0 sets bit 0x1 and returns true, which lets the base class
        // schedule a rebind. Other ids are ignored.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt fragmentCheckedId = null;
        java.lang.String nextBtnTxt = null;
        java.lang.String questionQuestion = null;
        java.lang.Boolean questionOptional = null;
        boolean fragmentIsLastQuestion = false;
        boolean fragmentCheckedIdGetValueCheckGameOver1 = false;
        de.zendavel.emotrack1.model.Question.SelectionQuestion question = mQuestion;
        int fragmentCheckedIdGetValue = 0;
        boolean questionOptionalSafeUnbox = false;
        boolean questionQuestionOptionalSafeUnboxQuestionIsFragmentCheckedIdGetValue_fragmentCheckedIdGetValueCheckGameOver = false;
        de.zendavel.emotrack1.ui.questions.SelectionFragment fragment = mFragment;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xa (fragment or full invalidation) limits the `isLastQuestion` read and the
            // label lookup to those cases. A later change of that value alone does not update the
            // label.
            if ((dirtyFlags & 0xaL) != 0) {
                if (fragment != null) {
                    // read fragment.isLastQuestion
                    fragmentIsLastQuestion = fragment.isLastQuestion();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (fragmentIsLastQuestion) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (fragmentIsLastQuestion) {
                    // read R.string.btn_finish
                    nextBtnTxt = btnNext.getResources().getString(R.string.btn_finish);
                }
                else {
                    // read R.string.btn_next
                    nextBtnTxt = btnNext.getResources().getString(R.string.btn_next);
                }
            }

            if (fragment != null) {
                // read fragment.checkedId
                fragmentCheckedId = fragment.getCheckedId();
            }
            // The observable is re-registered on every pass so that `checkedId` changes reach
            // `onFieldChange` as field 0, even after the fragment is replaced or becomes null.
            updateRegistration(0, fragmentCheckedId);

            // With no fragment, the value stays 0, so the check below counts as "something is
            // selected".
            if (fragmentCheckedId != null) {
                // read fragment.checkedId.get()
                fragmentCheckedIdGetValue = fragmentCheckedId.get();
            }

                // read fragment.checkedId.get() != -1
                fragmentCheckedIdGetValueCheckGameOver1 = (fragmentCheckedIdGetValue) != (-1);
            // Bit 0x10 records that nothing is checked (value -1); it is the only case in which
            // the question's optional flag is read below.
            if ((dirtyFlags & 0xfL) != 0) {
                if (fragmentCheckedIdGetValueCheckGameOver1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Mask 0xc: the question text is reloaded only when the question changes or on full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            if (question != null) {
                // read question.question
                questionQuestion = question.getQuestion();
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            if (question != null) {
                // read question.optional
                questionOptional = question.getOptional();
            }

                // read DynamicUtil.safeUnbox(question.optional)
                questionOptionalSafeUnbox = DynamicUtil.safeUnbox(questionOptional);
        }

        // Example: `checkedId` 3 gives enabled true without looking at the question. `checkedId`
        // -1 with optional false gives enabled false, and with optional true gives enabled true.
        if ((dirtyFlags & 0xfL) != 0) {
                // read fragment.checkedId.get() != -1 ? true : optional
                questionQuestionOptionalSafeUnboxQuestionIsFragmentCheckedIdGetValue_fragmentCheckedIdGetValueCheckGameOver = (fragmentCheckedIdGetValueCheckGameOver1) ? true : questionOptionalSafeUnbox;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are final, so they are attached only on full invalidation and never
            // re-attached for other changes.
            this.btnBack.setOnClickListener(mCallback5);
            this.btnNext.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.btnNext.setEnabled(questionQuestionOptionalSafeUnboxQuestionIsFragmentCheckedIdGetValue_fragmentCheckedIdGetValueCheckGameOver);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.btnNext, nextBtnTxt);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, questionQuestion);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // `mFragment` is read into a local once so that a concurrent `setFragment` cannot make it
        // null between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                de.zendavel.emotrack1.ui.questions.SelectionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.getActivity()
                android.support.v4.app.FragmentActivity fragmentActivity = null;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);



                if (fragmentJavaLangObjectNull) {
                    // read fragment.getActivity()
                    fragmentActivity = fragment.getActivity();
                    // fragment.getActivity() != null
                    boolean fragmentActivityJavaLangObjectNull = (fragmentActivity) != (null);
                    if (fragmentActivityJavaLangObjectNull) {

                        // Back is delegated to the hosting activity; when the fragment is detached
                        // and `getActivity` returns null, the click does nothing.
                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                de.zendavel.emotrack1.ui.questions.SelectionFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Next is handled by the fragment itself; with no fragment bound, the click is
                    // ignored.
                    fragment.onNextClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below lets `DataBindingUtil` inflate
        // the layout, attach it to `root` if asked and create this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentQuestionSelectionBinding>inflate(inflater, R.layout.fragment_question_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so layout parameters from a container are
        // not applied.
        return bind(inflater.inflate(R.layout.fragment_question_selection, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuestionSelectionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionSelectionBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag that marks it as the root of this layout; any other
        // view is rejected before construction.
        if (!"layout/fragment_question_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestionSelectionBinding(bindingComponent, view);
    }
}
