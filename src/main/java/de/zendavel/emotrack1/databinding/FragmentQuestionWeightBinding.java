/*
 * Binds the weight-question layout to a WeightQuestionFragment and a Question.WeightQuestion,
 * filling the question text, the two slider labels, the next button's caption and its enabled
 * state. Setters and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. The seek bar's interaction flag flows back into the fragment's isButtonEnabled
 * observable through an inverse listener, and both buttons route clicks through
 * _internalCallbackOnClick; instances come from the static inflate and bind factories.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.ScrollView;
import android.widget.TextView;

import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.model.Question;
import de.zendavel.emotrack1.presentation.HiddenSeekBar;
import de.zendavel.emotrack1.presentation.HiddenSeekBarKt;
import de.zendavel.emotrack1.presentation.InteractionListener;
import de.zendavel.emotrack1.ui.questions.WeightQuestionFragment;

/**
 * Implementing OnClickListener.Listener lets the two click callbacks, created with ids 1 and 2,
 * call back into _internalCallbackOnClick.
 */
public class FragmentQuestionWeightBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CardView cardView;
    @Nullable
    private WeightQuestionFragment mFragment;
    @Nullable
    private Question.WeightQuestion mQuestion;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final HiddenSeekBar seekBar;
    @NonNull
    public final TextView tvLabelLeft;
    @NonNull
    public final TextView tvLabelRight;
    @NonNull
    public final TextView tvQuestion;
    /**
     * Back button callback with source id 1; mCallback12 below is the next button with source id
     * 2.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Copies the seek bar's current hasInteraction value into fragment.isButtonEnabled(), and does
     * nothing when the fragment or its observable is null. Setting the observable reaches
     * onFieldChange through registration slot 0, so the next button's enabled state is recomputed.
     */
    private InverseBindingListener seekBarHasInteractionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // current value of seekBar.hasInteraction
            boolean fragmentSeekBarHasInteractionInDb = seekBar.getHasInteraction();
            WeightQuestionFragment fragment = mFragment;
            ObservableBoolean fragmentIsButtonEnabled = null;
            boolean fragmentJavaLangObjectNull = false;
            boolean fragmentIsButtonEnabledJavaLangObjectNull = false;

            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                fragmentIsButtonEnabled = fragment.isButtonEnabled();
                fragmentIsButtonEnabledJavaLangObjectNull = (fragmentIsButtonEnabled) != (null);
                if (fragmentIsButtonEnabledJavaLangObjectNull) {
                    fragmentIsButtonEnabled.set(fragmentSeekBarHasInteractionInDb);
                }
            }
        }
    };
    // bit 0: fragment.isButtonEnabled, bit 1: fragment, bit 2: question, bit 3: initial bind
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
    }

    public FragmentQuestionWeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one updateRegistration(0, ...) uses for
        // isButtonEnabled.
        super(bindingComponent, root, 1);
        // Collects the 8 views of the layout into slots 0 to 7, which the casts below index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBack = (Button) bindings[5];
        // Each bound view's tag is cleared once the view has been located, so the tag no longer
        // marks it.
        this.btnBack.setTag(null);
        this.btnNext = (Button) bindings[6];
        this.btnNext.setTag(null);
        this.cardView = (CardView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar = (HiddenSeekBar) bindings[2];
        this.seekBar.setTag(null);
        this.tvLabelLeft = (TextView) bindings[3];
        this.tvLabelLeft.setTag(null);
        this.tvLabelRight = (TextView) bindings[4];
        this.tvLabelRight.setTag(null);
        this.tvQuestion = (TextView) bindings[1];
        this.tvQuestion.setTag(null);
        setRootTag(root);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Marks the initial-bind bit so the first executeBindings runs every branch, including the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but every mask in executeBindings that checks an input (0xa,
                // 0xb, 0xc, 0xf) includes 0x8, so all values are recomputed.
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
        // Ids 4 and 5 match the ids passed to notifyPropertyChanged in the setters. A variable of
        // the wrong type fails the cast with ClassCastException, and an unknown id returns false.
        if (4 == variableId) {
            setFragment((WeightQuestionFragment) variable);
        }
        else if (5 == variableId) {
            setQuestion((Question.WeightQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 1 (0x2), which drives the caption, the enabled state, the seek bar flag and the
     * re-registration of the fragment's observable.
     */
    public void setFragment(@Nullable WeightQuestionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public WeightQuestionFragment getFragment() {
        return mFragment;
    }
    /**
     * Sets bit 2 (0x4), which refreshes the question text and both labels, and feeds the optional
     * check for the enabled state.
     */
    public void setQuestion(@Nullable Question.WeightQuestion question) {
        this.mQuestion = question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Question.WeightQuestion getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isButtonEnabled observable registered in executeBindings, and it is the
        // only slot handled.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentIsButtonEnabled(ObservableBoolean FragmentIsButtonEnabled, int fieldId) {
        // ObservableBoolean.set reports fieldId 0, so any set of the observable marks bit 0 (0x1).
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
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean questionOptional = null;
        java.lang.String fragmentIsLastQuestionBtnFinishBtnNext = null;
        boolean fragmentIsLastQuestion = false;
        java.lang.String questionQuestion = null;
        java.lang.String questionLabelLeft = null;
        java.lang.String questionLabelRight = null;
        java.lang.String[] questionValues = null;
        ObservableBoolean fragmentIsButtonEnabled = null;
        boolean btnNextEnabled = false;
        boolean fragmentIsButtonEnabledFragmentSeekBarHasInteractionInDb = false;
        WeightQuestionFragment fragment = mFragment;
        Question.WeightQuestion question = mQuestion;
        boolean questionOptionalQuestionOptionalPrimitive = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa means the fragment changed or this is the initial bind.
            if ((dirtyFlags & 0xaL) != 0) {
                if (fragment != null) {
                    fragmentIsLastQuestion = fragment.isLastQuestion();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(fragmentIsLastQuestion) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // For example, when isLastQuestion() returns true the button shows the btn_finish
                // string; otherwise, including when the fragment is null, it shows btn_next.
                fragmentIsLastQuestionBtnFinishBtnNext = ((fragmentIsLastQuestion) ? (btnNext.getResources().getString(R.string.btn_finish)) : (btnNext.getResources().getString(R.string.btn_next)));
            }

            // Runs for any of the four bits, so slot 0 always follows the current fragment's
            // observable and later sets arrive in onFieldChange.
            if (fragment != null) {
                fragmentIsButtonEnabled = fragment.isButtonEnabled();
            }
            updateRegistration(0, fragmentIsButtonEnabled);

            if (fragmentIsButtonEnabled != null) {
                fragmentIsButtonEnabledFragmentSeekBarHasInteractionInDb = fragmentIsButtonEnabled.get();
            }
            if((dirtyFlags & 0xfL) != 0) {
                // Bit 0x20 means the button is enabled; bit 0x10 means it is not, and that bit
                // alone causes the question's optional flag to be read below.
                if(fragmentIsButtonEnabledFragmentSeekBarHasInteractionInDb) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc means the question changed or this is the initial bind.
        if ((dirtyFlags & 0xcL) != 0) {
            if (question != null) {
                questionQuestion = question.getQuestion();
                questionValues = question.getValues();
            }
            if (questionValues != null) {
                // Index 0 fills the left label and index 1 the right, so values {"calm", "tense"}
                // put "calm" on the left and "tense" on the right.
                questionLabelRight = getFromArray(questionValues, 1);
                questionLabelLeft = getFromArray(questionValues, 0);
            }
        }
        // the optional flag only matters while the button is not enabled
        if ((dirtyFlags & 0x10L) != 0) {
            if (question != null) {
                questionOptional = question.getOptional();
            }
            // A null optional value, or a null question, unboxes to false.
            questionOptionalQuestionOptionalPrimitive = DynamicUtil.safeUnbox(questionOptional);
        }
        // Enabled true enables the button; enabled false with optional true still enables it, so
        // an optional question can be skipped; both false disables it.
        if ((dirtyFlags & 0xfL) != 0) {
            if(fragmentIsButtonEnabledFragmentSeekBarHasInteractionInDb) {
                    btnNextEnabled = true;
            }
            else {
                    btnNextEnabled = questionOptionalQuestionOptionalPrimitive;
            }
        }
        // Listeners are attached only on the initial bind, because nothing later replaces them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnBack.setOnClickListener(mCallback11);
            this.btnNext.setOnClickListener(mCallback12);
            // The null InteractionListener means only the inverse listener reacts to interaction
            // changes on the seek bar.
            HiddenSeekBarKt.setListeners(this.seekBar, (InteractionListener)null, seekBarHasInteractionAttrChanged);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.btnNext.setEnabled(btnNextEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.btnNext, fragmentIsLastQuestionBtnFinishBtnNext);
        }
        // 0xb covers observable, fragment and initial changes. It pushes the observable's value
        // back into the seek bar, and false when the fragment or observable is null.
        if ((dirtyFlags & 0xbL) != 0) {
            this.seekBar.setHasInteraction(fragmentIsButtonEnabledFragmentSeekBarHasInteractionInDb);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.tvLabelLeft, questionLabelLeft);
                TextViewBindingAdapter.setText(this.tvLabelRight, questionLabelRight);
                TextViewBindingAdapter.setText(this.tvQuestion, questionQuestion);
        }
    }

    /**
     * Source id 1 (back) calls onBackPressed on the fragment's activity, and id 2 (next) calls
     * fragment.onNextClick(). Both do nothing while no fragment is set or, for back, while it has
     * no activity.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                WeightQuestionFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    if (fragmentActivity != null) {
                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                WeightQuestionFragment fragment = mFragment;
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
    public static FragmentQuestionWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_question_weight into the given parent and returns its binding.
        return (FragmentQuestionWeightBinding)DataBindingUtil.<FragmentQuestionWeightBinding>inflate(inflater, R.layout.fragment_question_weight, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuestionWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then binds the resulting root.
        return bind(inflater.inflate(R.layout.fragment_question_weight, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuestionWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuestionWeightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from fragment_question_weight carries this tag; any other
        // view, or one with no tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/fragment_question_weight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestionWeightBinding(bindingComponent, view);
    }
}
