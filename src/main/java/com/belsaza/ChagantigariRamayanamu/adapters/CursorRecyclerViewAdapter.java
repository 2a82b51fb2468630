package com.belsaza.ChagantigariRamayanamu.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * One row per cursor row; the cursor is moved to the bound position before a subclass binds it.
 */
public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The cursor is held for the adapter's whole life and never closed here; getItemCount and
     * every bind read from it.
     */
    private Cursor cursor;

    public CursorRecyclerViewAdapter(Context context, Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Gets the cursor already moved to the bound row; the adapter reuses it, so a subclass should
     * not close or move it.
     */
    public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        cursor.moveToPosition(position);
        onBindViewHolder(viewHolder, cursor);
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }
}
