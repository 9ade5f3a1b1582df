package v5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.StringCipher;

/**
 * The terms dialog's links: selector 0 the terms and conditions, 1 the privacy policy. Their
 * addresses are the launcher's encoded second and third strings, which the settings rows open
 * too.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final int selector;

    public LinkClickListener(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        String encoded;
        // Every selector other than 0 opens the third string.
        switch (selector) {
            case 0:
                encoded = launcher.encodedSecond;
                break;
            default:
                encoded = launcher.encodedThird;
                break;
        }
        // The catch also covers StringCipher.decode; any failure is only logged and nothing opens.
        try {
            Uri uri = Uri.parse(StringCipher.decode(encoded));
            // VIEW intents can throw if no app handles them; the dialog stays open.
            launcher.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
