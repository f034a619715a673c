// Stand-in for a loading dialog library (LoadingDialog): a Dialog with a spinner, a title and a
// message in the given colours, size (dp) and gravity.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public int backgroundColor;
        public int titleColor;
        public int messageColor;
        public String title = "";
        public String message = "";
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public int size = 100;
        public int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackgroundColor(int colorRes) { backgroundColor = colorRes; return this; }
        public Builder setTitleColor(int colorRes) { titleColor = colorRes; return this; }
        public Builder setMessageColor(int colorRes) { messageColor = colorRes; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; return this; }
        public Builder setSize(int size) { this.size = size; return this; }
        public Builder setGravity(int gravity) { this.gravity = gravity; return this; }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            if (backgroundColor != 0) layout.setBackgroundColor(context.getResources().getColor(backgroundColor));
            int px = Math.round(size * context.getResources().getDisplayMetrics().density);
            layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(px / 2, px / 2));
            // wrap_content: a vertical layout's default would cut the words to the spinner's width
            int wrap = LinearLayout.LayoutParams.WRAP_CONTENT;
            layout.addView(text(title, titleColor), new LinearLayout.LayoutParams(wrap, wrap));
            layout.addView(text(message, messageColor), new LinearLayout.LayoutParams(wrap, wrap));
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.getWindow().setGravity(gravity);
            return dialog;
        }

        public TextView text(String value, int colorRes) {
            TextView view = new TextView(context);
            view.setText(value);
            if (colorRes != 0) view.setTextColor(context.getResources().getColor(colorRes));
            return view;
        }
    }
}
