/*
 * Shows the brushes of one type in a grid and returns the tapped brush's id to the calling
 * activity as its result. newInstance packs the initial brush id and the brush type into the
 * fragment arguments. onCreateView reads them back, fetches the matching list from BrushProvider
 * and fills the grid through BrushArrayAdapter. A tap sets RESULT_OK with a "brushId" extra and
 * finishes the host activity.
 */
package com.brarovio.textonpictures.telugutextonphoto.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;


import com.brarovio.textonpictures.telugutextonphoto.R;
import com.brarovio.textonpictures.telugutextonphoto.drawing.Brush;
import com.brarovio.textonpictures.telugutextonphoto.drawing.BrushProvider;

import java.util.List;

public class BrushSelectFragment extends Fragment
        implements AdapterView.OnItemClickListener {

    public static BrushSelectFragment newInstance(int brushId, int brushType) {
        BrushSelectFragment fragment = new BrushSelectFragment();
        Bundle args = new Bundle();
        args.putInt("brushId", brushId);
        args.putInt("brushType", brushType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brush_select, null);
        GridView gridView = (GridView) view.findViewById(R.id.brushGridView);
        gridView.setOnItemClickListener(this);

        int brushType = getArguments().getInt("brushType", 0);
        // If an argument is absent, the type defaults to 0 and the id to -1. With -1, no item is
        // preselected unless some brush has that id.
        int brushId = getArguments().getInt("brushId", -1);

        List<Brush> brushes = BrushProvider.getBrushes(getActivity(), brushType);

        gridView.setAdapter(new BrushArrayAdapter(getActivity(), brushes));

        // Preselection runs only on first creation, so a recreated fragment does not jump back to
        // the initial brush. The loop does not stop at a match, so the later index wins: matches
        // at 2 and 5 leave 5 selected.
        if (savedInstanceState == null) {
            for (int i = 0; i < brushes.size(); i++) {
                Brush b = brushes.get(i);
                if (b.id == brushId) {
                    gridView.setSelection(i);
                }
            }
        }

        return view;
    }

    /**
     *  Brush selected result handler
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // id comes from BrushArrayAdapter.getItemId, so it is the brush's id, not its grid
        // position.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("brushId", (int)id));
        getActivity().finish();
    }

    private static class BrushArrayAdapter extends ArrayAdapter<Brush> {

        // Used to inflate layout
        private final LayoutInflater inflater;

        public BrushArrayAdapter(Context context, List<Brush> values) {
            // Resource ids are 0 because getView inflates brush_gridview_item itself.
            super(context, 0, 0, values);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public long getItemId(int position) {
            Brush item = getItem(position);
            return item.id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) (convertView == null
                    ? inflater.inflate(R.layout.brush_gridview_item, parent, false)
                    : convertView);
            Brush brush = getItem(position);
            view.setText(brush.name);
            view.setCompoundDrawablesWithIntrinsicBounds(0, brush.iconResId, 0, 0);
            view.setEnabled(isEnabled(position));
            return view;
        }
    }

}
