// Stand-in for the KAlertDialog library: an alert or progress dialog built in code.
package com.developer.kalert;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class KAlertDialog extends Dialog {
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface KAlertClickListener {
        void onClick(KAlertDialog kAlertDialog);
    }

    public static class ProgressHelper {
        private int barColor = Color.GRAY;
        private ProgressBar bar;

        public int getBarColor() {
            return barColor;
        }

        public void setBarColor(int barColor) {
            this.barColor = barColor;
            if (bar != null) bar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
        }
    }

    private final int type;
    private final ProgressHelper progressHelper = new ProgressHelper();
    private String titleText;
    private String contentText;
    private String confirmText = "OK";
    private Integer confirmColor;
    private KAlertClickListener confirmListener;
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;

    public KAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        // Only the progress type gets a type-specific view in this stub, so error, success and
        // warning dialogs show no icon, unlike the library, which draws one for each type.
        if (type == PROGRESS_TYPE) {
            progressHelper.bar = new ProgressBar(context);
            progressHelper.setBarColor(progressHelper.barColor);
            root.addView(progressHelper.bar);
        }
        confirmButton = new Button(context);
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(this);
            else dismiss();
        });
        root.addView(confirmButton);
        setContentView(root);
        updateViews();
    }

    private void updateViews() {
        if (titleView == null) return;
        titleView.setText(titleText);
        contentView.setText(contentText);
        contentView.setVisibility(contentText == null || contentText.isEmpty() ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(type == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        if (confirmColor != null) {
            confirmButton.setBackgroundTintList(ColorStateList.valueOf(confirmColor));
            confirmButton.setTextColor(Color.WHITE);
        }
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public String getTitleText() {
        return titleText;
    }

    public KAlertDialog setTitleText(String text) {
        titleText = text;
        updateViews();
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public KAlertDialog setContentText(String text) {
        contentText = text;
        updateViews();
        return this;
    }

    public KAlertDialog setConfirmText(String text) {
        confirmText = text;
        updateViews();
        return this;
    }

    public KAlertDialog confirmButtonColor(int colorResId) {
        confirmColor = ContextCompat.getColor(getContext(), colorResId);
        updateViews();
        return this;
    }

    public KAlertDialog setConfirmClickListener(KAlertClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
