package app.generated.callback;

import android.view.View;

/**
 * Click bridge of the binding classes: a view's click calls back the binding with the listener's
 * id, and the binding's onClick(int) runs the expression bound to that id.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int id;

    public ClickListener(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(id);
    }

    public interface ClickCallback {
        void onClick(int id);
    }
}
