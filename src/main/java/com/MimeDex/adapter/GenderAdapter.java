/*
 * Lists strings as tappable rows in a RecyclerView inside a dialog. Tapping a row writes that
 * string, plus a trailing space, into the caller's TextView and hides the dialog. updateList swaps
 * the backing list and redraws every row, and a null list counts as empty.
 */
package com.MimeDex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.R;

import java.util.ArrayList;
import java.util.List;

public class GenderAdapter extends RecyclerView.Adapter<GenderAdapter.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtGender;

        public MyViewHolder(View view) {
            super(view);
            txtGender = view.findViewById(R.id.gender);
        }
    }


    private List<String> Genderlist;
    Dialog dialog;
    Context context;
    TextView textView;

    public GenderAdapter(Dialog dialog, ArrayList<String> moviesList, Context context, TextView textView) {
        this.context=context;
        this.Genderlist = moviesList;
        this.dialog=dialog;
        this.textView=textView;
    }
    /**
     * The caller's list is kept by reference, not copied. notifyDataSetChanged then rebinds all
     * visible rows, so the new contents appear at once.
     */
    public void updateList(ArrayList<String> list){
        Genderlist = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View movieView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_gender, parent, false);

        return new MyViewHolder(movieView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtGender.setText(Genderlist.get(position).toString());
        holder.txtGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read at click time using the bind-time position; e.g. a row "Male"
                // writes "Male " into textView.
                textView.setText(String.format("%s ", Genderlist.get(position)));
                // hide() keeps the dialog instance alive, so it can be shown again with this
                // adapter still attached. CountryAdapter uses dismiss() instead.
                dialog.hide();
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows. This means updateList(null) empties the view without
        // size() throwing.
        if(Genderlist==null) return 0;
        return Genderlist.size();
    }
}
