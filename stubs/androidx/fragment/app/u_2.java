// Shim over the real androidx Fragment under the shortened member names the app's fragments use.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class u_2 extends Fragment {
    /** The host while attached, else null. */
    public w_2 u;

    public abstract View v(LayoutInflater inflater, ViewGroup container);

    public void t(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void u(Menu menu, MenuInflater inflater) {
    }

    public void z(Menu menu) {
    }

    public final void K() {
        setHasOptionsMenu(true);
    }

    public final FragmentActivity F() {
        return requireActivity();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Context G() {
        return requireContext();
    }

    public final View Q() {
        return requireView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        u = new w_2(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        u = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        t(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return v(inflater, container);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        u(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        z(menu);
    }
}
