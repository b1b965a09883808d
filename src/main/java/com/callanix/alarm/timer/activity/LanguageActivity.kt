/*
 * Shows the language picker, either as a first-run step after the splash or as a screen opened
 * from elsewhere, and loads its list off the main thread. Dependencies and the list adapter are
 * set in inject(), which the context-available listener runs before onCreate continues past
 * super.onCreate, so the adapter exists by the time the RecyclerView is wired. The adapter starts
 * with the saved language code and translated name as its selection. Languages come from the view
 * model on an IO coroutine, and the result is handed to a CallbackDispatcher that holds this
 * activity.
 */
package com.callanix.alarm.timer.activity

import app.alarm.ui.SelectableAdapter
import app.ads.AdManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.tasks.ActivityComponent
import app.activity.tasks.BindingFactory
import app.activity.tasks.CallbackDispatcher
import app.activity.tasks.LanguageClickListener
import app.activity.tasks.ThemedActivity
import com.callanix.alarm.timer.R
import app.binding.ActivityLanguageBinding
import app.ads.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import diff.ItemDiffCallback
import dagger.internal.Preconditions
import app.alarm.LanguageViewModel

class LanguageActivity : ThemedActivity() {
	companion object 
	{
		const val DEFAULT_FLAG = 0
	}
	
    /**
     * Built lazily, so the layout is first created at setContentView.
     */
    val binding by lazy { BindingFactory(this, 2).invoke() as ActivityLanguageBinding }
    private var source = "setting"

    /**
     * The view model and its viewModelScope outlive configuration changes of this activity.
     */
    private val viewModel: LanguageViewModel by viewModels()
     private lateinit var adapter: SelectableAdapter
     private var injected = false

    init {
        // Members are injected once a context is attached
        addOnContextAvailableListener { inject() }
    }
	
    override fun onCreate(savedInstanceState: Bundle?) 
	{
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // With no extras at all the value is "setting"; with extras but no "from" key it is
        // "splash", so the back button is hidden.
        source = intent.extras?.getString("from","splash") ?: "setting"
        if(source == "splash")
        {   
			binding.backButton.visibility = View.GONE
            // With the back button gone, the title gets a left margin of margin_21dp; top, right
            // and bottom are reset to 0.
            val marginStart = resources.getDimensionPixelSize(R.dimen.margin_21dp)
            val params = binding.title.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(marginStart,0,0,0)
            binding.title.layoutParams = params
		}
		
        sharedPrefUtils.getLanguageCode()
		  
        // Fills binding.container with a native ad, using the unit named in remote config.
        AppHelper.loadNativeAd(this,binding.container, AppHelper.getRemoteConfig().googleNativeLanguage,AdManager.nativeAdOptions)
		  
        binding.backButton.setOnClickListener(LanguageClickListener(this, 0))
        binding.doneButton.setOnClickListener(LanguageClickListener(this, 1))
		  
        // adapter is a lateinit field; it is safe to read here only because inject() has already
        // run from the context-available listener.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
	   
        val onLanguagesLoaded = CallbackDispatcher(this, 1)
        // Runs on the IO dispatcher in the view model's scope, so the load is not cancelled when
        // this activity is recreated; onLanguagesLoaded receives the result.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadLanguages(onLanguagesLoaded) }
		
	}
	
    /**
     * Gives outside callers, such as the listeners bound above, access to the adapter.
     */
    fun getAdapter(): SelectableAdapter =  adapter
	

	   
	override fun inject() {
		// The flag lets the body run at most once per instance, however often inject() is called.
		if (!injected) {
			injected = true
			val singletonComponent = (generatedComponent() as ActivityComponent).singletonCImpl
			sharedPrefUtils = singletonComponent.sharedPrefUtilsProvider.get() as app.alarm.SharedPrefUtils
			translationUtils = singletonComponent.translationUtilsProvider.get() as utils.TranslationUtils
			  
			Preconditions.checkNotNullFromProvides(singletonComponent.applicationContext)
			val sharedPref = singletonComponent.sharedPrefUtilsProvider.get() as app.alarm.SharedPrefUtils
			
			adapter = SelectableAdapter(ItemDiffCallback(3))
			adapter.selectedKey = sharedPref.getLanguageCode()
			// Falls back to "English" when no translated name is stored.
			adapter.selectedLabel = sharedPref.prefs.getString("languageNameTrans", "English") ?: "English"
			// No row index is chosen yet; the selection is held only by key and label at this
			// point.
			adapter.selectedPosition = RecyclerView.NO_POSITION

		}
	}
}
