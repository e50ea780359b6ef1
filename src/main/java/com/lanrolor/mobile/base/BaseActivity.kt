/*
 * Base for screens that inflate a ViewBinding, route their context and AppCompat delegate through
 * ViewPump and Restring, and react to connectivity changes. onCreate colours the status bar,
 * registers the connectivity receiver, sends a "leave" socket event for the stored profile,
 * inflates the binding with the subclass's bindingInflater, sets it as content and only then calls
 * setupOnCreate. onDestroy unregisters that receiver and clears the binding, so binding can be
 * read only between those two callbacks. Each action bar helper makes the toolbar the support
 * action bar and shows a custom layout whose tv_title gets the title and whose btn_back either
 * calls onBackPressed or is hidden.
 */
package com.lanrolor.mobile.base

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanrolor.mobile.R
import com.lanrolor.mobile.network.socket.LanrolorSocket
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.Utils
import com.lanrolor.mobile.utils.connectivity.ConnectivityReceiver
import com.lanrolor.mobile.utils.extensions.showToastMessage
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.yariksoffice.lingver.Lingver
import dev.b3nedikt.restring.Restring
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * VB is the binding type the subclass's inflater returns; the class also receives
 * onNetworkConnectionChanged as a ConnectivityReceiverListener.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    private lateinit var dialog: AlertDialog
    /**
     * Stored as ViewBinding and cast to VB on every read of binding; it is null before onCreate
     * inflates it and after onDestroy.
     */
    private var _binding: ViewBinding? = null
    private var mSnackBar: Snackbar? = null
    /**
     * One receiver per activity, so the object registered in onCreate is the same one onDestroy
     * unregisters.
     */
    private val connectivityReceiver = ConnectivityReceiver()

    // This its unsafe; must only be called between onCreate(Activity) and onDestroy().
    protected val binding: VB
        get() = _binding as VB

    // Subclasses override one of bindingInflater, getBindingInflater() or getBindingInflater;
    // each defaults to the next. The declared types differ only so that the JVM getters do not clash.
    open val bindingInflater: Any get() = getBindingInflater()
    open fun getBindingInflater(): Function<VB> = getBindingInflater as Function<VB>
    open val getBindingInflater: Any get() = bindingInflater

    /**
     * Called last in onCreate, after setContentView, so overrides can already use binding and its
     * views.
     */
    abstract fun setupOnCreate()

    /**
     * Lazy, so it is built on the first getDelegate call; it wraps the framework delegate from
     * super.getDelegate() and passes Restring.wrapContext as the context-wrapping function.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(
            baseDelegate = super.getDelegate(),
            baseContext = this,
            wrapContext = { newBase -> Restring.wrapContext(newBase) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.run {
            // The status bar colour only takes effect while the window draws the system bar
            // backgrounds, so the flag is added first.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK
        }

        // register connection status listener
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // Runs on every onCreate, including when the activity is recreated.
        leaveSocketIO()

        // The inflater must be a one-argument function from LayoutInflater, such as a generated
        // binding's inflate reference; a value of another arity fails this cast.
        _binding = (bindingInflater as (LayoutInflater) -> VB).invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)

        setupOnCreate()
    }

    /**
     * Cancels every notification the app has posted, not only ones tied to this screen.
     */
    fun clearNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * With no stored language the current locale is left unchanged.
     */
    fun setupLanguage() {
        val lang = Preferences.language
        if (lang != null) {
            Lingver.getInstance().setLocale(this, lang)
        }
    }

    /**
     * Returning the ViewPump delegate makes AppCompat view inflation for this activity pass
     * through it.
     */
    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    /**
     * A minimum fetch interval of 0 lets every call fetch from the server rather than reuse a
     * cached config; values from remote_config_defaults apply until activation.
     */
    private fun initFirebaseRemoteConfig() {
        if (Utils.isNetworkConnected()) {
            FirebaseApp.initializeApp(this)
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0).build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    val updated = task.result
                    if (task.isSuccessful) {
                        Log.d("TAG", "Config params updated: ${task.result}")
                    } else {
                        Log.d("TAG", "Config params updated: $updated")
                    }
                }
        } else {
            this.showToastMessage(getString(R.string.no_internet))
        }
    }

    /**
     * The base context is wrapped by ViewPump before AppCompat attaches it, so views inflated from
     * it pass through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Tagged with the fragment's simple class name so it can be found later by tag; replace
     * removes the fragments already in the container, and commit runs asynchronously.
     */
    protected fun replaceFragment(frameContainer: Int, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(frameContainer, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Adds on top of any fragments already in the container, with no tag and no back stack entry.
     */
    protected fun addFragment(frameContainer: Int, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .add(frameContainer, fragment)
            .commit()
    }

    protected fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
        var networkInfo: NetworkInfo? = null
        if (connectivityManager is ConnectivityManager) {
            networkInfo = connectivityManager.activeNetworkInfo
        }
        // False when the service is not a ConnectivityManager or there is no active network.
        return networkInfo?.isConnected ?: false
    }

    // ACTION BAR =================================================================================
    protected fun initStandardActionBarTitleOnly(toolbar: Toolbar, title: String) {
        initActionBarTitleOnly(toolbar, title, R.layout.action_bar_title)
    }

    protected fun initStandardActionBar(toolbar: Toolbar, title: String) {
        initActionBar(toolbar, title, R.layout.action_bar_standard)
    }

    /**
     * An extension compiles to a method taking the Toolbar first, so without its own JVM name it
     * would clash with initStandardActionBar(Toolbar, String).
     */
    @JvmName("initStandardActionBarOn")
    protected fun Toolbar.initStandardActionBar(title: String) = initStandardActionBar(this, title)

    protected fun initStandardActionBarDarkTitle(toolbar: Toolbar, title: String) {
        initActionBar(toolbar, title, R.layout.action_bar_standard_dark_title)
    }

    protected fun initAccentActionBar(toolbar: Toolbar, title: String) {
        initActionBar(toolbar, title, R.layout.action_bar_accent)
    }

    protected fun initSimpleActionBar(toolbar: Toolbar, title: String) {
        initActionBar(toolbar, title, R.layout.action_bar_title)
    }

    protected fun initSimpleAccentActionBar(toolbar: Toolbar, title: String) {
        initActionBar(toolbar, title, R.layout.action_bar_title_accent)
    }

    /**
     * Limiting displayOptions to DISPLAY_SHOW_CUSTOM hides the default title and home views; the
     * layout must contain btn_back and tv_title, or the lookups return null and this throws.
     */
    private fun initActionBar(toolbar: Toolbar, title: String, layout: Int) {
        setSupportActionBar(toolbar)
        // Get the ActionBar here to configure the way it behaves.
        val actionBar = supportActionBar!!
        actionBar.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setCustomView(layout)
        val customView = actionBar.customView
        val btnBack = customView.findViewById<ImageView>(R.id.btn_back)

        // Tampilkan judul, anda juga bisa mengatur font
        customView.findViewById<TextView>(R.id.tv_title).text = title

        // set OnClickListener gambar, ini agar hanya gambar yang aktif sebagai button
        btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Same setup as initActionBar, but btn_back is hidden with GONE so it takes no space and gets
     * no click listener; the layout still needs that id.
     */
    private fun initActionBarTitleOnly(toolbar: Toolbar, title: String, layout: Int) {
        setSupportActionBar(toolbar)
        // Get the ActionBar here to configure the way it behaves.
        val actionBar = supportActionBar!!
        actionBar.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setCustomView(layout)
        val customView = actionBar.customView
        val btnBack = customView.findViewById<ImageView>(R.id.btn_back)

        // Tampilkan judul, anda juga bisa mengatur font
        customView.findViewById<TextView>(R.id.tv_title).text = title
        btnBack.visibility = View.GONE
    }

    // ACTION BAR =================================================================================

    fun leaveSocketIO() {
        // Does nothing when no profile is stored.
        if (Preferences.getProfileResponse() != null) {
            val profileResponse = Preferences.getProfileResponse()!!
            val msisdnActive = profileResponse.phone
            // Each call builds a new socket.
            val mSocket = LanrolorSocket().socket

            mSocket!!.connect()

            // Gives the connection 500 ms, then checks it on the UI thread; "leave" with the
            // profile phone is emitted only if connected by then, and the socket is disconnected
            // either way.
            Timer("SetupSocket", false).schedule(500) {
                runOnUiThread {
                    if (mSocket.connected()) {
                        Log.d("Socket IO", "Connected")
                        mSocket.emit("leave", msisdnActive)

                    } else {
                        Log.d("Socket IO", "Disconnect")
                    }

                    mSocket.disconnect()
                }
            }
        }
    }

    fun hideSoftKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard unconditionally for the window holding the view.
        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }

    override fun onResume() {
        super.onResume()

        // register connection status listener
        ConnectivityReceiver.connectivityReceiverListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectivityReceiver)
        // Reading binding after this point is not supported.
        _binding = null
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection shows a toast; regaining it gives no feedback.
        if (!isConnected) {
            this.showToastMessage("No Internet Connection")
        }
    }
}
