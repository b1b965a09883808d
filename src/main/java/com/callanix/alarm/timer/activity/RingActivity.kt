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
import base.ActivityComponentHolder
import app.activity.tasks.CallbackDispatcher
import app.activity.tasks.ThemedActivity
import compat.CompatController
import compat.CompatController23
import compat.CompatController26
import app.binding.ActivityRingBinding
import display.AppHelperCompat
import app.ads.ipc.AppHelper
import insets.SystemBarsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import receiver.AlarmStopReceiver
import state.Controller
import view.DecorViewController
import app.alarm.AlarmViewModel

class RingActivity : ThemedActivity() {
	companion object 
	{
		const val NO_VALUE = 0
	}
	
    private val binding by lazy { ActivityRingBinding.inflate(layoutInflater) }
    private val viewModel: AlarmViewModel by viewModels()

     private var controller: Controller? = null
     private val stopReceiver = AlarmStopReceiver(this, 4) 
     private var alarmId = -1
	  private var injected6 = false

    init {
        // Members are injected once a context is attached
        addOnContextAvailableListener { inject() }
    }
	
	fun getBinding(): ActivityRingBinding = binding
	
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
		  
		enableEdgeToEdge()
        val window = window
	    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
	    window.statusBarColor = Color.TRANSPARENT
	    window.navigationBarColor = Color.TRANSPARENT
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			AppHelperCompat.updateAttributes(window.attributes)

		}
		  
	    val decorView = window.decorView
        val keyboardController = DecorViewController(decorView)
        // The bar controller is picked by API level: R and above use the window's insets
        // controller, O to Q and older versions each have their own compat controller.
        val windowController: SystemBarsController = when 
	    {
		  Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
				
			  CompatController(window.insetsController, keyboardController).apply {
				hostWindow = window
			  }
		  }
			
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> CompatController26(window, keyboardController)
        else -> CompatController23(window, keyboardController)
      }
        windowController.setAppearanceLightStatusBars(false)
        windowController.setAppearanceLightNavigationBars(false)
        // 7: status bars, navigation bars and caption bar
        windowController.show(7)
        windowController.setSystemBarsBehavior()
		  
		// On API 27 and above the lock-screen behaviour is set through activity methods, and
		// dismissing the keyguard is requested so the ringing alarm is shown without unlocking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) 
		{
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        }
			   
        // These flags are added on every API level, so on older versions they alone show the alarm
        // over the lock screen and keep the screen on while it rings.
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
		  
		// -1 when the intent carries no alarm id; it is passed on to getMainAlarm unchanged.
		alarmId = intent.getIntExtra("alarmId", -1)
        // Listens for both the dismiss and the snooze broadcast. Registered as not exported, so
        // other apps cannot deliver these actions to it.
        val filter = IntentFilter("com.callanix.alarm.timer.STOP_SERVICE_AFTER_DISMISS").apply { addAction("com.callanix.alarm.timer.STOP_SERVICE_AFTER_SNOOZED")}
		AppHelper.registerReceiverCompat(this, stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
		  
        val onAlarmLoaded = CallbackDispatcher(this, 3)
        viewModel.viewModelScope.launch(Dispatchers.IO){ viewModel.getMainAlarm(alarmId, onAlarmLoaded) }
		  
		
    }

    override fun onDestroy() {
		super.onDestroy()
        // Pairs with the registration in onCreate; the receiver stays registered for the
        // activity's whole lifetime.
        unregisterReceiver(stopReceiver)

    }
    
    override fun onPause() {
		super.onPause()
        // Pairs with notifyLoaded in onResume, both keyed by this class's simple name.
        AdManager.notifyFailed(RingActivity::class.simpleName!!)
	}
    
    override fun onResume() {
		super.onResume()
        // The banner is requested again on every resume.
        AppHelper.loadBanner(this,RingActivity::class.simpleName!!,binding.rootLayout)
        AdManager.notifyLoaded(RingActivity::class.simpleName!!)
	}
	  
	override fun inject() {
		// Guards against a second injection if the listener fires again.
		if (!injected6) {
			injected6 = true
			val activityComponent: ActivityComponent = (generatedComponent() as ActivityComponentHolder).singletonComponent
			sharedPrefUtils = activityComponent.sharedPrefUtilsProvider.get()
			translationUtils = activityComponent.translationUtilsProvider.get()
		}
	}
	
	
}
