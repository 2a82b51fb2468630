/*
 * Adapts a list of Card objects to rows showing a text line and a drawable thumbnail. Cards are
 * kept in the adapter's own cardList, which add fills and which getCount and getItem read. getView
 * inflates a light or dark row layout from the night-mode preference and caches the row's views in
 * a CardViewHolder for reuse.
 */
package com.belsaza.ChagantigariRamayanamu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.beans.PrefManager;
import com.belsaza.ChagantigariRamayanamu.model.Card;

import java.util.ArrayList;
import java.util.List;

public class CardArrayAdapter extends ArrayAdapter<Card> {
    private static final String TAG = "CardArrayAdapter";
    /**
     * Source for getCount and getItem; only add puts cards into it.
     */
    private List<Card> cardList = new ArrayList<>();
    private Context context;

    static class CardViewHolder {
        TextView line1;
        ImageView thumbnail;
    }

    public CardArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

    @Override
    public void add(Card object) {
        cardList.add(object);
        // The base list is updated as well, so ArrayAdapter's own add behaviour, including its
        // change notification, still runs.
        super.add(object);
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public Card getItem(int index) {
        return cardList.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Card cardObject;

        CardViewHolder viewHolder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PrefManager prefManager = new PrefManager(context);
            // The layout is chosen only when a row is first inflated, so recycled rows keep the
            // theme they were created with.
            int layout = prefManager.isNightModeEnable() ? R.layout.list_item_card_dark : R.layout.list_item_card;
            row = inflater.inflate(layout, parent, false);
            viewHolder = new CardViewHolder();
            viewHolder.line1 = (TextView) row.findViewById(R.id.line1);
            viewHolder.thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
            row.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) row.getTag();
        }
        cardObject = getItem(position);
        viewHolder.line1.setText(cardObject.getLine1());
        // Cards with no image name show the drawable named logo; image names are turned into
        // resource ids by getIdentifier within the app package.
        if (cardObject.getImageName() == null) {
            viewHolder.thumbnail.setImageResource(context.getResources().getIdentifier("logo", "drawable", context.getPackageName()));
        } else {
            viewHolder.thumbnail.setImageResource(context.getResources().getIdentifier(cardObject.getImageName(), "drawable", context.getPackageName()));
        }
        return row;
    }

}
