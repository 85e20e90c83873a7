/*
 * Builds rows for a drawer list from a DataModel array. Each row shows the item's icon and name. A
 * banner block inside the row is visible only on the item whose name is exactly "Home" and hidden
 * on every other row.
 */
package com.MimeDex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MimeDex.R;
import com.MimeDex.model.DataModel;

public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {

    Context mContext;
    int layoutResourceId;
    DataModel data[] = null;
    boolean show=true;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, DataModel[] data) {

        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;

        // mContext must be an Activity, because the inflater comes from casting it. A non-Activity
        // context throws ClassCastException here.
        LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
        // convertView is not reused, so every call inflates a new row from layoutResourceId.
        listItem = inflater.inflate(layoutResourceId, parent, false);
        RelativeLayout rlsidebanner=listItem.findViewById(R.id.rlsidebanner);
        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);
        DataModel folder = data[position];
        imageViewIcon.setImageResource(folder.icon);
        textViewName.setText(folder.name);
        // The match is exact and case-sensitive: "home" or "Home " hides the banner. Both branches
        // set visibility, so a row never keeps the banner state of another item.
        if (folder.name.equals("Home")){
            rlsidebanner.setVisibility(View.VISIBLE);
        }else {
            rlsidebanner.setVisibility(View.GONE);
        }

        return listItem;
    }
}
