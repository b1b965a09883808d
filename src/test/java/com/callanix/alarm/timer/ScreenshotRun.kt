/*
 * Launches one activity under Robolectric, walks on to the main screen when no activity was named,
 * and then records what is on screen. launch() picks the activity, gives the looper time to
 * settle, and writes the view tree, plus the PNG under native graphics, into the output folder.
 * followToMain replaces the controller with each newly started activity until MainActivity shows,
 * pressing a fixed view in LanguageActivity on the way. dump walks the views depth first, writing
 * one line per view.
 */
package com.callanix.alarm.timer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callanix.alarm.timer.activity.LanguageActivity
import com.callanix.alarm.timer.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the program for a person: launches the manifest's launcher activity under Robolectric and
 * follows the activities it opens (the language picker on a first run: its Done button is pressed)
 * up to the main screen; prints the view tree and writes target/view-tree.txt, and with native graphics
 * (-Drobolectric.graphicsMode=NATIVE, x86_64 only) target/screenshot.png.
 * Run: mvn -q test -Dtest=ScreenshotRun   (excluded from the normal test run)
 *      -Dlaunch.activity=a.b.SomeActivity starts that activity instead of the launcher one;
 *      -Dscreenshot.dir=DIR writes elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenshotRun {
    @Test
    fun launch() {
        // Robolectric's framework clock starts at the epoch: set it to now, so TextClock tells the real time
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val app = RuntimeEnvironment.getApplication()
        // The MAIN/LAUNCHER intent, limited to the app's own package, finds the launcher activity
        // and is also the intent it is started with.
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // A -Dlaunch.activity name wins; otherwise the first launcher match is used, and first()
        // throws when there is none.
        val name = System.getProperty("launch.activity")
            ?: app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, main).setup()
        // A named activity is shown as it is, without following on.
        if (System.getProperty("launch.activity") == null) controller = followToMain(controller)
        // About 1 s of looper time and 0.4 s of real time, so posted work and background loads
        // finish before the capture.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }

        val root = controller.get().window.decorView
        val out = File(System.getProperty("screenshot.dir", "target"))
        out.mkdirs()
        // Robolectric's default graphics mode does not render real pixels, so the PNG is written
        // only under NATIVE.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            // The bitmap takes the decor view's laid-out size, 720 by 1280 px for 360 by 640 dp at
            // xhdpi.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // use closes the file stream even when compressing fails.
            File(out, "screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${File(out, "screenshot.png").absolutePath}")
        }

        val tree = StringBuilder()
        dump(root, 0, tree)
        File(out, "view-tree.txt").writeText(tree.toString())
        println("launched $name, now showing ${controller.get().javaClass.name}: ${root.width}x${root.height}")
        print(tree)
    }

    /** Lets the clock run and opens each activity the current one starts, until MainActivity shows. */
    private fun followToMain(first: ActivityController<out Activity>): ActivityController<out Activity> {
        var controller = first
        // At most 40 rounds; after them the last controller is returned even if it is not
        // MainActivity.
        repeat(40) {
            if (controller.get() is MainActivity) return controller
            // Half a second of looper time each round lets delayed posts run.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            if (controller.get() is LanguageActivity) {
                // Presses the view with this fixed id in every round in which the picker is still
                // the current activity.
                controller.get().findViewById<View>(2131362450).performClick()
            }
            // No new activity has started yet, so the loop goes on to the next round.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            // The new controller replaces the old one; the previous activity is left as it is, not
            // destroyed.
            controller = Robolectric.buildActivity(cls, next).setup()
        }
        return controller
    }

    private fun dump(v: View, depth: Int, sb: StringBuilder) {
        // Uses the resource entry name when the id resolves, the hex id when it does not, and
        // nothing for views without an id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("0x%08x".format(v.id)) else ""
        // Any TextView, buttons included, adds its text in quotes.
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        sb.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            .append(if (id.isNotEmpty()) " #$id" else "")
            .append(" [${v.left},${v.top} ${v.width}x${v.height}]")
            .append(if (v.visibility != View.VISIBLE) " (hidden)" else "")
            .append(text).append('\n')
        // Children follow at one step deeper indent, in child index order.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
    }
}
