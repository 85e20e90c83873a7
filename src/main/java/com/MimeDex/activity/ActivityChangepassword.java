/*
 * Lets the user replace the password kept in appPreferences, checking every entry locally with no
 * network call. Three text watchers copy each field's latest text into string fields. The Done
 * click first runs checkfield for the length rules, then compares the typed current password with
 * the stored one and the new entry with its confirmation. On success the confirmation text is
 * stored and a dialog that cannot be cancelled is shown; its OK button returns RESULT_OK with the
 * stored password to the caller and closes the screen.
 */
package com.MimeDex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MimeDex.R;

public class ActivityChangepassword extends BaseActivity implements View.OnClickListener {
    /**
     * current is the current-password field (editcp), New is the new password (editnp), and
     * confirm repeats the new password (editcnp).
     */
    private EditText current, New, confirm;
    private TextView done;
    private String oldpassword, newpassword, currentnewpassword;
    private ProgressDialog progressdialog;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_password);
        init();
        textWatcher();
    }


    /**
     * Registers this activity as click listener on the three inputs as well as on Done and the
     * back image, but onClick only acts on the last two.
     */
    private void init() {
        current = findViewById(R.id.editcp);
        current.setOnClickListener(this);
        New = findViewById(R.id.editnp);
        New.setOnClickListener(this);
        confirm = findViewById(R.id.editcnp);
        confirm.setOnClickListener(this);
        done = findViewById(R.id.done);
        done.setOnClickListener(this);
        back = findViewById(R.id.backImage);
        back.setOnClickListener(this);
    }

    /**
     * Keeps oldpassword, newpassword and currentnewpassword equal to each field's full, untrimmed
     * text after every edit. onClick reads the last two, so the watchers must be attached before
     * Done can be used, which onCreate ensures by calling this right after init.
     */
    private void textWatcher() {
        current.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                oldpassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        New.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newpassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentnewpassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.done:
                if (checkfield()) {
                    // checkfield has already required text in every field. The comparisons are
                    // exact and case-sensitive, and the current password must be the stored one.
                    if (!current.getText().toString().equals(appPreferences.getpassword())) {
                        toast("Current password is wrong!!!");
                    } else if (newpassword.equals(currentnewpassword)) {
                        // The confirmation text is saved exactly as typed, including any leading
                        // or trailing spaces.
                        appPreferences.setpassword(currentnewpassword);
                        DialogNotification("Your password is changed");
                    } else {
                        toast("New password & Confirm New password are not same!!!");
                    }
                }
                break;
        }
    }


    /**
     * Checks the fields in the order current, new, confirm and stops at the first problem, so only
     * one toast appears per click. Each value is trimmed before measuring and must then be at
     * least 3 characters: "  ab " trims to "ab", length 2, and gets the "more than 2" message,
     * while an all-space entry trims to length 0 and gets the "Please enter" message.
     */
    private boolean checkfield() {
        boolean status = false;
        if (current.getText().toString().trim().length() != 0) {
            if (current.getText().toString().trim().length() > 2) {
                if (New.getText().toString().trim().length() != 0) {
                    if (New.getText().toString().trim().length() > 2) {
                        if (confirm.getText().toString().trim().length() != 0) {
                            if (confirm.getText().toString().trim().length() > 2) {
                                status = true;
                            } else {
                                toast("Confirm New Password must be more than 2 characters!!!");
                                status = false;
                            }
                        } else {
                            toast("Please enter Confirm New password!!!");
                            status = false;
                        }
                    } else {
                        toast("New Password must be more than 2 characters!!!");
                        status = false;
                    }
                } else {
                    toast("Please enter new password!!!");
                    status = false;
                }
            } else {
                toast("Current Password must be more than 2 characters!!!");
                status = false;
            }
        } else {
            toast("Please enter Current password!!!");
            status = false;
        }
        return status;
    }

    private void toast(String str) {
        // Concatenating with an empty string turns a null message into the text null rather than
        // passing null to makeText.
        Toast.makeText(this, "" + str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Closes without calling setResult, so the starting activity receives the default
        // RESULT_CANCELED and no extra.
        finish();
    }

    private void DialogNotification(String s) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_shortlist);
        // Back presses and outside taps cannot close this dialog, so the OK button is the only way
        // out, and that button also ends the activity.
        dialog.setCancelable(false);
        TextView textdescription = dialog.findViewById(R.id.txt_notification);
        // A transparent window background lets the custom layout's own shape show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView txt_yes = dialog.findViewById(R.id.txt_ok);
        textdescription.setText(s);


        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.setEnabled(true);
                New.setEnabled(true);
                confirm.setEnabled(true);
                Intent intent=new Intent();
                // The extra is read back from appPreferences, so it carries the password just
                // saved in onClick.
                intent.putExtra("CHANGEPASSWORD", appPreferences.getpassword());
                setResult(Activity.RESULT_OK, intent);
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
