// Stand-in for androidx.navigation's NavHostFragment (an Android-only library): the fragment
// that holds the navigation graph named by its navGraph argument and shows its destinations.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    private NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        navController = new NavController(getActivity(), getArguments().getInt("navGraph"));
        return navController.getHostView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        navController.showStartDestination();
    }
}
