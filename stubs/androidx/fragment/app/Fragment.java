package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stand-in for AndroidX's Fragment: a piece of screen that a FragmentActivity hosts, with the
 * lifecycle calls, options menu and activity-result registration the app uses.
 */
public class Fragment {
    FragmentActivity activity;
    View view;
    int containerId;
    boolean hasOptionsMenu;
    boolean resumed;

    public Context getContext() {
        return activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return activity.getString(resId, formatArgs);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Registers a callback for the result of an activity that the returned launcher starts.
     */
    public final ActivityResultLauncher<Intent> registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        final int requestCode = activity.registerResultCallback(contract, callback);
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input) {
                activity.startActivityForResult(input, requestCode);
            }
        };
    }
}
