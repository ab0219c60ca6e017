// Stand-in for the mobile ads SDK's banner view: takes the banner's size; a(request) fetches
// nothing, as no ad service is part of this app.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f_2 extends View {
    private String adUnitId;

    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(e_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    // Measures to the banner size where the parent allows.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }

    public void a(d_2 request) {
    }
}
