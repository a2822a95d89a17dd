/*
 * Holds fixed Android resource id tables: five color row ids and one numeric background id.
 */
package wallpaper.fire;

import valririx.rinnegan.sharingan.R;

public final class ResourceIds {
    public static final int[] colorIds = {
        R.id.rowLight,
        R.id.rowGlow,
        R.id.rowMid,
        R.id.rowHot,
        R.id.rowCore
    };

    public static final int[] backgroundIds = {
        2130968944
    };
}
