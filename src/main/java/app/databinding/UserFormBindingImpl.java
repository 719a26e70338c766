/*
 * Binds a Location view model to a form that collects a user's name, phone and address. Each input
 * is filled from the model on rebind and writes every edit back into the matching model field, so
 * onClick validates what was typed. Next (source id 1) checks that all three are non-empty before
 * navigating to the location step. Skip (source id 2) records the skip in preferences and
 * navigates home. Bit 1 of mDirtyFlags marks a new model and bit 2 a full rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.NavigationCommand;
import app.generated.callback.ClickListener;
import app.location.Location;
import androidx.navigation.ActionOnlyNavDirections;
import prefs.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserFormBindingImpl extends UserFormBinding implements ClickListener.ClickCallback {
    /**
     * Maps four layout ids to slots 6 to 9 of the ten-slot array, so those views are found by id
     * even though no field keeps them.
     */
    public static final SparseIntArray idViews;

    public final ClickListener skipListener;
    /**
     * Runs on each edit of nameInput and copies the text into the model's name. The two listeners
     * below do the same for tel and address, and with no model the text is dropped.
     */
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = UserFormBindingImpl.this.nameInput
                    .getText().toString();
            Location viewModel = UserFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.name = text;
            }
        }
    };
    public InverseBindingListener telInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = UserFormBindingImpl.this.telInput
                    .getText().toString();
            Location viewModel = UserFormBindingImpl.this.viewModel;
            if (viewModel != null) {

                viewModel.tel = text;

            }
        }
    };
    public InverseBindingListener addressInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = UserFormBindingImpl.this.addressInput
                    .getText().toString();
            Location viewModel = UserFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.address = text;
            }
        }
    };
    public long mDirtyFlags;

    public final ClickListener nextListener;

    static {
        idViews = new SparseIntArray();
        UserFormBindingImpl.idViews.put(R.id.imageView2, 6);
        UserFormBindingImpl.idViews.put(R.id.name_field, 7);
        UserFormBindingImpl.idViews.put(R.id.tel_field, 8);
        UserFormBindingImpl.idViews.put(R.id.address_field, 9);
    }

    public UserFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idViews));
    }

    private UserFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold tel, address, name, next and skip. They are reordered here into the
        // base constructor's order of name, tel, next, address, skip. Slot 0 is the root
        // ScrollView.
        super(bindingComponent, root, (TextInputEditText) bindings[3], (TextInputEditText) bindings[1],
                (Button) bindings[4], (TextInputEditText) bindings[2], (Button) bindings[5]);
        this.mDirtyFlags = -1L;
        this.nameInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.telInput.setTag(null);
        this.nextButton.setTag(null);
        this.addressInput.setTag(null);
        this.skipButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 are the values onClick switches on to tell skip from next.
        this.skipListener = new ClickListener(this, 2);
        this.nextListener = new ClickListener(this, 1);
        synchronized (this) {
            // Starting with bit 2 makes the first pass both fill the inputs and attach the
            // watchers and listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int id) {
        boolean complete = false;
        // Any id other than 1 or 2 does nothing, and so does a click when no model is set.
        if (id != 1) {
            if (id == 2) {
                final Location viewModel = this.viewModel;
                if (viewModel != null) {

                    // Stores user_data_skipped as true in the default preferences before
                    // navigating home; apply writes it asynchronously.
                    PreferenceUtils.getDefaultPreferences(viewModel.context)
                            .edit()
                            .putBoolean("user_data_skipped", true)
                            .apply();
                    viewModel.navigationCommand.setValue(new NavigationCommand.NavigateAction(
                        new ActionOnlyNavDirections(R.id.actionShowHome)));
                }
            }
        } else {
            final Location locationViewModel = this.viewModel;
            if (locationViewModel != null) {
                // Name, phone and address must all be filled in before going on.
                complete = !Intrinsics.areEqual(locationViewModel.tel, "")
                        && !Intrinsics.areEqual(locationViewModel.address, "")
                        && !Intrinsics.areEqual(locationViewModel.name, "");
                // For example, tel "" with name and address filled shows the prompt and stays on
                // the form. A null field is not equal to "", so it passes the check.
                if (!complete) {
                    Context context = locationViewModel.context;
                    Toast.makeText(
                            context,
                            context.getText(R.string.complete_enteries),
                            Toast.LENGTH_SHORT)
                            .show();
                }
                if (complete) {
                    locationViewModel.navigationCommand.setValue(new NavigationCommand.NavigateAction(
                            new ActionOnlyNavDirections(R.id.actionLoginToLocation)));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Location locationViewModel = this.viewModel;
        String name = null;
        String tel = null;
        String address = null;
        long viewModelDirty = 0;
        // Bit 1 or bit 2 copies name, tel and address into the inputs; a null model writes null to
        // all three.
        if ((dirty & 3) != 0) {
            viewModelDirty = dirty & 3;
            if (viewModelDirty != 0 && locationViewModel != null) {
                address = locationViewModel.address;
                name = locationViewModel.name;
                tel = locationViewModel.tel;
            }
        }
        if (viewModelDirty != 0) {
            TextViewBindingAdapter.setText(this.nameInput, name);
            TextViewBindingAdapter.setText(this.telInput, tel);
            TextViewBindingAdapter.setText(this.addressInput, address);
        }
        // Only a full rebind attaches the three watchers and the two click listeners. This happens
        // after the texts are set, so the first fill does not pass back through the watchers.
        if ((dirty & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.telInput, null, null, null, telInputandroidTextAttrChanged);
            this.nextButton.setOnClickListener(this.nextListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputandroidTextAttrChanged);
            this.skipButton.setOnClickListener(this.skipListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(Location locationViewModel) {
        this.viewModel = locationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 6 matches the id that setVariable accepts.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int arg1, Object arg3, int arg2) {
        // No observable fields are tracked, so model fields changed elsewhere reach the inputs
        // only on setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((Location) variable);
        } else {
            return false;
        }
        return true;
    }
}
