/*
 * Lists 24 fonts, each drawn in its own asset font, and records the tapped font as an index into
 * AppState.fontAssets in the shared MyNameArt.fontIndex. onAttach takes the hosting activity as a
 * TextStyleListener. onCreateView inflates fonts_telugu_layout, binds 24 labels and 24 clickable
 * rows, gives each label its typeface and registers this fragment as every row's click handler.
 * Label N and row N both correspond to fontAssets[N + 23]. The preview typeface and the index that
 * onClick stores therefore stay in step only while both offsets match.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;

public class FontPickerFragment extends Fragment implements View.OnClickListener {

    /**
     * These rows, with ids font_1 to font_24, are the click targets. onClick switches on their
     * ids, not on the label ids.
     */
    RelativeLayout fontItem1;
    RelativeLayout fontItem2;
    RelativeLayout fontItem3;
    RelativeLayout fontItem4;
    RelativeLayout fontItem5;
    RelativeLayout fontItem6;
    RelativeLayout fontItem7;
    RelativeLayout fontItem8;
    RelativeLayout fontItem9;
    RelativeLayout fontItem10;
    RelativeLayout fontItem11;
    RelativeLayout fontItem12;
    RelativeLayout fontItem13;
    RelativeLayout fontItem14;
    RelativeLayout fontItem15;
    RelativeLayout fontItem16;
    RelativeLayout fontItem17;
    RelativeLayout fontItem18;
    RelativeLayout fontItem19;
    RelativeLayout fontItem20;
    RelativeLayout fontItem21;
    RelativeLayout fontItem22;
    RelativeLayout fontItem23;
    RelativeLayout fontItem24;


    /**
     * These labels, with ids font1 to font24, show a preview of their fonts. fontLabelN gets its
     * typeface from fontAssets[N + 23].
     */
    TextView fontLabel1;
    TextView fontLabel2;
    TextView fontLabel3;
    TextView fontLabel4;
    TextView fontLabel5;
    TextView fontLabel6;
    TextView fontLabel7;
    TextView fontLabel8;
    TextView fontLabel9;
    TextView fontLabel10;
    TextView fontLabel11;
    TextView fontLabel12;
    TextView fontLabel13;
    TextView fontLabel14;
    TextView fontLabel15;
    TextView fontLabel16;
    TextView fontLabel17;
    TextView fontLabel18;
    TextView fontLabel19;
    TextView fontLabel20;
    TextView fontLabel21;
    TextView fontLabel22;
    TextView fontLabel23;
    TextView fontLabel24;

    View rootView;

    /**
     * This is assigned in onAttach. onClick dereferences it on every tap.
     */
    TextStyleListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated tree is kept in rootView, and all 48 lookups below search within it.
        rootView = inflater.inflate(R.layout.fonts_telugu_layout, container, false);
        // Label ids have no underscore (font1), while row ids do (font_1). Passing a label id to
        // the RelativeLayout lookups, or a row id here, would give a ClassCastException if that
        // view's type differs.
        fontLabel1 = (TextView) rootView.findViewById(R.id.font1);
        fontLabel2 = (TextView) rootView.findViewById(R.id.font2);
        fontLabel3 = (TextView) rootView.findViewById(R.id.font3);
        fontLabel4 = (TextView) rootView.findViewById(R.id.font4);
        fontLabel5 = (TextView) rootView.findViewById(R.id.font5);
        fontLabel6 = (TextView) rootView.findViewById(R.id.font6);
        fontLabel7 = (TextView) rootView.findViewById(R.id.font7);
        fontLabel8 = (TextView) rootView.findViewById(R.id.font8);
        fontLabel9 = (TextView) rootView.findViewById(R.id.font9);
        fontLabel10 = (TextView) rootView.findViewById(R.id.font10);

        fontLabel11 = (TextView) rootView.findViewById(R.id.font11);
        fontLabel12 = (TextView) rootView.findViewById(R.id.font12);
        fontLabel13 = (TextView) rootView.findViewById(R.id.font13);
        fontLabel14 = (TextView) rootView.findViewById(R.id.font14);
        fontLabel15 = (TextView) rootView.findViewById(R.id.font15);
        fontLabel16 = (TextView) rootView.findViewById(R.id.font16);
        fontLabel17 = (TextView) rootView.findViewById(R.id.font17);
        fontLabel18 = (TextView) rootView.findViewById(R.id.font18);
        fontLabel19 = (TextView) rootView.findViewById(R.id.font19);
        fontLabel20 = (TextView) rootView.findViewById(R.id.font20);

        fontLabel21 = (TextView) rootView.findViewById(R.id.font21);
        fontLabel22 = (TextView) rootView.findViewById(R.id.font22);
        fontLabel23 = (TextView) rootView.findViewById(R.id.font23);
        fontLabel24 = (TextView) rootView.findViewById(R.id.font24);


        // Every row lookup must succeed, because each row gets a click listener below and a null
        // result would throw a NullPointerException there.
        fontItem1 = (RelativeLayout) rootView.findViewById(R.id.font_1);
        fontItem2 = (RelativeLayout) rootView.findViewById(R.id.font_2);
        fontItem3 = (RelativeLayout) rootView.findViewById(R.id.font_3);
        fontItem4 = (RelativeLayout) rootView.findViewById(R.id.font_4);
        fontItem5 = (RelativeLayout) rootView.findViewById(R.id.font_5);
        fontItem6 = (RelativeLayout) rootView.findViewById(R.id.font_6);
        fontItem7 = (RelativeLayout) rootView.findViewById(R.id.font_7);
        fontItem8 = (RelativeLayout) rootView.findViewById(R.id.font_8);
        fontItem9 = (RelativeLayout) rootView.findViewById(R.id.font_9);
        fontItem10 = (RelativeLayout) rootView.findViewById(R.id.font_10);

        fontItem11 = (RelativeLayout) rootView.findViewById(R.id.font_11);
        fontItem12 = (RelativeLayout) rootView.findViewById(R.id.font_12);
        fontItem13 = (RelativeLayout) rootView.findViewById(R.id.font_13);
        fontItem14 = (RelativeLayout) rootView.findViewById(R.id.font_14);
        fontItem15 = (RelativeLayout) rootView.findViewById(R.id.font_15);
        fontItem16 = (RelativeLayout) rootView.findViewById(R.id.font_16);
        fontItem17 = (RelativeLayout) rootView.findViewById(R.id.font_17);
        fontItem18 = (RelativeLayout) rootView.findViewById(R.id.font_18);
        fontItem19 = (RelativeLayout) rootView.findViewById(R.id.font_19);
        fontItem20 = (RelativeLayout) rootView.findViewById(R.id.font_20);

        fontItem21 = (RelativeLayout) rootView.findViewById(R.id.font_21);
        fontItem22 = (RelativeLayout) rootView.findViewById(R.id.font_22);
        fontItem23 = (RelativeLayout) rootView.findViewById(R.id.font_23);
        fontItem24 = (RelativeLayout) rootView.findViewById(R.id.font_24);

        // Each call loads a font file from the app assets, so 24 typefaces are created on every
        // onCreateView. The indices run from 24 to 47, so AppState.fontAssets needs at least 48
        // entries or an ArrayIndexOutOfBoundsException is thrown, and an asset path that does not
        // exist makes createFromAsset throw. For example, fontLabel1 uses fontAssets[24] and
        // fontLabel24 uses fontAssets[47].
        fontLabel1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[24]));
        fontLabel2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[25]));

        fontLabel3.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[26]));
        fontLabel4.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[27]));
        fontLabel5.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[28]));
        fontLabel6.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[29]));
        fontLabel7.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[30]));
        fontLabel8.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[31]));
        fontLabel9.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[32]));
        fontLabel10.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[33]));

        // The offset continues unchanged for labels 11 to 20, which map to indices 34 to 43.
        fontLabel11.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[34]));
        fontLabel12.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[35]));
        fontLabel13.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[36]));
        fontLabel14.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[37]));
        fontLabel15.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[38]));
        fontLabel16.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[39]));
        fontLabel17.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[40]));
        fontLabel18.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[41]));
        fontLabel19.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[42]));
        fontLabel20.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[43]));

        // The last four labels map to indices 44 to 47, which is the highest index the fragment
        // reads.
        fontLabel21.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[44]));
        fontLabel22.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[45]));
        fontLabel23.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[46]));
        fontLabel24.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState
                .fontAssets[47]));

        // All 24 rows share one handler, so a new row needs its own case in onClick as well as a
        // line here.
        fontItem1.setOnClickListener(this);
        fontItem2.setOnClickListener(this);
        fontItem3.setOnClickListener(this);
        fontItem4.setOnClickListener(this);
        fontItem5.setOnClickListener(this);
        fontItem6.setOnClickListener(this);
        fontItem7.setOnClickListener(this);
        fontItem8.setOnClickListener(this);
        fontItem9.setOnClickListener(this);
        fontItem10.setOnClickListener(this);

        // Rows 11 to 20 are registered the same way, and onClick maps them to indices 34 to 43.
        fontItem11.setOnClickListener(this);
        fontItem12.setOnClickListener(this);
        fontItem13.setOnClickListener(this);
        fontItem14.setOnClickListener(this);
        fontItem15.setOnClickListener(this);
        fontItem16.setOnClickListener(this);
        fontItem17.setOnClickListener(this);
        fontItem18.setOnClickListener(this);
        fontItem19.setOnClickListener(this);
        fontItem20.setOnClickListener(this);

        // Rows 21 to 24 complete the set. Labels are not registered, so a tap reaches onClick only
        // through a row's id.
        fontItem21.setOnClickListener(this);
        fontItem22.setOnClickListener(this);
        fontItem23.setOnClickListener(this);
        fontItem24.setOnClickListener(this);

        // The view is returned unattached, and the framework adds it to the container.
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the object returned by getActivity() implements
        // TextStyleListener. onClick relies on listener being assigned here.
        listener = (TextStyleListener) getActivity();
    }

    @Override
    public void onClick(View v) {
        // The Telugu fonts start at index 24 of the font asset list.
        switch (v.getId()) {
            // Row font_N maps to index N + 23, the same entry used for fontLabelN's preview. For
            // example, tapping font_5 stores 28, which is the asset fontLabel5 was drawn with.
            case R.id.font_1:
                MyNameArt.fontIndex = 24;
                break;
            case R.id.font_2:
                MyNameArt.fontIndex = 25;
                break;
            case R.id.font_3:
                MyNameArt.fontIndex = 26;
                break;
            case R.id.font_4:
                MyNameArt.fontIndex = 27;
                break;
            case R.id.font_5:
                MyNameArt.fontIndex = 28;
                break;
            case R.id.font_6:
                MyNameArt.fontIndex = 29;
                break;
            case R.id.font_7:
                MyNameArt.fontIndex = 30;
                break;
            case R.id.font_8:
                MyNameArt.fontIndex = 31;
                break;
            case R.id.font_9:
                MyNameArt.fontIndex = 32;
                break;
            case R.id.font_10:
                MyNameArt.fontIndex = 33;
                break;
            // The same offset holds here: font_11 stores 34.
            case R.id.font_11:
                MyNameArt.fontIndex = 34;
                break;
            case R.id.font_12:
                MyNameArt.fontIndex = 35;
                break;
            case R.id.font_13:
                MyNameArt.fontIndex = 36;
                break;
            case R.id.font_14:
                MyNameArt.fontIndex = 37;
                break;
            case R.id.font_15:
                MyNameArt.fontIndex = 38;
                break;
            case R.id.font_16:
                MyNameArt.fontIndex = 39;
                break;
            case R.id.font_17:
                MyNameArt.fontIndex = 40;
                break;
            case R.id.font_18:
                MyNameArt.fontIndex = 41;
                break;
            case R.id.font_19:
                MyNameArt.fontIndex = 42;
                break;
            case R.id.font_20:
                MyNameArt.fontIndex = 43;
                break;
            // The final rows stop at index 47, the last one loaded in onCreateView.
            case R.id.font_21:
                MyNameArt.fontIndex = 44;
                break;
            case R.id.font_22:
                MyNameArt.fontIndex = 45;
                break;
            case R.id.font_23:
                MyNameArt.fontIndex = 46;
                break;
            case R.id.font_24:
                MyNameArt.fontIndex = 47;
                break;
            // An unmatched id keeps the previous fontIndex, and the listener is still called with
            // it.
            default:
                break;
        }

        // The shared field is written before the callback runs, so the listener and any reader of
        // MyNameArt.fontIndex see the same value. The listener receives the index, not a typeface.
        listener.onFontSelected(MyNameArt.fontIndex);

    }

}
