/*
 * Contact screen with two choices: open a WhatsApp chat through a send link, or open
 * contactusActivity. The colour preference from appPreferences picks a dark or light look once, in
 * init, and the back arrow or back key simply closes the screen.
 */
package com.MimeDex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.MimeDex.R;

public class Activity_contactus_whatapp extends BaseActivity implements View.OnClickListener {
    LinearLayout tvwhatapp, countactus;
    ImageView img_back_Arrow;
    private TextView   vcall,vmessage,vsupport,vnumber,vdrop;
    private RelativeLayout rlbccolour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus_whatapp);
        init();
    }

    private void init() {
        tvwhatapp = findViewById(R.id.tvwhatapp);
        tvwhatapp.setOnClickListener(this);
        countactus = findViewById(R.id.countactus);
        countactus.setOnClickListener(this);
        img_back_Arrow = findViewById(R.id.img_back_Arrow);
        img_back_Arrow.setOnClickListener(this);
        rlbccolour = findViewById(R.id.rlbccolour);
        vsupport = findViewById(R.id.vsupport);
        vcall = findViewById(R.id.vcall);
        vnumber =findViewById(R.id.vnumber);
        vdrop = findViewById(R.id.vdrop);
        vmessage= findViewById(R.id.vmessage);

        // The value "1" selects the dark look, and every other value gets the light look. Only the
        // dark branch sets the five text colours, so in the light look they keep their layout
        // values.
        if (appPreferences.getcolour().equals("1")) {
            rlbccolour.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack));
            tvwhatapp.setBackgroundResource(R.drawable.rectangle_border_black);
            countactus.setBackgroundResource(R.drawable.rectangle_border_black);
            vsupport.setTextColor(ContextCompat.getColor(this, R.color.white));
            vcall.setTextColor(ContextCompat.getColor(this, R.color.white));
            vnumber.setTextColor(ContextCompat.getColor(this, R.color.white));
            vdrop.setTextColor(ContextCompat.getColor(this, R.color.white));
            vmessage.setTextColor(ContextCompat.getColor(this, R.color.white));

        } else {
            rlbccolour.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tvwhatapp.setBackgroundResource(R.drawable.rectangle_border);
            countactus.setBackgroundResource(R.drawable.rectangle_border);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvwhatapp:
                try {
                    String smsNumber = "91";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Restricting the VIEW intent to the WhatsApp package makes resolveActivity
                    // return null when that app is absent, and the click then starts nothing.
                    intent.setPackage("com.whatsapp");
                    String smsNumber1 = smsNumber + " 9000000000";
                    // The link ends in send?phone=+ followed by smsNumber1, which is smsNumber, a
                    // space, then the digits, joined exactly as written.
                    intent.setData(Uri.parse("https://api.whatsapp.com" + "/send?phone=+" + smsNumber1));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);

                    }
                } catch (Exception e) {
                    // Any exception thrown while building or starting the intent ends in this
                    // toast instead of a crash.
                    Toast("WhatsApp is Not Install", Activity_contactus_whatapp.this);
                }

                break;

            case R.id.countactus:
                // No local intent is in scope here, so this assigns the field inherited from
                // BaseActivity.
                intent = new Intent(this, contactusActivity.class);
                startActivity(intent);
                break;

            case R.id.img_back_Arrow:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
