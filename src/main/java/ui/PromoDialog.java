/*
 * Shows the promo strings with the inherited OK button and adds a positive button that opens a
 * fixed store listing through a browsable view intent.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import valririx.rinnegan.sharingan.R;

/** Offers the store page of the maker's other wallpaper, the one "moreit" opens. */
public class PromoDialog extends CreditDialog {

    public PromoDialog(Activity activity) {
        super(activity, R.string.promo_title, R.string.promo_text);
        // Set after the super call, so the dialog keeps both buttons; the click starts the intent
        // from the activity given at construction.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.open_store), (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=livewallpaper.rinnegan.sharingan"));
            activity.startActivity(intent);
        });
    }
}
