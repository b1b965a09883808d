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
import androidx.activity.o_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import appcompat.AppCompatActivityBase
import appcompat.NightModeDelegate
import base.ActivityComponentHolder
import app.activity.tasks.SplashRunnable
import builder.ViewModelBuilder
import callback.ConsentCallback
import com.google.android.gms.internal.measurement.R1_2
import component.ComponentHolder
import consent.ConsentExecutor
import consent.ConsentUpdateTask
import dagger.hilt.android.internal.managers.b_2
import dagger.hilt.android.internal.managers.d_2
import app.binding.ItemRootBinding
import factory.ActivityViewModelFactory
import factory.RetainedComponentFactory
import factory.ViewModelEntryPoint
import form.ConsentFormLauncher
import app.ads.ipc.AppHelper
import holder.SavedStateHolder
import java.util.concurrent.atomic.AtomicBoolean
import keys.ViewModelKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import legacy.LegacyTracker
import params.ConsentRequestParams
import provider.ModelProvider
import splash.TrackerCompat
import app.alarm2.StopwatchPrefs
import utils.TranslationUtils

class SplashActivity : AppCompatActivityBase(), ComponentHolder
{
  companion object 
  {
    const val DEFAULT_VALUE = 0
  }

  lateinit var googleMobileAdsConsentManager: ConsentManager
  lateinit var sharedPrefUtils: StopwatchPrefs
  lateinit var translationUtils: TranslationUtils
  private val binding by lazy { ItemRootBinding.inflate(layoutInflater) }
  private val adsRequested = AtomicBoolean(false)
  private var appOpenAdManager: SavedStateHolder? = null
  // Volatile so the null checks in componentManager() see an instance published by another thread.
  @Volatile
  private var componentManager: b_2? = null
  private val lock = Any()
  var injected = false

  init {
    // Members are injected once a context is attached
    addOnContextAvailableListener {
      if (!injected) {
        injected = true
        val activityComponent = (generatedComponent() as ActivityComponentHolder).singletonComponent
        sharedPrefUtils = activityComponent.sharedPrefUtilsProvider.get()
        translationUtils = activityComponent.translationUtilsProvider.get()
      }
    }
  }

  
  // Double-checked locking: only one instance is ever created, even under concurrent first calls.
  fun componentManager(): b_2 {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = b_2(this)
        }
      }
    }
    return componentManager!!
  }

  override fun generatedComponent(): Any {
    return componentManager().b()
  }
	
  // Wraps the default factory together with the entry point's view model builders.
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultFactory = super.getDefaultViewModelProviderFactory()
    val factories = (AppHelper.getEntryPoint(this, ViewModelEntryPoint::class.java) as ActivityComponentHolder).getViewModelFactories()
    val _this = factories.v as ViewModelBuilder
    val savedInstanceState = factories.u as ViewModelKeys
    return ActivityViewModelFactory(savedInstanceState, defaultFactory,_this)
  }
  
  
  override fun onCreate(savedInstanceState: Bundle?) {
    // inject() calls super.onCreate(), which runs the context-available listener, so
    // sharedPrefUtils and translationUtils are set before they are read below.
    inject(savedInstanceState)
    // Any other stored value leaves the default night mode unchanged.
    when (sharedPrefUtils.getUiMode()) {
      "NIGHT" -> NightModeDelegate.setDefaultNightMode(2)
      "LIGHT" -> NightModeDelegate.setDefaultNightMode(1)
      "SYSTEM" -> NightModeDelegate.setDefaultNightMode(-1)
    }
    // Applied before setContentView so the layout is inflated afterwards.
    translationUtils.setLocale(this)

    val tracker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) TrackerCompat(this) else LegacyTracker(this, 14)
    tracker.install()
	
    enableEdgeToEdge()
    setContentView(binding.rootLayout)
  
  val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  val network = connectivityManager.activeNetwork
  val capabilities = if (network != null) {
      connectivityManager.getNetworkCapabilities(network)
  } else {
      null
  }
  // Counts as online only if the active network is validated; no network or no capabilities means
  // offline, which skips consent and goes straight on.
  val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
  if (isConnected) {
      val consentManager = ConsentManager.getInstance(applicationContext)
      googleMobileAdsConsentManager = consentManager

      val onConsentComplete = ConsentCallback(this, 16)
      // The debug settings are built but not attached to the request
      val consentDebugSettings = R1_2(this, 3)
      (consentDebugSettings.v as ArrayList<String>).add("TEST-DEVICE-HASHED-ID")
      consentDebugSettings.b()
      val consentRequestParameters = ConsentRequestParams(1)
      val consentInfo = consentManager.consentInfo
      val onUpdateSuccess = ConsentFormLauncher(this, 5, onConsentComplete)
      val onUpdateFailure = ConsentCallback(onConsentComplete, 17)
      // Request a consent information update in the background
      synchronized(consentInfo.lock) {
        consentInfo.updateRequested = true
      }
      val requester = consentInfo.requester
      (requester.executor as ConsentExecutor).execute(
        ConsentUpdateTask(requester, this, consentRequestParameters, onUpdateSuccess, onUpdateFailure, 0)
      )
		
      // Checked right after the update is queued, without waiting for it to finish.
      if (googleMobileAdsConsentManager.consentInfo.canRequestAds()) {
        loadAds()
      }

	 
    } else {
      showNextScreen()

    }

  }

  fun inject(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (application is ComponentHolder) {
      val retainedManager = componentManager().w as b_2
      val owner = retainedManager.v
      val activity = retainedManager.w as o_2
      // callbacks are set only when unset, so a later onCreate keeps the existing value.
      val holder = (ModelProvider(owner, RetainedComponentFactory(activity, 1)).get(d_2::class.java) as d_2).e
      appOpenAdManager = holder
      if (holder.callbacks == null) {
        holder.callbacks = defaultViewModelCreationExtras
      }
    }
  }
  
fun loadAds() {

    // getAndSet makes every call after the first a no-op, so the next screen is opened at most
    // once.
    if (adsRequested.getAndSet(true)) {
      return
    }

    lifecycleScope.launch(Dispatchers.IO) {
      // showNextScreen starts activities, so it is switched back onto the main thread.
      withContext(Dispatchers.Main) { showNextScreen() }
    }
  
  
}

fun showNextScreen() {

    // The interstitial is preloaded only when ads are enabled, an interstitial unit id is
    // configured (non-empty) and a network is available.
    if (AppHelper.getRemoteConfig().getAdsStatus() && AppHelper.getRemoteConfig().getGoogleInterstitial().length > DEFAULT_VALUE && AppHelper.isNetworkAvailable(this)) {
      AdManager.loadInterstitial(this, AppHelper.getRemoteConfig())
    }
    AppHelper.showAppOpenAd(this, AppHelper.getRemoteConfig().getGoogleAppOpenResume())

    // The language picker is shown until "languageShown" is true; the "splash" extra makes it hide
    // its back icon.
    if (!sharedPrefUtils.prefs.getBoolean("languageShown", false)) {
      val intent = Intent(this, LanguageActivity::class.java).apply {
        putExtra("from", "splash")
      }
      startActivity(intent)
    } else {
      startActivity(Intent(this, MainActivity::class.java))
    }

    // Runs 500 ms after the next screen is started.
    Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 0), 500)

  }
  
  
  override fun onDestroy() {
    super.onDestroy()
    // Clears the value set in inject() when this activity goes away.
    appOpenAdManager?.callbacks = null
  }


  
  
  
}
