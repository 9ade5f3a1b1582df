package com.elbelix.epicthemeslauncher.widget.managers.worldclock;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The city list's layout manager: one column or row of the given orientation.
 */
public final class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(int orientation) {
        // Launcher.instance must be set before this is built; false keeps items in normal, not
        // reversed, order.
        super(Launcher.instance, orientation, false);
    }
}
