/*
 * Shows a list of Bank entries as tappable names in a RecyclerView inside a dialog. Tapping a row
 * copies that entry's name, plus a trailing space, into the TextView given to the constructor and
 * then dismisses the dialog. The list, dialog and target TextView all come from the caller and are
 * kept by reference.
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
import com.instamojo.android.models.Bank;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtGender;

        public MyViewHolder(View view) {
            super(view);
            txtGender = view.findViewById(R.id.country);
        }
    }

    /**
     * Stored by reference, so changes the caller makes to this list show here after the next
     * rebind or notify.
     */
    private List<Bank> Countrylist;

    Dialog dialog;
    Context context;
    TextView textView;

    public CountryAdapter(Dialog dialog, List<Bank> moviesList, Context context, TextView textView) {
        this.context=context;
        this.Countrylist = moviesList;
        this.dialog=dialog;
        this.textView=textView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View movieView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_country, parent, false);

        return new MyViewHolder(movieView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtGender.setText(Countrylist.get(position).getName());
        holder.txtGender.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The name is read again at click time using the position captured at bind, so it
                // reflects the list as it is when tapped; e.g. "Foo" is written as "Foo ".
                textView.setText(String.format("%s ", Countrylist.get(position).getName()));
                dialog.dismiss();
            }
        });

    }


    @Override
    public int getItemCount() {
        // There is no null check here, unlike GenderAdapter, so the constructor must receive a
        // non-null list.
        return Countrylist.size();
    }
}
