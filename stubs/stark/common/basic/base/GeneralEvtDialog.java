// Stands in for the maker's framework class stark.common.basic.base.GeneralEvtDialog (not served in any registry).
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a text and two buttons; a tap on a button runs its listener and closes
 * the dialog. Built in code with {@link Builder}.
 */
public class GeneralEvtDialog extends Dialog {

    private GeneralEvtDialog(Builder b) {
        super(b.activity);
        int pad = (int) (16 * b.activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tvTitle = new TextView(b.activity);
        tvTitle.setText(b.title);
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        TextView tvContent = new TextView(b.activity);
        tvContent.setText(b.content);
        tvContent.setPadding(0, pad, 0, pad);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(b.activity);
        buttons.addView(button(b.leftBtnText, b.leftBtnListener), new LinearLayout.LayoutParams(0, -2, 1));
        Button right = button(b.rightBtnText, b.rightBtnListener);
        right.setTextColor(b.rightBtnTextColor);
        buttons.addView(right, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);

        setContentView(root);
        // The caller waits for one of the two answers, so the dialog is closed only by a button.
        setCancelable(false);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button btn = new Button(getContext());
        btn.setText(text);
        btn.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return btn;
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        private String leftBtnText;
        private View.OnClickListener leftBtnListener;
        private String rightBtnText;
        private int rightBtnTextColor;
        private View.OnClickListener rightBtnListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
