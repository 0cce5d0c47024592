// Stand-in for androidx.core's IconCompat: the fields and calls ListenService reads.
package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;

public final class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    /** 2 is a resource icon: mString1 its package, mInt1 its id. */
    public int mType = -1;
    public Object mObj1;
    public String mString1;
    public int mInt1;
    public int mInt2;
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode = DEFAULT_TINT_MODE;

    public static IconCompat createWithResource(String packageName, int id) {
        IconCompat icon = new IconCompat();
        icon.mType = 2;
        icon.mString1 = packageName;
        icon.mObj1 = packageName;
        icon.mInt1 = id;
        return icon;
    }

    /**
     * androidx throws IllegalStateException for non-URI icons; this parses mObj1, which
     * createWithResource sets to the package.
     */
    public Uri getUri() {
        return Uri.parse((String) mObj1);
    }

    public int getResId() {
        return mType == 2 ? mInt1 : 0;
    }
}
