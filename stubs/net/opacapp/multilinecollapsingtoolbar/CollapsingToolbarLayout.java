// Stand-in for the multiline CollapsingToolbarLayout library, which no registry serves: it hands
// everything on to the design library's CollapsingToolbarLayout.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends android.support.design.widget.CollapsingToolbarLayout {

    /**
     * Titles stay on one line here, unlike the library, which wraps them.
     */
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
