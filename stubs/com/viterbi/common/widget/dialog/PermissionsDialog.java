/* Stand-in, maker's common library: the privacy consent dialog. */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class PermissionsDialog extends Dialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        String[] words = {"隐私政策", "用户协议", "不同意", "同意"};
        Runnable[] actions = {callback::onYinsi, callback::onXieyi, callback::onNo, callback::onYes};
        for (int i = 0; i < words.length; i++) {
            int which = i;
            Button button = new Button(context);
            button.setText(words[i]);
            button.setOnClickListener(v -> {
                if (which > 1)
                    dismiss();
                actions[which].run();
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
