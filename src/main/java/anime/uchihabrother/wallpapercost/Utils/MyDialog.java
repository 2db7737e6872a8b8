/*
 * Builds and shows a one-button message dialog from layout_warning. It has no title bar and cannot
 * be cancelled with back or an outside touch, so the user can leave only through its button. The
 * window spans the full width and sits centered. The button dismisses the dialog first and then
 * calls the optional ActionButtonClick.
 */
package anime.uchihabrother.wallpapercost.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.R;
import anime.uchihabrother.wallpapercost.action.ActionButtonClick;

/**
 * MyDialog được dùng để tạo dialog
 */
public class MyDialog {

    /**
     * Hiển thị dialog đơn giản
     * @param context
     * @param title
     * @param message
     * @param buttonText
     */
    public static void showDialogMessage(Context context, String title, String message, String buttonText, ActionButtonClick listener) {
        createDialogMessage(context, title, message, buttonText, listener).show();
    }

    private static Dialog createDialogMessage(Context context, String title, String message, String buttonText, final ActionButtonClick actionButtonClick) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_warning);
        dialog.setCancelable(false);

        // Copying the current window attributes first keeps every field except the width, height
        // and gravity overridden below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        android.widget.Button btOk = dialog.findViewById(R.id.btOk);
        btOk.setText(buttonText);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback; a null listener just closes the dialog.
                dialog.dismiss();
                if (actionButtonClick != null) {
                    actionButtonClick.onButtonClicked();
                }
            }
        });

        return dialog;
    }
}
