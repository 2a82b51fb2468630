package com.belsaza.ChagantigariRamayanamu.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.beans.PrefManager;
import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;
import com.belsaza.ChagantigariRamayanamu.model.RemedieModel;
import com.belsaza.ChagantigariRamayanamu.ui.activity.TypesActivity;

/**
 * Each row shows one remedy type from the cursor; tapping a row opens TypesActivity.
 */
public class MyListCursorAdapter extends CursorRecyclerViewAdapter<MyListCursorAdapter.ViewHolder> {
    private Context context;
    private Cursor cursor;

    public MyListCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        this.context = context;
        // This first cursor is handed to every new holder; onBindViewHolder then replaces it with
        // the cursor at the bound position.
        this.cursor = cursor;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder

        PrefManager prefManager = new PrefManager(context);
        // The night mode setting is read for each new holder, so rows created after the change use
        // the other layout.
        int layout = prefManager.isNightModeEnable() ? R.layout.row_items_dark : R.layout.row_items;

        // Inflate the custom layout
        View rowView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        // Return a new holder instance
        return new ViewHolder(rowView, context, cursor);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Cursor cursor) {
        // Get element from your dataset at this position and replace the contents of the view with that element
        RemedieModel remedieModel = RemedieModel.fromCursor(cursor);
        viewHolder.mName.setText(remedieModel.getRemedieType());
        // The holder keeps the shared cursor, which moves on to other positions and so may not
        // point at this row when clicked.
        viewHolder.cursor = cursor;
    }

    // ViewHolder class
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout itemNameHolder;
        TextView mName;
        Context context;
        Cursor cursor;
        Toolbar toolbar;

        public ViewHolder(View rowView, Context context, Cursor cursor) {
            super(rowView);
            this.context = context;
            this.cursor = cursor;
            rowView.setOnClickListener(this);
            mName = (TextView) rowView.findViewById(R.id.itemName);
            toolbar = (Toolbar) rowView.findViewById(R.id.toolbar);
            itemNameHolder = (LinearLayout) rowView.findViewById(R.id.itemNameHolder);
        }

        @Override
        public void onClick(View view) {
            //Get the position clicked
            int position = getAdapterPosition();

            Intent intent = new Intent(context, TypesActivity.class);

            //Start Types Activity
            ApplicationConstants.type_id = position;
            // Passing null starts the activity without transition options.
            ActivityCompat.startActivity(context, intent, null);
        }

    }

}
