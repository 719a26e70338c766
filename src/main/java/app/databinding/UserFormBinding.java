/*
 * Declares the user details form: name, phone and address inputs, next and skip buttons, and the
 * Location view model the form edits, which is set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.location.Location;

public abstract class UserFormBinding extends ViewDataBinding {
    public Location viewModel;

    public final TextInputEditText nameInput;

    public final TextInputEditText telInput;

    public final Button nextButton;

    public final TextInputEditText addressInput;

    public final Button skipButton;

    /**
     * Views arrive in the order name, tel, next, address, skip; a subclass that passes them in
     * another order leaves the fields pointing at the wrong views.
     */
    public UserFormBinding(Object obj, View view, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, Button button, TextInputEditText textInputEditText3, Button button2) {
        super(obj, view, 0);
        this.nameInput = textInputEditText;
        this.telInput = textInputEditText2;
        this.nextButton = button;
        this.addressInput = textInputEditText3;
        this.skipButton = button2;
    }

    public abstract void setViewModel(Location location);
}
