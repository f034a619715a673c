// Stand-in for a fancy alert dialog library: an AlertDialog with title, message, icon and two
// coloured buttons.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

public class MessageDialog {

    public interface OnButtonClickListener {
        void onClick();
    }

    public static class Builder {
        public final Context context;
        public String title;
        public String message;
        public String positiveText = "OK";
        public String negativeText = "Cancel";
        public String positiveColor;
        public String negativeColor;
        public int icon;
        public boolean cancelable = true;
        public OnButtonClickListener positiveListener;
        public OnButtonClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        public Builder setPositiveButtonText(String text) { positiveText = text; return this; }
        public Builder setNegativeButtonText(String text) { negativeText = text; return this; }
        public Builder setPositiveButtonColor(String color) { positiveColor = color; return this; }
        public Builder setNegativeButtonColor(String color) { negativeColor = color; return this; }
        public Builder setIcon(int icon) { this.icon = icon; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setPositiveListener(OnButtonClickListener listener) { positiveListener = listener; return this; }
        public Builder setNegativeListener(OnButtonClickListener listener) { negativeListener = listener; return this; }

        /** Builds the dialog and shows it. */
        public AlertDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, click(positiveListener))
                    .setNegativeButton(negativeText, click(negativeListener));
            if (icon != 0) builder.setIcon(icon);
            AlertDialog dialog = builder.create();
            dialog.show();
            if (positiveColor != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(positiveColor));
            if (negativeColor != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(negativeColor));
            return dialog;
        }

        public DialogInterface.OnClickListener click(final OnButtonClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) listener.onClick();
                }
            };
        }
    }
}
