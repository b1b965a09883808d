/*
 * Runs the launch screen: it installs the system splash, builds its own component for injection,
 * applies the stored night mode and language, and then branches on network state. With a validated
 * connection it asks for a consent update and loads ads when consent already allows it; without
 * one it goes straight to showNextScreen. showNextScreen may start interstitial and app-open ads,
 * opens the language screen on first run or the main screen otherwise, and posts a SplashRunnable
 * after 500 ms. The component manager is created lazily under a lock, and its saved-state holder
 * is set up in inject and cleared in onDestroy.
 */
package com.callanix.alarm.timer.activity

import app.ads.AdManager
import app.ads.ConsentManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatDelegate
import app.activity.tasks.ActivityComponent
import app.activity.tasks.SplashRunnable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.activity.tasks.initMobileAds
import callback.ConsentCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.ActivitySplashBinding
import form.ConsentFormLauncher
import app.ads.AppHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alarm.SharedPrefUtils
import utils.TranslationUtils

/**
 * Acts as its own component provider, so generatedComponent() serves the injection listener and
 * the view-model factory.
 */
class SplashActivity : AppCompatActivity(), GeneratedComponentManager<Any>
{
  companion object 
  {
    const val DEFAULT_VALUE = 0
  }

  lateinit var googleMobileAdsConsentManager: ConsentManager
  lateinit var sharedPrefUtils: SharedPrefUtils
  lateinit var translationUtils: TranslationUtils
  private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
  /**
   * loadAds can be reached from more than one path; only the first call flips this flag and starts
   * the work.
   */
  private val adsRequested = AtomicBoolean(false)
  private var savedStateHandleHolder: SavedStateHandleHolder? = null
  /**
   * Volatile together with lock gives double-checked creation in componentManager().
   */
  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val lock = Any()
  var injected = false

  init {
    // Members are injected once a context is attached
    addOnContextAvailableListener {
      // The flag keeps the two providers from being read again if the listener fires more than
      // once.
      if (!injected) {
        injected = true
        val singletonComponent = (generatedComponent() as ActivityComponent).singletonCImpl
        sharedPrefUtils = singletonComponent.sharedPrefUtilsProvider.get() as SharedPrefUtils
        translationUtils = singletonComponent.translationUtilsProvider.get() as TranslationUtils
      }
    }
  }

  
  fun componentManager(): ActivityComponentManager {
    // The unlocked check avoids taking the lock once the manager exists; the second check inside
    // stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }

  override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }
	
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    // Wraps the default factory so view models that need injected dependencies can be created.
    val defaultFactory = super.defaultViewModelProviderFactory
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
  }
  
  
  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash screen is installed before super.onCreate, as the library requires.
    installSplashScreen()
    // inject calls super.onCreate itself, so onCreate must not call it again.
    inject(savedInstanceState)
    // Any other stored value leaves the default night mode unchanged.
    when (sharedPrefUtils.getUiMode()) {
      "NIGHT" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
      "LIGHT" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
      "SYSTEM" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
    // Applied before the layout is set, so the inflated views are created after the language
    // change.
    translationUtils.applyLanguage(this)

	
    enableEdgeToEdge()
    setContentView(binding.rootLayout)
  
  val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  val network = connectivityManager.activeNetwork
  val capabilities = if (network != null) {
      connectivityManager.getNetworkCapabilities(network)
  } else {
      null
  }
  // True only when an active network reports the validated capability; no network gives null
  // capabilities and so false.
  val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
  if (isConnected) {
      val consentManager = ConsentManager.getInstance(applicationContext)
      googleMobileAdsConsentManager = consentManager

      val onConsentComplete = ConsentCallback(this, 16)
      // The debug settings are built but not attached to the request
      val consentDebugSettings = ConsentDebugSettings.Builder(this)
      consentDebugSettings.addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
      consentDebugSettings.build()
      val consentRequestParameters = ConsentRequestParameters.Builder().build()
      val consentInfo = consentManager.consentInfo
      // On a successful update the form launcher runs; on failure the failure callback runs
      // instead, and both are built around onConsentComplete.
      val onUpdateSuccess = ConsentFormLauncher(this, 5, onConsentComplete)
      val onUpdateFailure = ConsentCallback(onConsentComplete, 17)
      // Request a consent information update in the background
      consentInfo.requestConsentInfoUpdate(this, consentRequestParameters, onUpdateSuccess, onUpdateFailure)
		
      // Consent kept from an earlier session can already allow ads here, before the update request
      // returns.
      if (googleMobileAdsConsentManager.consentInfo.canRequestAds()) {
        loadAds()
      }

	 
    } else {
      // Offline, the consent request and ad setup are skipped entirely.
      showNextScreen()

    }

  }

  fun inject(savedInstanceState: Bundle?) {
    // The framework's onCreate runs here, after installSplashScreen and before the holder is read.
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManager<*>) {
      // The extras are set only when the holder has none, so a later onCreate keeps them.
      val holder = componentManager().savedStateHandleHolder
      savedStateHandleHolder = holder
      // A holder is invalid until it has extras; setting them only then keeps extras restored by
      // an earlier onCreate.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }
  
fun loadAds() {

    // getAndSet returns the old value, so a second call sees true and returns at once.
    if (adsRequested.getAndSet(true)) {
      return
    }

    lifecycleScope.launch(Dispatchers.IO) {
      // Initializes the ads SDK, then the splash load (SplashLoadCoroutine) continues on the
      // main thread and opens the next screen.
      initMobileAds(this@SplashActivity)
    }
  
  
}

fun showNextScreen() {

    // An interstitial is requested only when ads are enabled, the unit id is non-empty and a
    // network is available.
    if (AppHelper.getRemoteConfig().adsStatus && AppHelper.getRemoteConfig().googleInterstitial.length > DEFAULT_VALUE && AppHelper.isNetworkAvailable(this)) {
      AdManager.loadInterstitial(this, AppHelper.getRemoteConfig())
    }
    AppHelper.showAppOpenAd(this, AppHelper.getRemoteConfig().googleAppOpenResume)

    // The language screen is opened as long as "languageShown" has not been stored as true.
    if (!sharedPrefUtils.prefs.getBoolean("languageShown", false)) {
      val intent = Intent(this, LanguageActivity::class.java).apply {
        putExtra("from", "splash")
      }
      startActivity(intent)
    } else {
      startActivity(Intent(this, MainActivity::class.java))
    }

    // The runnable is posted on the main looper and keeps this activity referenced until it runs
    // 500 ms later.
    Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 0), 500)

  }
  
  
  // The language screen on first run (SplashRunnable 1): opened from the splash, which then ends.
  fun openLanguageScreen() {
    startActivity(Intent(this, LanguageActivity::class.java).apply { putExtra("from", "splash") })
    // Finishing removes the splash from the back stack, so going back from the language screen
    // does not return to it.
    finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the saved-state holder kept by inject; it is null when the application is not a
    // component manager.
    savedStateHandleHolder?.clear()
  }


  
  
  
}
