// Stand-ins for androidx.activity's edge-to-edge (enableEdgeToEdge): the system bar styles, the
// per-API implementations and the view that applies them again when the configuration changes.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/** kind 3: whether the resources are in night mode. */
public class ValueHolder(@JvmField public val kind: Byte) : (Resources) -> Boolean {
  override fun invoke(resources: Resources): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/** A system bar style: its scrim in light and in dark mode. */
public class ThemeConfig(@JvmField public val lightScrim: Int, @JvmField public val darkScrim: Int, @JvmField public val detectDarkMode: ValueHolder) {
  public fun scrim(dark: Boolean): Int = if (dark) darkScrim else lightScrim
}

public object ThemeDefaults {
  @JvmField public val lightScrim: Int = Color.argb(0xe6, 0xff, 0xff, 0xff)
  @JvmField public val darkScrim: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
  @JvmField public var cached: EdgeToEdgeImpl? = null
}

public interface EdgeToEdgeController {
  public fun setUp(statusBar: ThemeConfig, navigationBar: ThemeConfig, window: Window, view: View, statusBarDark: Boolean, navigationBarDark: Boolean)

  public fun applyTo(window: Window)
}

@Suppress("DEPRECATION")
public open class EdgeToEdgeImpl : EdgeToEdgeController {
  /**
   * Sets only the scrims and the layout flags; androidx.activity also makes the bar icons light or
   * dark to match the mode, which this stub never does.
   */
  override fun setUp(statusBar: ThemeConfig, navigationBar: ThemeConfig, window: Window, view: View, statusBarDark: Boolean, navigationBarDark: Boolean) {
    window.statusBarColor = statusBar.scrim(statusBarDark)
    window.navigationBarColor = navigationBar.scrim(navigationBarDark)
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
  }

  override fun applyTo(window: Window) {
    if (Build.VERSION.SDK_INT >= 28) {
      window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
  }
}

@Suppress("DEPRECATION")
public open class EdgeToEdgeImplApi30 : EdgeToEdgeImpl() {
  /**
   * As above, the bar icon appearance is left unset, unlike androidx.activity.
   */
  override fun setUp(statusBar: ThemeConfig, navigationBar: ThemeConfig, window: Window, view: View, statusBarDark: Boolean, navigationBarDark: Boolean) {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = statusBar.scrim(statusBarDark)
    window.navigationBarColor = navigationBar.scrim(navigationBarDark)
  }

  override fun applyTo(window: Window) {
    window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
  }
}

public class EdgeToEdgeImplApi35 : EdgeToEdgeImplApi30() {
  override fun setUp(statusBar: ThemeConfig, navigationBar: ThemeConfig, window: Window, view: View, statusBarDark: Boolean, navigationBarDark: Boolean) {
    super.setUp(statusBar, navigationBar, window, view, statusBarDark, navigationBarDark)
    window.isStatusBarContrastEnforced = false
    window.isNavigationBarContrastEnforced = true
  }
}

/** Sets the bars up for the activity's current light or dark mode. */
public class EdgeToEdgeApplier(
  @JvmField public val controller: EdgeToEdgeController,
  @JvmField public val statusBar: ThemeConfig,
  @JvmField public val navigationBar: ThemeConfig,
  @JvmField public val activity: Activity,
  @JvmField public val view: View,
) : Runnable {
  override fun run() {
    val resources = view.resources
    controller.setUp(statusBar, navigationBar, activity.window, view, statusBar.detectDarkMode(resources), navigationBar.detectDarkMode(resources))
  }
}

/** A hidden view in the decor view that applies the bars again on a configuration change. */
public class EdgeToEdgeView(@JvmField public val applier: EdgeToEdgeApplier, context: Context) : View(context) {
  override fun onConfigurationChanged(newConfig: Configuration?) {
    super.onConfigurationChanged(newConfig)
    applier.run()
  }
}
