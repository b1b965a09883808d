/*
 * Reads the "sharedPref" file once in the constructor to derive three time-format values.
 * Afterwards each getter reads stopwatch, language and UI settings from it on every call. The
 * constructor reads "timeFormat" three times with the default "TWELVE" and maps it through the
 * same cases each time, giving is24Hour, timePattern and shortTimePattern. prefs is kept for the
 * getters, and setStopwatchRunning is the only write.
 */
package app.alarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import java.util.Locale;

import app.ads.AppHelper;

/**
 * The app's settings and stopwatch state in the "sharedPref" preferences. Time-format settings
 * are read once at construction, so later changes to "timeFormat" are not
 * reflected in these fields.
 */
public final class SharedPrefUtils {
   /**
    * Every getter reads from this handle on each call, so no setting except the time format is
    * cached in fields.
    */
   public final SharedPreferences prefs;
   /**
    * Either the default locale's best pattern for the skeleton "Hm" or the result of
    * AppHelper.buildAmPmLabel(), as chosen in the constructor.
    */
   public final CharSequence timePattern;
   /**
    * The default locale's best pattern for "HH:mm" or "hh:mm a", fixed at construction.
    */
   public final String shortTimePattern;
   public final boolean is24Hour;
   // The same value under the name other callers read
   public final CharSequence timeFormat;

   public SharedPrefUtils(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
      this.prefs = sharedPreferences;
      // The default applies only when the key is absent; a stored value is used as it is.
      String timeFormat = sharedPreferences.getString("timeFormat", "TWELVE");
      // Any value other than "TWELVE" or "SYSTEM" counts as 24-hour.
      boolean twentyFourHour = true;
      if (timeFormat != null) {
         // The hashCode switch only narrows the choice and equals decides, so an unmatched string
         // keeps the default of true.
         switch (timeFormat.hashCode()) {
            case -1833998801:
               if (timeFormat.equals("SYSTEM")) {
                  // SYSTEM follows the device's 24-hour setting as it is at construction time; a
                  // later change to that setting does not update is24Hour.
                  twentyFourHour = DateFormat.is24HourFormat(context);
               }
               break;
            case -1807640935:
               if (timeFormat.equals("TWELVE")) {
                  twentyFourHour = false;
               }
               break;
            case 1976839860:
               if (timeFormat.equals("TWENTY_FOUR")) {
                  twentyFourHour = true;
               }
         }
      } else {
         twentyFourHour = true;
      }

      // Worked cases: an absent key gives "TWELVE" and false, and "TWENTY_FOUR" gives true.
      // "twelve" in lower case matches nothing, because equals is case-sensitive, so it stays
      // true.
      this.is24Hour = twentyFourHour;
      // Read again with the same default. Only "TWENTY_FOUR", or "SYSTEM" on a 24-hour device,
      // gets the "Hm" skeleton; everything else, null included, uses AppHelper.buildAmPmLabel().
      timeFormat = sharedPreferences.getString("timeFormat", "TWELVE");
      CharSequence pattern;
      if (timeFormat != null) {
         switch (timeFormat.hashCode()) {
            case -1833998801:
               if (timeFormat.equals("SYSTEM")) {
                  if (DateFormat.is24HourFormat(context)) {
                     // The skeleton is turned into the default locale's own ordering and
                     // separators for hours and minutes.
                     pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hm");
                  } else {
                     // buildAmPmLabel's result is used as the pattern in every case that is not
                     // 24-hour.
                     pattern = AppHelper.buildAmPmLabel();
                  }
                  break;
               }
               pattern = AppHelper.buildAmPmLabel();
               break;
            case -1807640935:
               if (timeFormat.equals("TWELVE")) {
                  pattern = AppHelper.buildAmPmLabel();
               } else {
                  pattern = AppHelper.buildAmPmLabel();
               }
               break;
            default:
               pattern = AppHelper.buildAmPmLabel();
               break;
            case 1976839860:
               if (timeFormat.equals("TWENTY_FOUR")) {
                  pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hm");
               } else {
                  pattern = AppHelper.buildAmPmLabel();
               }
         }
      } else {
         pattern = AppHelper.buildAmPmLabel();
      }

      this.timePattern = pattern;
      // Same rule as above, choosing between the "HH:mm" and "hh:mm a" skeletons.
      timeFormat = sharedPreferences.getString("timeFormat", "TWELVE");
      String shortPattern;
      if (timeFormat != null) {
         switch (timeFormat.hashCode()) {
            case -1833998801:
               if (timeFormat.equals("SYSTEM")) {
                  if (DateFormat.is24HourFormat(context)) {
                     shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm");
                  } else {
                     shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hh:mm a");
                  }

                  break;
               }

               // A string that reaches this case but is not "SYSTEM" falls back to the 12-hour
               // skeleton, the same as the default case.
               shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hh:mm a");
               break;
            case -1807640935:
               if (timeFormat.equals("TWELVE")) {
                  shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hh:mm a");
               } else {
                  shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hh:mm a");
               }
               break;
            default:
               shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hh:mm a");
               break;
            case 1976839860:
               if (timeFormat.equals("TWENTY_FOUR")) {
                  shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm");
                  break;
               }

               shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hh:mm a");
         }
      } else {
         shortPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hh:mm a");
      }

      this.shortTimePattern = shortPattern;
      // timeFormat refers to the same CharSequence object as timePattern.
      this.timeFormat = this.timePattern;
   }

   public final String getLanguageCode() {
      // A stored null still falls back to "en".
      String languageCode = this.prefs.getString("languageCode", "en");
      if (languageCode == null) {
         languageCode = "en";
      }

      return languageCode;
   }

   public final long getStartTime() {
      // Returns 0 when no start time has ever been stored.
      return this.prefs.getLong("startTime", 0L);
   }

   public final long getElapsedTime() {
      long elapsed;
      // While the stopwatch runs, elapsed time is computed live from startTime; when stopped, the
      // saved value is used. For example, startTime 10000 and now 25000 gives 15000.
      if (this.isStopwatchRunning()) {
         elapsed = System.currentTimeMillis() - this.getStartTime();
      } else {
         // When stopped, the last saved total is returned, or 0 if none was ever saved; this class
         // never writes elapsedTime.
         elapsed = this.prefs.getLong("elapsedTime", 0L);
      }

      return elapsed;
   }

   public final boolean isStopwatchRunning() {
      return this.prefs.getBoolean("stopwatchRunning", false);
   }

   public final String getUiMode() {
      // The stored string is returned without validation; "LIGHT" is used only when the key is
      // absent.
      return this.prefs.getString("uiMode", "LIGHT");
   }

   public final void setStopwatchRunning(boolean running) {
      SharedPreferences sharedPreferences = this.prefs;
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // startTime and elapsedTime are left untouched, so getElapsedTime switches its source at
      // once. Setting true makes it compute from whatever startTime already holds.
      editor.putBoolean("stopwatchRunning", running);
      // apply updates memory at once and writes to disk in the background.
      editor.apply();
   }

   public final long getLastLapTime() {
      // Returns 0 when no lap time has been stored.
      return this.prefs.getLong("lastLapTime", 0L);
   }
}
