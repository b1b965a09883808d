/*
 * Exercises the world clock tab of MainActivity and the AddCityActivity its FAB opens, checking
 * what the tab lists against what is ticked there or inserted through the city DAO. Each test
 * opens MainActivity on "pos" 1 with a fresh database and waits for the header row; tearDown
 * restores the default time zone that was in force when the test object was made. Saved cities
 * reach the tab through the database on other threads, so every check goes through waitFor, which
 * pumps the main looper with real sleeps. Offset texts are checked by changing the default zone
 * and rebinding the rows, and the ClockView test lays the view out at chosen sizes and records
 * where onDraw draws.
 */
package app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextClock
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activity.tasks.SingletonComponent
import app.binding.FragmentClockBinding
import city.CityDaoHolder
import city.CityEntity
import city.insertCity
import com.callanix.alarm.timer.R
import com.callanix.alarm.timer.activity.AddCityActivity
import com.callanix.alarm.timer.activity.MainActivity
import com.callanix.alarm.timer.activity.MyApp
import com.callanix.alarm.timer.db.AppDatabase
import com.callanix.alarm.timer.my_view.ClockView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The World clock tab and the add-city screen it opens. */
@RunWith(RobolectricTestRunner::class)
class WorldClockTabTest {
    /**
     * A getter, so every use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the test object is made, before any test changes the default zone.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var tab: CityListFragment

    @Before
    fun setUp() {
        // Clears the database singleton so each test starts with a new one.
        AppDatabase.INSTANCE = null
        val intent = Intent(app, MainActivity::class.java).putExtra("pos", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        tab = main.supportFragmentManager.findFragmentById(2131362053) as CityListFragment
        // Position 0 is the header row with the clock; once it has a view holder, the list has
        // been laid out.
        waitFor("header row shown") { list.findViewHolderForAdapterPosition(0) != null }
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private val list: RecyclerView get() = (tab.binding.value as FragmentClockBinding).recyclerView
    /**
     * Position 1 is the first saved city, just below the header; the !! fails when no city row is
     * laid out.
     */
    private fun cityRow(): View = list.findViewHolderForAdapterPosition(1)!!.itemView
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Opens the add-city screen from the tab's FAB; it lists the whole catalogue. */
    private fun openAddCity(): AddCityActivity {
        (tab.binding.value as FragmentClockBinding).fab.performClick()
        // The FAB only records the start, so the test builds the activity from that intent itself.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AddCityActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AddCityActivity::class.java, intent).setup().get()
        // 35 rows is the whole catalogue before any search.
        waitFor("catalogue listed") { screen.getBinding().resultsList.adapter!!.itemCount == 35 }
        return screen
    }

    /** Searches [query] on the add-city screen and returns the only row left. */
    private fun search(screen: AddCityActivity, query: String): View {
        // The search button opens the search view, and setting its text filters the results.
        screen.findViewById<View>(R.id.search_button).performClick()
        screen.getBinding().searchView.editText.setText(query)
        val results = screen.getBinding().resultsList
        // Waits until the filter leaves one row and that row is laid out.
        waitFor("search narrowed") { results.adapter!!.itemCount == 1 && results.findViewHolderForAdapterPosition(0) != null }
        return results.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun cityTickedOnTheAddScreenIsListedWithItsOffsetAndUntickingRemovesIt() {
        // Set before the city is added; Tokyo's 9:00 minus Kolkata's 5:30 gives the 3 hours 30
        // minutes ahead checked below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")) // UTC+5:30, Tokyo UTC+9, neither has DST
        // group is the view shown while no city is saved.
        val empty = (tab.binding.value as FragmentClockBinding).group
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertNotNull(header.findViewById<ClockView>(R.id.clock_view))
        assertTrue(text(header, R.id.tv_date).isNotBlank())
        assertEquals(View.VISIBLE, empty.visibility)
        val screen = openAddCity()
        val row = search(screen, "tok")
        assertEquals("Tokyo", text(row, R.id.city_name))
        val box = row.findViewById<CheckBox>(R.id.city_check)
        assertTrue(!box.isChecked)

        // Tapping anywhere on the row ticks it and saves the city.
        row.performClick()
        waitFor("ticked") { box.isChecked }
        // Two items: the header and Tokyo.
        waitFor("listed on the tab") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val city = cityRow()
        assertEquals("Tokyo", text(city, R.id.timezone_city))
        assertEquals("Asia", text(city, R.id.timezone_state))
        assertEquals("Asia/Tokyo", city.findViewById<TextClock>(R.id.timezone_time).timeZone)
        // "Tomorrow, " comes first while it is already past midnight in Tokyo only (the next test)
        assertEquals("3 hours 30 minutes ahead", text(city, R.id.tv_timezone_due).removePrefix("Tomorrow, "))
        assertEquals(View.GONE, empty.visibility)

        // Unticking the box removes the saved city.
        box.performClick()
        waitFor("unticked") { !box.isChecked }
        // Only the header is left.
        waitFor("gone from the tab") { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun savedCityShowsTickedWhenTheScreenOpensAgainAndDeleteOnTheTabNeedsConfirming() {
        val first = openAddCity()
        val box = search(first, "paris").findViewById<CheckBox>(R.id.city_check)
        box.performClick()
        waitFor("listed on the tab") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertTrue(box.isChecked)
        // back closes the search first, then the screen
        first.onBackPressedDispatcher.onBackPressed()
        idle()
        // After the first back the search view is closed, but the screen is still open.
        assertTrue(!first.getBinding().searchView.isShowing && !first.isFinishing)
        first.onBackPressedDispatcher.onBackPressed()
        assertTrue(first.isFinishing)
        // A new add-city screen reads the saved cities and shows Paris ticked.
        val again = search(openAddCity(), "paris").findViewById<CheckBox>(R.id.city_check)
        waitFor("shown as saved") { again.isChecked }

        // Delete asks first: cancel keeps the city, and only delete_button removes it.
        cityRow().findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        idle()
        // Still the header and the city.
        assertEquals(2, list.adapter!!.itemCount)
        cityRow().findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button).performClick()
        waitFor("removed") { list.adapter!!.itemCount == 1 }
    }

    /** The offset text names the other date when the city is past midnight and the local zone is not, or the other way round. */
    @Test
    fun offsetTextAcrossMidnightAndAtTheSameTime() {
        // Reaches the CityDaoHolder through the app's generated component, so cities can be
        // inserted without the UI.
        val cities = ((app as MyApp).generatedComponent() as SingletonComponent).cityDaoHolderProvider.get() as CityDaoHolder
        // runBlocking waits for both inserts; the tab then lists them after the header, Tokyo at 1
        // and Honolulu at 2, as the positions below assume.
        runBlocking {
            cities.cityDao.insertCity(CityEntity(0, 19, "Tokyo")) // UTC+9, no DST
            cities.cityDao.insertCity(CityEntity(0, 23, "Honolulu")) // UTC-10, no DST
        }
        // The header plus the two cities.
        waitFor("listed") { list.adapter!!.itemCount == 3 }
        // The current minute of the day, 0 to 1439, in the given zone.
        fun minuteOfDay(id: String) = Calendar.getInstance(TimeZone.getTimeZone(id)).let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        fun due(localOffset: Int, position: Int): String {
            val a = Math.abs(localOffset)
            // Builds a fixed GMT zone from a minute offset: -150 gives GMT-02:30 and 330 gives
            // GMT+05:30.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (localOffset < 0) "-" else "+", a / 60, a % 60)))
            // Rows work out their offset when bound, so rebinding applies the new default zone.
            list.adapter!!.notifyDataSetChanged()
            // Scrolls so the row is laid out and has a view holder.
            list.scrollToPosition(position)
            idle()
            return text(list.findViewHolderForAdapterPosition(position)!!.itemView, R.id.tv_timezone_due)
        }
        // here 22:00-22:30 of the day before Tokyo's date
        val ahead = minuteOfDay("Asia/Tokyo") / 30 * 30 + 120
        assertEquals("Tomorrow, ${ahead / 60} hours ${ahead % 60} minutes ahead", due(540 - ahead, 1))
        // here 01:30-02:00 of the day after Honolulu's date (its last 10 minutes count as the next day)
        val behind = (1440 - ((minuteOfDay("Pacific/Honolulu") + 10) % 1440 - 10)) / 30 * 30 + 120
        assertEquals("Yesterday, ${behind / 60} hours ${behind % 60} minutes behind", due(behind - 600, 2))
        // Local GMT+09:00 matches Tokyo, so no difference is shown.
        assertEquals("Same time as here", due(540, 1))
    }

    /** The analog face on views of any shape: hands, caps and face image turn about the dial's centre. */
    @Test
    fun analogFaceIsBuiltAboutTheDialCentre() {
        val clock = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ClockView>(R.id.clock_view)
        // With zero height, layout has nothing to build yet.
        clock.layout(0, 0, 160, 0)   // no height yet: nothing to build
        // copy with false gives an immutable bitmap, which becomes the face image.
        val image = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false)
        clock.drawable = BitmapDrawable(app.resources, image)
        clock.layout(0, 0, 160, 160) // the face image is exactly the view's size
        clock.setBorder(false)
        assertTrue("the face's own bitmap outlives each rebuild", !image.isRecycled)

        clock.layout(0, 0, 160, 200) // taller than wide: the dial (radius 80) is centred at (80, 100)
        val hour = RectF().also { clock.hourPath.computeBounds(it, true) }
        // The hour hand starts at the dial centre, y 100.
        assertEquals(100f, hour.bottom, 0.01f)
        // Its tip is 6/14 of the radius above the centre: 100 - 80 * 6 / 14 = 65.71, the same as
        // 20 + 80 / 14 * 8.
        assertEquals(20f + 80f / 14 * 8, hour.top, 0.01f)
        assertEquals(100f, RectF().also { clock.minutePath.computeBounds(it, true) }.bottom, 0.01f)
        val drawn = mutableListOf<PointF>()
        // A bare Canvas whose drawBitmap and drawCircle only record the centre of what they draw.
        clock.onDraw(object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                drawn.add(PointF(left + bitmap.width / 2f, top + bitmap.height / 2f))
            }
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { drawn.add(PointF(cx, cy)) }
        })
        // The first bitmap drawn is the face and the last circle is the second hand's cap; both
        // must sit on the dial centre (80, 100).
        assertEquals("face image and second cap", listOf(PointF(80f, 100f), PointF(80f, 100f)), listOf(drawn[0], drawn.last()))
    }

    companion object {
        fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        fun waitFor(what: String, cond: () -> Boolean) {
            // At most 100 rounds of 50 ms looper time and a 20 ms real sleep, returning as soon as
            // the condition holds.
            repeat(100) {
                if (cond()) return
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            // Checked once more, so a timeout fails with the given description.
            assertTrue(what, cond())
        }
    }
}
