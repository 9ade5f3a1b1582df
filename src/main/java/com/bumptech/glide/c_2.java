package com.bumptech.glide;

import android.graphics.Typeface;

/**
 * Base of the task executors and of the font-load callbacks. D hears that a font could not be
 * loaded (with the reason), E that it was; the base ignores both.
 */
public abstract class c_2 {
    public void D(int reason) {
    }

    public void E(Typeface typeface, boolean fontResolvedSynchronously) {
    }
}
