/*
 * Shows the detail of one market report. The starting intent supplies a title, an image URL and a
 * report type, and the text body is fetched from the server with Retrofit. init reads the extras,
 * wires the views, applies the dark or light colours from appPreferences and draws the image when
 * a URL was given. It then calls hitapiGetDetai, which shows a progress dialog and fills the text
 * views when the response arrives on the main thread. Tapping the image opens it full size, and
 * the share button sends the title with a Play Store link.
 */
package com.MimeDex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.MimeDex.R;
import com.MimeDex.model.GetDetailModel;
import com.MimeDex.network.GetDataService;
import com.MimeDex.network.RetrofitClientInstance;
import com.MimeDex.utils.StringUtils;
import com.MimeDex.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_singlemarketdetails extends BaseActivity implements View.OnClickListener {
    TextView longdec, title, Time, shortdec, vdate;
    ImageView image, img_back_Arrow, rlshare;
    String imageurl;
    RelativeLayout clbackground, rlprogess;
    LinearLayout llcard;
    String titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singlemarketdetails);
        init();
    }

    private void init() {
        // intent is the field inherited from BaseActivity; it now holds the starting intent read
        // below.
        intent = getIntent();
         // titles is kept for the share text.
         titles = intent.getStringExtra("title");
        imageurl = intent.getStringExtra("image");

        String reporttype = intent.getStringExtra("reporttype");

        Time = findViewById(R.id.Time);
        shortdec = findViewById(R.id.shortdec);
        llcard = findViewById(R.id.llcard);
        longdec = findViewById(R.id.longdec);
        title = findViewById(R.id.title);
        image = findViewById(R.id.image);
        image.setOnClickListener(this);
        vdate = findViewById(R.id.vdate);
        rlshare = findViewById(R.id.rlshare);
        rlshare.setOnClickListener(this);
        clbackground = findViewById(R.id.clbackground);
        rlprogess = findViewById(R.id.rlprogess);


        img_back_Arrow = findViewById(R.id.img_back_Arrow);
        img_back_Arrow.setOnClickListener(this);


        // The value "1" selects the dark colours; any other value gets the light ones.
        if (appPreferences.getcolour().equals("1")) {
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack));
            title.setTextColor(ContextCompat.getColor(this, R.color.white));
            shortdec.setTextColor(ContextCompat.getColor(this, R.color.white));
            Time.setTextColor(ContextCompat.getColor(this, R.color.white));
            llcard.setBackgroundResource(R.drawable.rectangle_border_black);
            vdate.setTextColor(ContextCompat.getColor(this, R.color.white));

        } else {
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            title.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            shortdec.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            Time.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            llcard.setBackgroundResource(R.drawable.rectangle_border);
            vdate.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        }


        // The image is loaded only when the extra is present and non-empty.
        if (!StringUtils.isNullOrEmpty(imageurl)) {
            Utils.getFullPic(this, imageurl, image, R.mipmap.splash, "" + System.currentTimeMillis(), false);
        }

        // This screen always asks for type "2"; reporttype is passed on unchanged, even if the
        // extra was missing.
        hitapiGetDetai(reporttype, "2");

    }

    /**
     * Sends the login id, subscription id, report type and type. The showdialog call is matched by
     * a dismiss on every path below, so the dialog closes on success, on any error code and on a
     * transport failure.
     */
    public void hitapiGetDetai(String reporttype, String type) {
        showdialog(this);
        GetDataService apiInterface = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<GetDetailModel> call = apiInterface.GetDetail(appPreferences.getloginid(), appPreferences.getsubscriptionId(), reporttype, type);
        call.enqueue(new Callback<GetDetailModel>() {
            @Override
            public void onResponse(Call<GetDetailModel> call, Response<GetDetailModel> response) {
                // On 200 the raw description goes into longdec, the date into Time and the
                // response title into shortdec, while the title view gets the description rendered
                // from HTML.
                if (response.code() == 200) {
                    longdec.setText(response.body().getDescription());
                    Time.setText(response.body().getDate());
                    shortdec.setText(response.body().getTitle());
                    if (!StringUtils.isNullOrEmpty(response.body().getDescription())) {
                        // A description containing this inline-image marker is not rendered; the
                        // title view shows the literal Empty instead.
                        if (response.body().getDescription().contains("<img alt=src=data:image/png;base64")) {
                            title.setText("Empty");
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            title.setText(Html.fromHtml(response.body().getDescription(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            title.setText(Html.fromHtml(response.body().getDescription()));
                        }
                    }
                    dismiss();
                }
                // Checked after the 200 block rather than as its else. Code 500 gets a fixed
                // message, and any other non-200 code shows the HTTP reason phrase from
                // response.message().
                if (response.code() == 500) {
                    dismiss();
                    Toast.makeText(Activity_singlemarketdetails.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                } else if (response.code() != 200) {
                    dismiss();
                    Toast(response.message(), Activity_singlemarketdetails.this);
                }
            }

            @Override
            public void onFailure(Call<GetDetailModel> call, Throwable t) {
                // Reached for transport errors such as no connection, where no HTTP code exists.
                dismiss();
                Toast.makeText(Activity_singlemarketdetails.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                Intent intent = new Intent(this, FullImage_activity.class);
                intent.putExtra("imageurl", imageurl);
                startActivity(intent);
                break;
            case R.id.img_back_Arrow:
                onBackPressed();
                break;
            case R.id.rlshare:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Example: a title extra of "Gold outlook" gives that title, a blank line, the
                // download sentence, then the store link ending in this app's package name.
                String shareBody = titles + "\n\n" + " For more download our app. " + " https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "SHARE Sample Firm Market"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
