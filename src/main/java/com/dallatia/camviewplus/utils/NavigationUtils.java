package com.dallatia.camviewplus.utils;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Moves between the pages of a navigation graph (the remote settings menu and its sub pages).
 * An action that the current page doesn't have (a second tap while the first one is still
 * moving) is ignored instead of failing.
 */
public class NavigationUtils {

    private NavigationUtils() {
    }

    public static void navigate(Fragment fragment, @IdRes int navId) {
        navigate(fragment, navId, null);
    }

    public static void navigate(Fragment fragment, @IdRes int navId, Bundle args) {
        NavController controller = NavHostFragment.findNavController(fragment);
        NavDestination current = controller.getCurrentDestination();
        if (current != null && current.getAction(navId) == null) {
            LogUtils.w("NavigationUtils", "no action " + navId + " from " + current.getLabel());
            return;
        }
        controller.navigate(navId, args);
    }
}
