// Stand-in for the emoji keyboard library (KeyboardHandler) of the chat screen: the emoji button
// opens or closes the soft keyboard on the message field (no emoji panel) and tells the listener.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHandler {

    public interface Listener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    public final View root;
    public final EditText editText;
    public Listener listener;
    public boolean open;

    public KeyboardHandler(Activity activity, View root, EditText editText, View emojiButton) {
        this.root = root;
        this.editText = editText;
        final InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        emojiButton.setOnClickListener(v -> {
            open = !open;
            if (open) {
                editText.requestFocus();
                input.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                if (listener != null) listener.onKeyboardOpen();
            } else {
                input.hideSoftInputFromWindow(root.getWindowToken(), 0);
                if (listener != null) listener.onKeyboardClose();
            }
        });
    }

    public void setKeyboardListener(Listener listener) {
        this.listener = listener;
    }
}
