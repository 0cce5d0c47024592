package unnamed;

import android.graphics.Path;

/** Stands for Compose's AndroidPath: the platform path it wraps. */
public final class PathHolder {
    public final Path path = new Path();
}
