// Stand-in for the support library's Fragment, under its obfuscated names, over the platform Fragment:
// a(Context) = onAttach, a(inflater, parent, state) = onCreateView, m() = getActivity, i() = getArguments, g() = setArguments.
package androidx.e.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class d extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public void a(Context context) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity m() {
        return getActivity();
    }

    public final Bundle i() {
        return getArguments();
    }

    public void g(Bundle args) {
        setArguments(args);
    }
}
