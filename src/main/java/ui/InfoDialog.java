/*
 * Reuses the credit dialog's OK-only layout with the info title and text strings.
 */
package ui;

import android.app.Activity;

import valririx.rinnegan.sharingan.R;

/** Tells how to use the wallpaper. */
public class InfoDialog extends CreditDialog {

    public InfoDialog(Activity activity) {
        super(activity, R.string.info_title, R.string.info_text);
    }
}
