/*
 * Binds a FormViewModel into a screen of texts, cards and four edit buttons. Each pass
 * re-registers observers on the model's title, detail, subtitle and visible LiveData, copies the
 * strings into three text views, and passes visible to twelve views and its opposite to imageView.
 * LiveData changes arrive in onFieldChange, which sets the matching bit, and setProduct sets 0x10,
 * so executeBindings touches only the views whose masks the pending bits meet. The buttons call
 * onClick, which selects an option on the model or posts a navigation command.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.card.MaterialCardView;
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import app.base.NavigationCommand.NavigateAction;
import app.generated.callback.ClickListener;
import app.form.FormViewModel;
import app.home.bindingadapters.ViewBindingsKt;

@SuppressWarnings("unchecked")
public final class LocationFormBinding extends ProductCardBinding implements ClickListener.ClickCallback {

    public final ImageView imageView;

    public final Button editAddressButton;

    public final TextView titleText;

    public final Button editLocationButton;

    public final Button editNameButton;

    public final TextView subtitleText;

    public final Button editTelButton;

    public final TextView detailText;

    /**
     * Four listeners on one callback, told apart by the int each was created with.
     */
    public final ClickListener editAddressListener, editNameListener, editLocationListener, editTelListener;

    /**
     * Bits: 0x1 title, 0x2 detail, 0x4 subtitle, 0x8 visible, 0x10 view model replaced, 0x20 first
     * pass. Every field mask in executeBindings also contains 0x10 and 0x20, so a new model or the first pass
     * refreshes every field.
     */
    public long pendingFlags;

    public LocationFormBinding(DataBindingComponent bindings, View view) {
        // Seventeen slots, 0 to 16; slot 0 is the root scroll view, which keeps no field, and no
        // view is found by id.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 17, null, null));
    }

    private LocationFormBinding(DataBindingComponent bindings, View view, Object[] f) {

        // Eight slots go to the parent in the order its constructor takes them; the remaining
        // buttons, texts and image are kept in fields here.
        super(bindings, view, (MaterialCardView) f[12], (TextView) f[10],
                (TextView) f[14], (FrameLayout) f[16], (MaterialCardView) f[4], (TextView) f[2],
                (MaterialCardView) f[8], (TextView) f[6]);

        pendingFlags = -1L;

        cardView.setTag(null);
        valueView.setTag(null);
        labelView.setTag(null);
        containerFrame.setTag(null);
        ((ScrollView) f[0]).setTag(null);

        this.imageView = (ImageView) f[1];
        this.imageView.setTag(null);
        this.editAddressButton = (Button) f[11];
        this.editAddressButton.setTag(null);
        this.titleText = (TextView) f[13];
        this.titleText.setTag(null);
        this.editLocationButton = (Button) f[15];
        this.editLocationButton.setTag(null);
        this.editNameButton = (Button) f[3];
        this.editNameButton.setTag(null);
        this.subtitleText = (TextView) f[5];
        this.subtitleText.setTag(null);
        this.editTelButton = (Button) f[7];
        this.editTelButton.setTag(null);
        this.detailText = (TextView) f[9];
        this.detailText.setTag(null);
        secondCardView.setTag(null);
        secondValueView.setTag(null);
        thirdCardView.setTag(null);
        thirdValueView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // The int given to each listener is the case handled in onClick: edit name 1, edit tel 2,
        // edit address 3, edit location 4.
        editAddressListener = new ClickListener(this, 3);
        editNameListener = new ClickListener(this, 1);
        editLocationListener = new ClickListener(this, 4);
        editTelListener = new ClickListener(this, 2);

        // Replaces the all-ones value with 0x20 alone. That single bit still satisfies every mask
        // in executeBindings, so the first pass binds all fields and attaches the listeners.
        synchronized (this) {
            pendingFlags = 0x20L;
        }

        requestRebind();
    }


    @Override
    public final void executeBindings() {

        long a;

        boolean f, l;

        String q, h, b;

        synchronized (this) {
            // Taking and clearing the bits in one locked step means a LiveData change landing
            // during the pass sets its bit for the next pass instead of being lost.
            a = pendingFlags;
            pendingFlags = 0;
        }

        FormViewModel product = viewModel;

        // 0x3f is every bit; with none set, all values fall to null and false and every block
        // below is skipped.
        if ((a & 0x3f) != 0) {

            if ((a & 0x31) != 0) {

                // A null view model gives a null LiveData, so the registration at index 0 is
                // dropped and the title becomes null.
                MutableLiveData<String> title = product != null ? product.title : null;

                // Index 0 is the id onFieldChange later receives for this field, and onFieldChange maps it to 0x1, the
                // title bit. Indexes 1 to 3 line up the same way with 0x2, 0x4 and 0x8.
                updateLiveDataRegistration(0, title);

                // Worked case: a title change alone sets 0x1, so a pass with a equal to 0x1 enters
                // only this block and the 0x31 text block below; detail, subtitle and visibility
                // are left untouched.
                q = title != null ? title.getValue() : null;
            } else q = null;


            if ((a & 0x32) != 0) {

                MutableLiveData<String> detail = product != null ? product.detail : null;

                updateLiveDataRegistration(1, detail);

                h = detail != null ? detail.getValue() : null;
            } else h = null;


            if ((a & 0x34) != 0) {

                MutableLiveData<String> subtitle = product != null ? product.subtitle : null;

                updateLiveDataRegistration(2, subtitle);

                b = subtitle != null ? subtitle.getValue() : null;
            } else b = null;


            if ((a & 0x38) != 0) {

                MutableLiveData<Boolean> visible = product != null ? product.visible : null;

                updateLiveDataRegistration(3, visible);

                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // visible value makes f false and l true.
                f = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);

                // l is always the opposite of f and drives only imageView.
                l = ViewDataBinding.safeUnbox(!f);
            } else l = f = false;

        } else {

            q = h = b = null;

            l = f = false;
        }

        if ((a & 0x38) != 0) {

            // Twelve views receive f while imageView alone receives l, so the image and the rest
            // always get opposite values; with visible true the twelve get true and the image
            // false.
            ViewBindingsKt.setVisible(cardView, f);

            ViewBindingsKt.setVisible(valueView, f);

            ViewBindingsKt.setVisible(labelView, f);

            ViewBindingsKt.setVisible(containerFrame, f);

            ViewBindingsKt.setVisible(imageView, l);

            ViewBindingsKt.setVisible(editAddressButton, f);

            ViewBindingsKt.setVisible(editLocationButton, f);

            ViewBindingsKt.setVisible(editNameButton, f);

            ViewBindingsKt.setVisible(editTelButton, f);

            ViewBindingsKt.setVisible(secondCardView, f);

            ViewBindingsKt.setVisible(secondValueView, f);

            ViewBindingsKt.setVisible(thirdCardView, f);

            ViewBindingsKt.setVisible(thirdValueView, f);
        }


        // Only the first or a full pass attaches the edit listeners; model changes do not reattach
        // them, because onClick reads viewModel at click time.
        if ((a & 0x20) != 0) {

            editAddressButton.setOnClickListener(editAddressListener);

            editLocationButton.setOnClickListener(editLocationListener);

            editNameButton.setOnClickListener(editNameListener);

            editTelButton.setOnClickListener(editTelListener);
        }


        if ((a & 0x31) != 0) {

            TextViewBindingAdapter.setText(titleText, q);
        }


        if ((a & 0x34) != 0) {

            TextViewBindingAdapter.setText(subtitleText, b);
        }


        if ((a & 0x32) != 0) {

            TextViewBindingAdapter.setText(detailText, h);
        }
    }


    @Override
    public final void onClick(int v) {

        switch (v) {

            case 1:
                // Cases 1 to 3 pass 0, 1 and 2 to selectOption, so edit name selects 0, edit tel 1
                // and edit address 2; a null model ignores the click.
                FormViewModel product = viewModel;

                if (product != null) product.selectOption(0);

                break;

            case 2:
                product = viewModel;

                if (product != null) product.selectOption(1);

                break;

            case 3:
                product = viewModel;

                if (product != null) product.selectOption(2);

                break;

            case 4:
                product = viewModel;

                if (product != null) {

                    // Edit location does not touch the options; it posts a navigate command for
                    // actionEditLocation through navigationCommand.
                    product.navigationCommand.setValue(new NavigateAction(new ActionOnlyNavDirections(R.id.actionEditLocation)));
                }

                break;
        }
    }


    @Override
    public final boolean onFieldChange(int id, Object obj, int i) {

        boolean l;

        switch (id) {

            case 0:

                // Only field id 0 is acted on; other ids return false so no rebind follows.
                // Returning true lets the base class schedule a rebind for the new bit.
                if (i == 0) {

                    synchronized (this) {

                        pendingFlags |= 0x1L;

                        l = true;
                    }
                } else l = false;

                return l;

            case 1:

                if (i == 0) {

                    synchronized (this) {

                        pendingFlags |= 0x2L;

                        l = true;
                    }
                } else l = false;

                return l;

            case 2:

                if (i == 0) {

                    synchronized (this) {

                        pendingFlags |= 0x4L;

                        l = true;
                    }
                } else l = false;

                return l;

            case 3:

                if (i == 0) {

                    synchronized (this) {

                        pendingFlags |= 0x8L;

                        l = true;
                    }
                } else l = false;

                return l;

            default:
                return false;
        }
    }


    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return pendingFlags != 0;
        }
    }


    @Override
    public final void setProduct(FormViewModel product) {
        viewModel = product;

        synchronized (this) {
            // A new model is reread and its four LiveData re-registered on the next pass, but the
            // edit listeners stay attached because only 0x20 reattaches them.
            pendingFlags |= 0x10L;
        }

        // 6 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any bits pending before are discarded; nothing is lost
            // because 0x20 alone reaches every block.
            pendingFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setProduct((FormViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
