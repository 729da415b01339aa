/*
 * Binds the scene-container layout, whose root FrameLayout shows whichever scene the view model
 * exposes. Changes arrive in two ways: setViewModel, and a change to the view model's observable
 * scene field reported through onFieldChange. Both set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock, reads
 * viewModel.getScene().get(), re-registers on that field and passes the scene to the setScene
 * adapter.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.zendavel.emotrack1.BR;
import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.presentation.IScene;
import de.zendavel.emotrack1.presentation.ISceneViewModel;

public class BaseActivitySceneContainerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private ISceneViewModel mViewModel;

    public BaseActivitySceneContainerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed fields; slot 0 is the view model's scene field in both
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs the scene binding even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((ISceneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ISceneViewModel ViewModel) {
        // Only sets bit 0x2. The previous view model's scene field stays observed until
        // executeBindings calls updateRegistration for slot 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ISceneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScene((ObservableField<IScene>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScene(ObservableField<IScene> ViewModelScene, int fieldId) {
        // Only a whole-field change (BR._all, which is 0) dirties bit 0x1; other field ids return
        // false and trigger nothing.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.zendavel.emotrack1.presentation.IScene viewModelSceneGet = null;
        ObservableField<IScene> viewModelScene = null;
        de.zendavel.emotrack1.presentation.ISceneViewModel viewModel = mViewModel;

        // Any of the three bits forces a fresh read. For example, setViewModel leaves 0x2, and 0x2
        // & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.scene
                    viewModelScene = viewModel.getScene();
                }
                // Called even when viewModelScene is null, so slot 0 always tracks the current
                // view model's field rather than an old one.
                updateRegistration(0, viewModelScene);


                if (viewModelScene != null) {
                    // read viewModel.scene.get()
                    viewModelSceneGet = viewModelScene.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null scene both reach the adapter as a null scene.
            de.zendavel.emotrack1.presentation.BindingAdaptersKt.setScene(this.mboundView0, viewModelSceneGet);
        }
    }

    @NonNull
    public static BaseActivitySceneContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseActivitySceneContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BaseActivitySceneContainerBinding>inflate(inflater, R.layout.base_activity_scene_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaseActivitySceneContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseActivitySceneContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_activity_scene_container, null, false), bindingComponent);
    }
    @NonNull
    public static BaseActivitySceneContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseActivitySceneContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/base_activity_scene_container_0".equals(view.getTag())) {
            // The message shows the tag actually found, which is null for a root whose tag the
            // constructor already cleared.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseActivitySceneContainerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scene
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
