/*
 * Fills a grid of home-screen tiles from HomeModel items. Each tile shows an image and a title,
 * and tapping it opens the screen whose case matches the exact title text. Data and a colour mode
 * arrive together through updateList, which must run before the grid draws any tile, because
 * getView calls type.equals and type starts as null. getItem returns null and getItemId returns 0
 * for every position, so tile data is read only inside getView.
 */
package com.MimeDex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.MimeDex.R;
import com.MimeDex.activity.Activity_ResearchReportDetail;
import com.MimeDex.activity.Activitypodcasts;
import com.MimeDex.activity.LatestMarketActivity;
import com.MimeDex.activity.LivecallDetailsActivity;
import com.MimeDex.activity.PerformanceReportsActivity;
import com.MimeDex.activity.PlanListActivity;
import com.MimeDex.activity.WoWeAreActivity;
import com.MimeDex.activity.contactusActivity;
import com.MimeDex.model.HomeModel;

import java.util.ArrayList;

public class HomeViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty rather than null, so getCount returns 0 until updateList supplies data.
     */
    private ArrayList<HomeModel> homeDataModels = new ArrayList<>();
    /**
     * One field is shared by all tile listeners. Each tap overwrites it just before starting the
     * activity.
     */
    private Intent intent;
    /**
     * Colour mode for tile titles: "1" selects colourcallaction, and any other non-null value
     * selects colorPrimary.
     */
    private String type;

    public HomeViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if(homeDataModels==null) return 0;
        return homeDataModels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, final View view, ViewGroup viewGroup) {

        // The inflater is fetched from the context's system service on every call.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every call inflates and binds a fresh tile, so a recycled view never keeps another tile.
        View gridView = null;
        if (gridView == null) {

            // Inflating with a null root means layout_ attributes on container_home's root element
            // are not applied from a parent.
            gridView = inflater.inflate(R.layout.container_home, null);

            RelativeLayout rlAll = gridView
                    .findViewById(R.id.rlAll);
            ImageView imageView = gridView
                    .findViewById(R.id.imgData);
            // position indexes homeDataModels directly, so the list must not shrink between
            // notifyDataSetChanged and the redraw.
            imageView.setImageResource(homeDataModels.get(position).getImage());
            TextView textView = gridView
                    .findViewById(R.id.text);
            // This throws NullPointerException if updateList has not yet set type.
            if (type.equals("1")){
                textView.setTextColor(ContextCompat.getColor(context,R.color.colourcallaction) );
            }else {
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary) );
            }
            textView.setText(homeDataModels.get(position).getTitle());

            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Titles are matched exactly, including case, spaces and the question mark. A
                    // title that matches no case does nothing on tap; e.g. "Live Call" opens
                    // nothing, while "LIVE CALL" opens LivecallDetailsActivity.
                    switch (homeDataModels.get(position).getTitle()){
                        case "LIVE CALL":
                            // Each case builds a plain explicit intent with no extras, so the
                            // target screen gets no data about the tile.
                            intent=new Intent(context, LivecallDetailsActivity.class);
                            context.startActivity(intent);
                            break;
                        case "SUBSCRIPTION":
                            intent=new Intent(context, PlanListActivity.class);
                            context.startActivity(intent);
                            break;
                        case "MARKET UPDATE":
                            intent=new Intent(context, LatestMarketActivity.class);
                            context.startActivity(intent);
                            break;
                        case "PERFORMANCE REPORTS":
                            intent=new Intent(context, PerformanceReportsActivity.class);
                            context.startActivity(intent);
                            break;
                        case "RESEARCH REPORT":
                            intent=new Intent(context, Activity_ResearchReportDetail.class);
                            context.startActivity(intent);
                            break;
                        case "PODCAST":
                            intent=new Intent(context, Activitypodcasts.class);
                            context.startActivity(intent);
                            break;
                        case "WHO WE ARE ?":
                            intent=new Intent(context, WoWeAreActivity.class);
                            context.startActivity(intent);
                            break;
                        case "CONTACT US":
                            intent=new Intent(context, contactusActivity.class);
                            context.startActivity(intent);
                            break;
                        case "NOTIFICATION":
                            // NOTIFICATION only shows a short toast and starts no activity.
                            Toast.makeText(context,"Coming Soon",Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else {
            gridView = view;
        }
        return gridView;
    }

    /**
     * Replaces the list by reference and the colour mode together, then redraws. A null list makes
     * getCount return 0, and a null type makes the next getView throw.
     */
    public void updateList(ArrayList<HomeModel> homeDataModels,String type) {
        this.homeDataModels = homeDataModels;
        this.type=type;
        notifyDataSetChanged();
    }

}
