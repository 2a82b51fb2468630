/*
 * Starts the app the way a launcher does and prints what the main screen shows. The launch intent
 * resolves to the splash screen, and next() then builds the screen the splash started. Every type
 * name is printed by binding each adapter position by hand, and the bookmarks container is printed
 * by walking its visible view tree.
 */
package com.belsaza.ChagantigariRamayanamu;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric as a launcher would and prints what its main screen shows:
 * mvn -q test -Dtest=Launch
 */
public class Launch extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the launcher activity from the manifest, so this
        // start goes through the splash screen.
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity main = next(splash);

        System.out.println(main.getTitle());
        System.out.println("Types:");
        RecyclerView types = (RecyclerView) main.findViewById(R.id.types_list);
        RecyclerView.Adapter adapter = types.getAdapter();
        // Every adapter position is bound by hand, because the RecyclerView lays out as children
        // only the rows that fit on screen.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(types, 0);
            adapter.bindViewHolder(holder, i);
            System.out.println("  " + ((TextView) holder.itemView.findViewById(R.id.itemName)).getText());
        }
        System.out.println("Bookmarks:");
        print(main.findViewById(R.id.bookmarks));
    }

    /*the text of every view shown in the tree*/
    private static void print(View view) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so text in hidden or
        // gone views is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView is printed and not descended into; other groups are walked depth first in
        // child order.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
