/*
 * Shows a ringing alarm as a full-screen, edge-to-edge activity that can appear over the lock
 * screen and turn the display on. onCreate reads the alarm id from the intent, registers a
 * receiver for the dismiss and snooze stop broadcasts, and starts an AlarmLoadJob on the IO
 * dispatcher that reports back through a CallbackDispatcher. The receiver is unregistered in
 * onDestroy, so the two calls stay paired over the activity's life. On each resume a banner is
 * loaded and the ad manager is told the screen is active, and onPause reports it inactive under
 * the same class name.
 */
package com.callanix.alarm.timer.activity

import app.ads.AdManager
import android.app.KeyguardManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.activity.tasks.ActivityComponent
import app.activity.tasks.BindingFactory
import app.activity.tasks.CallbackDispatcher
import app.activity.tasks.ThemedActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import alarm.AlarmEntity
import app.binding.ActivityRingBinding
import kotlinx.coroutines.CoroutineStart
import app.ads.AppHelper
import app.alarm.AlarmLoadJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import receiver.StopReceiver
import app.alarm.AlarmViewModel

class RingActivity : ThemedActivity() {
	companion object 
	{
		const val NO_VALUE = 0
	}
	
    val binding by lazy { BindingFactory(this, 4).invoke() as ActivityRingBinding }
    private val viewModel: AlarmViewModel by viewModels()

     private var controller: WindowInsetsControllerCompat? = null
     /**
      * Created with the activity and registered in onCreate; the same instance must be passed to
      * unregisterReceiver.
      */
     private val stopReceiver = StopReceiver(this, 4) 
     @JvmField var alarmId = -1
     /**
      * Not assigned in this class; it stays null here until set from outside.
      */
     @JvmField var alarmEntity: AlarmEntity? = null
	  private var injected = false

    init {
        // Members are injected once a context is attached
        addOnContextAvailableListener { inject() }
    }
	
	
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
		  
		enableEdgeToEdge()
        val window = window
	    // Required for the transparent status and navigation bar colors below to take effect.
	    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
	    window.statusBarColor = Color.TRANSPARENT
	    window.navigationBarColor = Color.TRANSPARENT
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			// On API 28 and up, lets the content extend into a display cutout on the short edges.
			window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

		}
		  
	    val decorView = window.decorView
        val keyboardController = SoftwareKeyboardControllerCompat(decorView)
        // The compat bar controller picks its implementation by API level.
        val windowController = WindowInsetsControllerCompat(window, decorView)
        // false asks for light bar icons, suited to a dark background behind the transparent bars.
        windowController.setAppearanceLightStatusBars(false)
        windowController.setAppearanceLightNavigationBars(false)
        windowController.show(WindowInsetsCompat.Type.systemBars())
        // Bars stay shown and are not hidden by the default behavior.
        windowController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_DEFAULT)
		  
		// From API 27 the activity methods replace the window flags for showing over the lock
		// screen and waking the display.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) 
		{
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Asks the system to dismiss the keyguard; on a secure lock the user must still
            // unlock, and the empty callback ignores the outcome.
            keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {})
        }
			   
        // These flags are added on every API level, so older devices also show over the lock
        // screen, and FLAG_KEEP_SCREEN_ON keeps the display awake while the alarm rings.
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
		  
		// -1 when the intent carries no alarm id; it is passed on to AlarmLoadJob unchanged.
		alarmId = intent.getIntExtra("alarmId", -1)
        // One filter covers both the after-dismiss and the after-snooze action, so stopReceiver
        // handles either.
        val filter = IntentFilter("com.callanix.alarm.timer.STOP_SERVICE_AFTER_DISMISS").apply { addAction("com.callanix.alarm.timer.STOP_SERVICE_AFTER_SNOOZED")}
		// Requested as not exported, so broadcasts from other apps are not delivered to this
		// receiver.
		AppHelper.registerReceiverCompat(this, stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
		  
        val onAlarmLoaded = CallbackDispatcher(this, 3)
        // The job is passed as the coroutine body; it loads the alarm for alarmId and hands the
        // result to onAlarmLoaded.
        viewModel.viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, AlarmLoadJob(viewModel, alarmId, onAlarmLoaded as (Any?) -> Unit))
		  
		
    }

    override fun onDestroy() {
		super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, so this relies on
        // onCreate having reached registration.
        unregisterReceiver(stopReceiver)

    }
    
    override fun onPause() {
		super.onPause()
        // Pairs with onScreenResumed in onResume, both keyed by this class's simple name.
        AdManager.onScreenPaused(RingActivity::class.simpleName!!)
	}
    
    override fun onResume() {
		super.onResume()
        // A banner is requested on every resume into rootLayout.
        AppHelper.loadBanner(this,RingActivity::class.simpleName!!,binding.rootLayout)
        AdManager.onScreenResumed(RingActivity::class.simpleName!!)
	}
	  
	/**
	 * Only the inherited sharedPrefUtils and translationUtils are set here, at most once.
	 */
	override fun inject() {
		if (!injected) {
			injected = true
			val singletonComponent = (generatedComponent() as ActivityComponent).singletonCImpl
			sharedPrefUtils = singletonComponent.sharedPrefUtilsProvider.get() as app.alarm.SharedPrefUtils
			translationUtils = singletonComponent.translationUtilsProvider.get() as utils.TranslationUtils
		}
	}
	
	
}
