// Stand-in for the StartApp SDK, which no registry here serves and whose ads come from servers that
// this app cannot reach. It takes no ad id, so every load succeeds; every callback is posted to the
// main Looper.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** A banner that shows at once, as an orange strip with the word "Ad". */
public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFF9800);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density)));
    }
}
