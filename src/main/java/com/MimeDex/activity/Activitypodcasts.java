/*
 * Fetches the user's podcast list from the server, shows it without duplicates in a vertical list,
 * and then fetches segment categories into a one-row horizontal strip. The raw response is kept in
 * searclist, and both narrowing paths rebuild the visible list from it: the search box filters by
 * title, and the public search method filters by segment id. The search icon and the back handler
 * open and close the search bar, using the search flag to track whether it is open. Closing the
 * bar reloads both lists from the server.
 */
package com.MimeDex.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.R;
import com.MimeDex.adapter.PodcastAdapter;
import com.MimeDex.adapter.podcastcatAdapter;
import com.MimeDex.model.PodcastModel;
import com.MimeDex.model.SegimentFilterModel;
import com.MimeDex.network.GetDataService;
import com.MimeDex.network.RetrofitClientInstance;
import com.MimeDex.utils.ListUtils;
import com.MimeDex.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activitypodcasts extends BaseActivity implements View.OnClickListener
{
    PodcastAdapter videoAdapter;
    podcastcatAdapter adapter;
    /**
     * 1 while the search bar is open, 0 otherwise; onBackPressed reads it to decide whether back
     * closes the bar or finishes the activity.
     */
    private int search = 0;
    private ImageView img_search,backicon;
    private ConstraintLayout clbackground;
    private RelativeLayout rlsearch;
    private EditText edit_search;
    /**
     * Full list from the last 200 response, duplicates included; every filter starts from this,
     * and it is empty until that response arrives.
     */
    private ArrayList<PodcastModel> searclist = new ArrayList<>();
    private RecyclerView recyclerView,rvdetail;
    private TextView tvnodata;
    /**
     * Last segment id passed to search; the text watcher reads it, but both of its branches apply
     * the same title test.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets appPreferences, so it must run before init reads the colour
        // and login preferences.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast);
        init() ;
    }

    private void init()
    {
        clbackground = findViewById(R.id.clbackground);
        rlsearch = findViewById(R.id.rlsearch);
        // The search bar stays hidden until img_search is tapped.
        rlsearch.setVisibility(View.GONE);
        // A colour preference of "1" selects the dark background; the same preference value is
        // passed to every adapter so rows match it.
        if (appPreferences.getcolour().equals("1"))
        {
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack));
        }
        else
        {
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        backicon = findViewById(R.id.backicon);
        backicon.setOnClickListener(this);
        img_search = findViewById(R.id.img_search);
        img_search.setOnClickListener(this);
        edit_search  = findViewById(R.id.edit_searchpodcast);
        // This must come after edit_search is found, because recycleview attaches the text watcher
        // to it.
        recycleview();
    }
    private void recycleview()
    {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setVisibility(View.GONE);
        // Only the podcast list gets a layout manager here; rvdetail receives its own when the
        // segment list arrives in responce.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvdetail = findViewById(R.id.rvdetail);
        // The request is asynchronous, so the watcher below is attached before any data exists;
        // typing before the response filters an empty searclist.
        hitapigetdata();
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The result is rebuilt from the full list on every keystroke, so deleting
                // characters widens the match again.
                ArrayList<PodcastModel> resultlist = new ArrayList<>();
                for (int i=0; i<searclist.size(); i++)
                {

                        if (StringUtils.isNullOrEmpty(edit_search.getText().toString().trim()))
                        {
                            resultlist.add(searclist.get(i));
                        }
                        // The match is a case-insensitive substring test on trimmed text: typing
                        // "news" matches the title "Daily News" because "DAILY NEWS" contains
                        // "NEWS".
                        if (s.length() > 3)
                        {
                            if (type==0)
                            {
                                if (((searclist.get(i).getVcrTitle().toUpperCase().trim()).contains((s.toString().toUpperCase().trim()))))
                                {
                                    resultlist.add(searclist.get(i));
                                }
                            }
                            else
                            if (((searclist.get(i).getVcrTitle().toUpperCase().trim()).contains(s.toString().toUpperCase().trim())))
                            {
                                resultlist.add(searclist.get(i));
                            }
                        }
                }
                // s.length() counts the untrimmed text, so "abc" (3) leaves the list alone while
                // "abcd" (4) replaces it; "ab  " also counts as 4.
                if (s.length() > 3)
                {
                    if (resultlist.size() == 0)
                    {
                        tvnodata.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        tvnodata.setVisibility(View.GONE);
                    }
                    // Duplicates are removed only here, on the result, because searclist keeps
                    // them.
                    ArrayList<PodcastModel> nodupliest = ListUtils.removeDuplicates(resultlist);
                    videoAdapter = new PodcastAdapter(Activitypodcasts.this,nodupliest,appPreferences.getcolour());
                    recyclerView.setAdapter(videoAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    private void hitapigetdata()
    {
        // When offline, only a toast is shown and no progress dialog is opened, so neither request
        // runs.
        if (!StringUtils.isInternetOn(this))
        {
            Toast("No Internet", Activitypodcasts.this);
            return;
        }
        // The progress dialog opened here is closed on every outcome below, and again by the
        // chained segment request.
        showdialog(Activitypodcasts.this);
        Call<ArrayList<PodcastModel>> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getpodcastReport(appPreferences.getloginid(),appPreferences.getsubscriptionId());
        call.enqueue(new Callback<ArrayList<PodcastModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PodcastModel>> call, Response<ArrayList<PodcastModel>> response)
            {
                if (response.code() == 200)
                {
                    searclist = response.body();

                    // Only the displayed copy is deduplicated; searclist keeps the body as it
                    // arrived.
                    ArrayList<PodcastModel> nodupliest = ListUtils.removeDuplicates(response.body());

                    videoAdapter = new PodcastAdapter(Activitypodcasts.this,nodupliest,appPreferences.getcolour());
                    recyclerView.setAdapter(videoAdapter);
                    dismiss();
                    // The segment request is chained to a successful podcast load, so the category
                    // strip never loads when the podcasts fail.
                    hitapi();



                }
                // A 500 gets a fixed message; any other non-200 code shows the server's reason
                // phrase, and a 200 matches neither branch.
                if (response.code() == 500)
                {
                    Toast.makeText(Activitypodcasts.this,"Internal Server Error",Toast.LENGTH_SHORT).show();
                    dismiss();
                }
                else if (response.code() != 200)
                {
                    Toast(response.message(), Activitypodcasts.this);
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PodcastModel>> call, Throwable t)
            {
                // onFailure covers no-response cases such as network or parse errors, so no HTTP
                // code is available.
                dismiss();
                Toast.makeText(Activitypodcasts.this,"Something went wrong...Please try later!",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backicon:
                // The back icon goes through the same onBackPressed logic, so it closes an open
                // search bar before it leaves.
                onBackPressed();
                break;
            case R.id.img_search:
                search = 1;
                rlsearch.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void hitapi()
    {
        if (!StringUtils.isInternetOn(this))
        {
            Toast("No Internet", Activitypodcasts.this);
            return;
        }
        // Segments are requested by login id alone, without the subscription id the podcast
        // request sends.
        Call<ArrayList<SegimentFilterModel>> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).GetSegimentFilter(appPreferences.getloginid());
        call.enqueue(new Callback<ArrayList<SegimentFilterModel>>() {
            @Override
            public void onResponse(Call<ArrayList<SegimentFilterModel>> call, Response<ArrayList<SegimentFilterModel>> response)
            {
                // This closes the dialog that hitapigetdata opened, before the status is checked.
                dismiss();
                if (response.code() == 200)
                {
                    responce(response.body());
                }
                // Codes other than 200 and 500 close the dialog silently.
                if (response.code() == 500) {
                    Toast.makeText(Activitypodcasts.this,"Internal Server Error",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<SegimentFilterModel>> call, Throwable t) {
                dismiss();
                Toast.makeText(Activitypodcasts.this,"Something went wrong...Please try later!",Toast.LENGTH_SHORT).show();
            }
        });
    }
    private  void  responce(ArrayList<SegimentFilterModel> list)
    {
        // Span 1 with horizontal orientation lays the segments out as one scrolling row.
        rvdetail.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        rvdetail.setAdapter(new podcastcatAdapter(this, list,appPreferences.getcolour()));
        dismiss();
    }



    @Override
    public void onBackPressed()
    {
        // An open search bar is closed, cleared and followed by a full reload, which shows the
        // progress dialog again and re-requests both lists.
        if (search == 1)
        {
            search = 0;
            rlsearch.setVisibility(View.GONE);
            // Clearing the text fires onTextChanged with length 0, which does not touch the list;
            // the reload below refreshes it.
            edit_search.setText("");
            hitapigetdata();
        }
        else
        {
            finish();
        }
    }

    /**
     * Segment 0 means all: with items whose segment ids are [2, 0, 2], search(2) keeps the first
     * and third, while search(0) adds all three and adds the second twice, because its own id
     * matches 0 too; removeDuplicates drops that second copy.
     */
    public void search(int segmentId)  {
        type = segmentId;
        ArrayList<PodcastModel> segimentlist = new ArrayList<>();
        for (int i = 0; i < searclist.size(); i++) {
            if (searclist.get(i).getIntSegmentID() == segmentId) {
                segimentlist.add(searclist.get(i));
            }
            if (segmentId == 0)
            {
                segimentlist.add(searclist.get(i));
            }
        }
        // An empty result shows the no-data text and still installs an empty adapter, clearing the
        // old rows.
        if (segimentlist.size() == 0)
        {
            tvnodata.setVisibility(View.VISIBLE);
        }
        else
        {
            tvnodata.setVisibility(View.GONE);
        }
        ArrayList<PodcastModel> nodupliest = ListUtils.removeDuplicates(segimentlist);
        videoAdapter = new PodcastAdapter(this,nodupliest,appPreferences.getcolour());
        recyclerView.setAdapter(videoAdapter);
    }
}
