package com.google.android.material.datepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Selector 5: the brightness tile asks for the permission to change system settings.
 */
public final class n_2 implements View.OnClickListener {
    public final Context context;
    public final int selector;

    public n_2(Context context, int selector) {
        this.context = context;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }
}
