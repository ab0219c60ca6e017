/*
 * Lets the user pick one of 24 typefaces: the view shows 24 sample labels, each drawn in the font
 * at the same index of AppState.fontPaths, inside 24 tappable rows. A tap on the row with id
 * font_N stores N-1 in the static MyNameArt.fontIndex. That index is then passed to the hosting
 * activity through TextStyleListener.onFontSelected. onAttach sets the listener, so it must run
 * before any click, and onCreateView makes this fragment the click handler for every row. Only the
 * index travels, so the activity and AppState.fontPaths must agree on index order.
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

/**
 * Acts as the click listener for all 24 rows itself, so a single onClick tells them apart by view
 * id instead of one listener per row.
 */
public class FontChooserFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach from the hosting activity and used in onClick; it stays null until the
     * fragment is attached.
     */
    TextStyleListener fontListener;
    /**
     * Holds the inflated layout so the lookups below search inside it rather than the whole
     * activity.
     */
    View rootView;

    /**
     * Sample labels; fontTextN gets the typeface from AppState.fontPaths[N-1], so fontText1 uses
     * index 0 and fontText24 uses index 23.
     */
    TextView fontText1, fontText2, fontText3,
            fontText4, fontText5, fontText6, fontText7,
            fontText8, fontText9, fontText10, fontText11,
            fontText12, fontText13, fontText14, fontText15,
            fontText16, fontText17, fontText18, fontText19,
            fontText20, fontText21,fontText22,fontText23, fontText24;


    /**
     * Tappable rows; only these rows, not the labels, get this fragment as click listener, and the
     * row with id font_N reports index N-1.
     */
    RelativeLayout fontLayout1,fontLayout2,fontLayout3,fontLayout4;
    RelativeLayout fontLayout5, fontLayout6, fontLayout7, fontLayout8;
    RelativeLayout fontLayout9, fontLayout10, fontLayout11, fontLayout12;
    RelativeLayout fontLayout13, fontLayout14, fontLayout15, fontLayout16;
    RelativeLayout fontLayout17, fontLayout18, fontLayout19, fontLayout20;
    RelativeLayout fontLayout21, fontLayout22,fontLayout23, fontLayout24;

    // Inflates the font list, shows each sample in its own typeface and listens for picks
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // The container is passed only to supply layout parameters; attachToRoot is false because
        // the framework adds the returned view to the container itself.
        rootView = inflater.inflate(R.layout.fonts_english_layout, container, false);


        // Each id must exist in fonts_english_layout; a missing id yields null and the matching
        // setTypeface call below throws a NullPointerException.
        fontText1 = (TextView) rootView.findViewById(R.id.font1);
        fontText2 = (TextView) rootView.findViewById(R.id.font2);

        fontText3 = (TextView) rootView.findViewById(R.id.font3);
        fontText4 = (TextView) rootView.findViewById(R.id.font4);
        fontText5 = (TextView) rootView.findViewById(R.id.font5);
        fontText6 = (TextView) rootView.findViewById(R.id.font6);
        fontText7 = (TextView) rootView.findViewById(R.id.font7);
        fontText8 = (TextView) rootView.findViewById(R.id.font8);
        fontText9 = (TextView) rootView.findViewById(R.id.font9);
        fontText10 = (TextView) rootView.findViewById(R.id.font10);
        fontText11 = (TextView) rootView.findViewById(R.id.font11);
        fontText12 = (TextView) rootView.findViewById(R.id.font12);
        fontText13 = (TextView) rootView.findViewById(R.id.font13);
        fontText14 = (TextView) rootView.findViewById(R.id.font14);
        fontText15 = (TextView) rootView.findViewById(R.id.font15);
        fontText16 = (TextView) rootView.findViewById(R.id.font16);
        fontText17 = (TextView) rootView.findViewById(R.id.font17);
        fontText18 = (TextView) rootView.findViewById(R.id.font18);
        fontText19 = (TextView) rootView.findViewById(R.id.font19);
        fontText20 = (TextView) rootView.findViewById(R.id.font20);
        fontText21 = (TextView) rootView.findViewById(R.id.font21);
        fontText22 = (TextView) rootView.findViewById(R.id.font22);
        fontText23 = (TextView) rootView.findViewById(R.id.font23);
        fontText24 = (TextView) rootView.findViewById(R.id.font24);





        // The font_N ids belong to the row containers and differ from the fontN label ids above;
        // onClick switches on these.
        fontLayout1 = (RelativeLayout) rootView.findViewById(R.id.font_1);
        fontLayout2 = (RelativeLayout) rootView.findViewById(R.id.font_2);
        fontLayout3 = (RelativeLayout) rootView.findViewById(R.id.font_3);
        fontLayout4 = (RelativeLayout) rootView.findViewById(R.id.font_4);
        fontLayout5 = (RelativeLayout) rootView.findViewById(R.id.font_5);
        fontLayout6 = (RelativeLayout) rootView.findViewById(R.id.font_6);
        fontLayout7 = (RelativeLayout) rootView.findViewById(R.id.font_7);
        fontLayout8 = (RelativeLayout) rootView.findViewById(R.id.font_8);
        fontLayout9 = (RelativeLayout) rootView.findViewById(R.id.font_9);
        fontLayout10 = (RelativeLayout) rootView.findViewById(R.id.font_10);
        fontLayout11 = (RelativeLayout) rootView.findViewById(R.id.font_11);
        fontLayout12 = (RelativeLayout) rootView.findViewById(R.id.font_12);
        fontLayout13 = (RelativeLayout) rootView.findViewById(R.id.font_13);
        fontLayout14 = (RelativeLayout) rootView.findViewById(R.id.font_14);
        fontLayout15 = (RelativeLayout) rootView.findViewById(R.id.font_15);
        fontLayout16 = (RelativeLayout) rootView.findViewById(R.id.font_16);
        fontLayout17 = (RelativeLayout) rootView.findViewById(R.id.font_17);
        fontLayout18 = (RelativeLayout) rootView.findViewById(R.id.font_18);
        fontLayout19 = (RelativeLayout) rootView.findViewById(R.id.font_19);
        fontLayout20 = (RelativeLayout) rootView.findViewById(R.id.font_20);
        fontLayout21 = (RelativeLayout) rootView.findViewById(R.id.font_21);
        fontLayout22 = (RelativeLayout) rootView.findViewById(R.id.font_22);
        fontLayout23 = (RelativeLayout) rootView.findViewById(R.id.font_23);
        fontLayout24 = (RelativeLayout) rootView.findViewById(R.id.font_24);


        // Loads a new Typeface from the app assets for every label each time the view is created,
        // 24 loads in all. AppState.fontPaths must hold at least 24 entries, or index 23 throws
        // ArrayIndexOutOfBoundsException.
        fontText1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[0]));
        fontText2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[1]));

        fontText3.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[2]));
        fontText4.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[3]));
        fontText5.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[4]));
        fontText6.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[5]));
        fontText7.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[6]));
        fontText8.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[7]));
        fontText9.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[8]));
        fontText10.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[9]));
        fontText11.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[10]));
        fontText12.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[11]));
        fontText13.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[12]));
        fontText14.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[13]));
        fontText15.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[14]));
        fontText16.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[15]));
        fontText17.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[16]));
        fontText18.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[17]));
        fontText19.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[18]));
        fontText20.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[19]));
        fontText21.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[20]));
        fontText22.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[21]));
        fontText23.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[22]));
        fontText24.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), AppState.fontPaths[23]));




        // All rows share this fragment as handler, so adding a font means adding a label, a row, a
        // listener line here and a case in onClick.
        fontLayout1.setOnClickListener(this);
        fontLayout2.setOnClickListener(this);
        fontLayout3.setOnClickListener(this);
        fontLayout4.setOnClickListener(this);
        fontLayout5.setOnClickListener(this);
        fontLayout6.setOnClickListener(this);
        fontLayout7.setOnClickListener(this);
        fontLayout8.setOnClickListener(this);
        fontLayout9.setOnClickListener(this);
        fontLayout10.setOnClickListener(this);
        fontLayout11.setOnClickListener(this);
        fontLayout12.setOnClickListener(this);
        fontLayout13.setOnClickListener(this);
        fontLayout14.setOnClickListener(this);
        fontLayout15.setOnClickListener(this);
        fontLayout16.setOnClickListener(this);
        fontLayout17.setOnClickListener(this);
        fontLayout18.setOnClickListener(this);
        fontLayout19.setOnClickListener(this);
        fontLayout20.setOnClickListener(this);
        fontLayout21.setOnClickListener(this);
        fontLayout22.setOnClickListener(this);
        fontLayout23.setOnClickListener(this);
        fontLayout24.setOnClickListener(this);

        return rootView;
    }

    // The hosting activity receives the chosen font
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the activity, not the passed context, as the listener; the cast throws
        // ClassCastException if the hosting activity does not implement TextStyleListener.
        fontListener = (TextStyleListener) getActivity();
    }

    /**
     * Turns the tapped row's id into a zero-based font index, stores it in the shared static
     * MyNameArt.fontIndex, then notifies the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Example: a tap on row font_5 reaches case R.id.font_5 and sets fontIndex to 4, the
            // same index that gave fontText5 its typeface, so the user gets the font they saw.
            case R.id.font_1:
                MyNameArt.fontIndex = 0;
                break;
            case R.id.font_2:
                MyNameArt.fontIndex = 1;
                break;
            case R.id.font_3:
                MyNameArt.fontIndex = 2;
                break;
            case R.id.font_4:
                MyNameArt.fontIndex = 3;
                break;
            case R.id.font_5:
                MyNameArt.fontIndex = 4;
                break;
            case R.id.font_6:
                MyNameArt.fontIndex = 5;
                break;
            case R.id.font_7:
                MyNameArt.fontIndex = 6;
                break;
            case R.id.font_8:
                MyNameArt.fontIndex = 7;
                break;
            case R.id.font_9:
                MyNameArt.fontIndex = 8;
                break;
            case R.id.font_10:
                MyNameArt.fontIndex = 9;
                break;
            case R.id.font_11:
                MyNameArt.fontIndex = 10;
                break;
            case R.id.font_12:
                MyNameArt.fontIndex = 11;
                break;
            case R.id.font_13:
                MyNameArt.fontIndex = 12;
                break;
            case R.id.font_14:
                MyNameArt.fontIndex = 13;
                break;
            case R.id.font_15:
                MyNameArt.fontIndex = 14;
                break;
            case R.id.font_16:
                MyNameArt.fontIndex = 15;
                break;
            case R.id.font_17:
                MyNameArt.fontIndex = 16;
                break;
            case R.id.font_18:
                MyNameArt.fontIndex = 17;
                break;
            case R.id.font_19:
                MyNameArt.fontIndex = 18;
                break;
            case R.id.font_20:
                MyNameArt.fontIndex = 19;
                break;
            case R.id.font_21:
                MyNameArt.fontIndex = 20;
                break;
            case R.id.font_22:
                MyNameArt.fontIndex = 21;
                break;
            case R.id.font_23:
                MyNameArt.fontIndex = 22;
                break;
            case R.id.font_24:
                MyNameArt.fontIndex = 23;
                break;


        }
        // Runs after every click, even for an id that matches no case; fontIndex then keeps its
        // previous value and that value is sent again. The static field is written first, so a
        // listener may read either the argument or MyNameArt.fontIndex.
        fontListener.onFontSelected(MyNameArt.fontIndex);

    }
}
