/*
 * Hosts the bottom-navigation screen: one container swaps among the home, buy, roaming,
 * notifications and account fragments, and a number-choosing overlay slides in over a dimmed
 * background. On creation it starts requests for the main image and the messaging token. It then
 * picks the first tab from the intent's "dashboardMenu" extra; without a recognised value it may
 * fetch ads and show them in a full-screen paging dialog. While that dialog is open, a shared
 * repeating timer counts milliseconds into num, which is credited per page to adsTime, and
 * countdown timers reveal the close button and move the pages forward on their own. Permission and
 * activity results for the account photo picker, the location screen and the public IP lookup are
 * routed back through this activity.
 */
package com.lanrolor.mobile.ui.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivityDashboardBinding
import com.lanrolor.mobile.fcm.MyFirebaseMessagingService
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.post.token.TokenBody
import com.lanrolor.mobile.model.response.ads.AdsResponse
import com.lanrolor.mobile.model.response.image.MainImage
import com.lanrolor.mobile.model.response.temp.ResponseObject
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.account.AccountFragment
import com.lanrolor.mobile.ui.ads.AdsAdapter
import com.lanrolor.mobile.ui.boothnew.LanrolorBoothLocationAct
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.ui.language.LanguageAct
import com.lanrolor.mobile.ui.newbuy.BuyFragment
import com.lanrolor.mobile.ui.newhome.HomeFragment
import com.lanrolor.mobile.ui.notifications.DetailNotificationAct
import com.lanrolor.mobile.ui.notifications.NotificationsFragment
import com.lanrolor.mobile.ui.number.ChooseNumberFragment
import com.lanrolor.mobile.ui.pdpa.PDPAConsentAct
import com.lanrolor.mobile.ui.roaming.RoamingFragment
import com.lanrolor.mobile.ui.stats.StatsFragment
import com.lanrolor.mobile.utils.CustomDialogPDPA
import com.lanrolor.mobile.utils.FirebaseToken
import com.lanrolor.mobile.utils.OnBackPressed
import com.lanrolor.mobile.utils.Utils
import com.lanrolor.mobile.utils.animation.YoyoAnimator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DashboardAct : BaseActivity<ActivityDashboardBinding>(), OnItemClickListener {

	/**
	 * Holds every network subscription so onDestroy can clear them together; it is created in
	 * setupOnCreate, so no request may start before that.
	 */
	private lateinit var disposable: CompositeDisposable

	/**
	 * Milliseconds counted by the current TimerTask since the last setTimmer call; it grows by
	 * 1000 per tick on the Timer's background thread.
	 */
	private var num: Long = 0
	/**
	 * Index of the ad page now shown in the ads dialog; elapsed time in num is credited to adsTime
	 * at this index.
	 */
	var positionSelected = 0
	/**
	 * One ad image; seen becomes 1 once its page is shown, and the first page starts at 1.
	 */
	data class Ads(var ads: String, var seen: Int = 0)

	//fragments in the bottom navigation:
	//1. Home, 2. Buy, 3. Roaming, 4. Notification, 5. Account
	private var showedFragment = 0 //Home

	/**
	 * The task currently counting into num; it is cancelled before a new one takes its place.
	 */
	private var tt: TimerTask? = null

	/**
	 * Each fragment is created once per activity instance and reused on every tab switch, so its
	 * state survives changes of tab.
	 */
	private var homeFragment = HomeFragment.newInstance()
	private var statsFragment = StatsFragment.newInstance()
	private var buyFragment = BuyFragment.newInstance()
	private var notificationsFragment = NotificationsFragment.newInstance()
	private var accountFragment = AccountFragment.newInstance()
	private var chooseNumberFragment = ChooseNumberFragment.newInstance()
	private var roamingFragment = RoamingFragment.newInstance()
	/**
	 * adsList and adsTime are read by the same index: adsTime[i] collects the viewing milliseconds
	 * for adsList[i].
	 */
	internal val adsList = ArrayList<Ads>()
	private val adsTime = ArrayList<Long>()
	/**
	 * A single Timer thread per activity; it is cancelled in onDestroy, and scheduling on it after
	 * that throws.
	 */
	private var timer = Timer()

	override val bindingInflater: (LayoutInflater) -> ActivityDashboardBinding
		get() = ActivityDashboardBinding::inflate

	/**
	 * Order matters: disposable must exist before the three requests below add to it, and the
	 * number overlay is added before any tab fragment.
	 */
	override fun setupOnCreate() {

		disposable = CompositeDisposable()

		val extras = intent?.extras
		extras?.getBoolean(IS_FROM_PAYMENT, false)

		initMenuChooseNumber()
		initOnClickListener()
		getPageMainImage()
		postUpdateFCMToken()

		// Only the default branch can fetch ads, so opening straight into notifications, buy or
		// account never shows the ads dialog. In that branch, a null from Preferences.getAds()
		// saves the flag and fetches ads; otherwise a set language-change flag is cleared without
		// fetching, and an unset one fetches again.
		when (intent.getStringExtra("dashboardMenu")) {
			"NOTIF" -> {
				menuNotification()
				val pushId = intent.getStringExtra("pushNotificationID")
				// The detail screen opens on top of the notifications tab only when a push id came
				// with the intent.
				pushId?.let {
					startActivity(
						Intent(this, DetailNotificationAct::class.java)
							.putExtra("pushNotificationID", it)
					)
				}
			}
			"BUY" -> {
				menuBuy()
			}
			"ACCOUNT" -> {
				menuAccount()
			}

			else -> {
				//get ads
				if (Preferences.getAds() == null) {
					Preferences.saveAds()
					getAds()
				} else {
					if (Preferences.changeLanguage!!) {
						Preferences.removeChangeLanguage()
					} else {
						getAds()
					}
				}
			}
		}

		// Returning true makes the bottom navigation mark the tapped item as selected.
		binding.linNavigation.setOnItemSelectedListener { menuItem ->
			when (menuItem.itemId) {
				R.id.action_home -> menuHome()
				R.id.action_buy -> menuBuy()
				R.id.action_roaming -> menuRoaming()
				R.id.action_notifications -> menuNotification()
				R.id.action_account -> menuAccount()
			}

			return@setOnItemSelectedListener true
		}
	}

	/**
	 * The result arrives on the main thread, so the dialog can be built there; errors go to the
	 * shared API error handler.
	 */
	private fun getAds() {
		disposable.add(
			NetworkModule.create().getAds()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					showDialogAds(response.data as AdsResponse?)
				}, { error ->
					ErrorHandler.handleErrorAPI(error, this)
				})
		)
	}

	/**
	 * Lets the overlay fragment decide what a tap on the dimmed background does.
	 */
	fun vBackgroundSetOnClickListener(v: View.OnClickListener) {
		binding.vBackground.setOnClickListener(v)
	}

	private fun initOnClickListener() {
		with(binding) {
			btnCart.setOnClickListener {
				startActivity(Intent(this@DashboardAct, CheckoutAct::class.java))
			}
		}
	}

	/**
	 * Each tab switch sets showedFragment to the bottom-menu index, checks that item, swaps the
	 * container and then re-evaluates the cart button, which handleCartCount hides on the buy tab
	 * (index 1).
	 */
	private fun menuHome() {
		showedFragment = 0
		binding.linNavigation.menu.getItem(showedFragment).isChecked = true

		replaceFragment(R.id.fragment, homeFragment)

		handleCartCount()
	}

	private fun menuBuy() {
		showedFragment = 1
		binding.linNavigation.menu.getItem(showedFragment).isChecked = true

		replaceFragment(R.id.fragment, buyFragment)

		handleCartCount()
	}

	private fun menuRoaming() {
		showedFragment = 2
		binding.linNavigation.menu.getItem(showedFragment).isChecked = true

		replaceFragment(R.id.fragment, roamingFragment)

		handleCartCount()
	}

	/**
	 * Notifications are cleared before the list is shown.
	 */
	private fun menuNotification() {
		showedFragment = 3
		binding.linNavigation.menu.getItem(showedFragment).isChecked = true

		clearNotification()

		replaceFragment(R.id.fragment, notificationsFragment)

		handleCartCount()
	}

	private fun menuAccount() {
		showedFragment = 4
		binding.linNavigation.menu.getItem(showedFragment).isChecked = true

		replaceFragment(R.id.fragment, accountFragment)

		handleCartCount()
	}

	private fun initMenuChooseNumber() {
		addFragment(R.id.fl_choose_number, chooseNumberFragment)
	}

	/**
	 * Refreshes the number list, then starts the slide-in and makes the overlay visible about 10
	 * ms later. The background fade follows the same pattern; the short delays only put each
	 * visibility change after its animation has started.
	 */
	fun showLayoutNumber() {
		chooseNumberFragment.initAdapter()

		lifecycleScope.launch {
			YoyoAnimator.slideInDownAnimation(binding.flChooseNumber, 300)
			delay(10)
			binding.flChooseNumber.visibility = View.VISIBLE
			delay(11)

			YoyoAnimator.fadeInAnimation(binding.vBackground, 300)
			delay(10)
			binding.vBackground.visibility = View.VISIBLE
			delay(11)
		}
	}

	/**
	 * Applies any change of number first. It then slides the overlay out and waits about 309 ms so
	 * the 300 ms animation can end before the background fades, roughly 640 ms in all.
	 */
	fun dismissLayoutNumber() {
		switchPhoneNumber()

		lifecycleScope.launch {
			YoyoAnimator.slideOutUpAnimation(binding.flChooseNumber, 300)
			delay(10)
			binding.flChooseNumber.visibility = View.INVISIBLE
			delay(309)

			YoyoAnimator.fadeOutAnimation(binding.vBackground, 300)
			delay(10)
			binding.vBackground.visibility = View.INVISIBLE
			delay(309)
		}

	}

	/**
	 * Compares the number shown on home with the stored profile. If any active number differs from
	 * it, the home header and plan are reloaded, but only while home is the shown tab. Example: a
	 * header of "+123" becomes "123", and an active msisdn "456" triggers a reload.
	 * profileResponse must not be null here.
	 */
	private fun switchPhoneNumber() {
		//update context
		val data = Preferences.profileResponse
		var needUpdateContext = false

		// Nothing is checked or refreshed unless HomeFragment is in R.id.fragment.
		val homeFragment = supportFragmentManager.findFragmentById(R.id.fragment) as? HomeFragment ?: return
		val userMdn = homeFragment.getTvUserPhoneNumberText().replace("+", "")

		// Stops at the first active number whose msisdn differs from the displayed one.
		for (number in data!!.numbers) {
			if (number.is_active_on_mobile && number.msisdn != userMdn) {
				needUpdateContext = true
				break
			}
		}

		if (needUpdateContext && showedFragment == 0) {
			homeFragment.initUserPhoneNumber()
			homeFragment.clearMyPlanHome()
		}

	}

	/**
	 * Stores the response in Preferences; nothing is shown from it here.
	 */
	private fun getPageMainImage() {
		disposable.add(
			NetworkModule.create().getPageMainImage()
				.subscribeOn(Schedulers.io())
				.doOnTerminate { }
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					Preferences.saveMainImage(response.data as MainImage?)
				}, { error ->
					ErrorHandler.handleErrorAPI(error, this)
				})
		)
	}

	/**
	 * Sends the token together with the device id, ignoring both result and error;
	 * Utils.getDeviceId must not return null.
	 */
	private fun postUpdateFCMToken() {
		val fcmToken = FirebaseToken.getToken()
		disposable.add(
			NetworkModule.create().postUpdateFCMToken(fcmToken, Utils.getDeviceId(this)!!)
				.subscribeOn(Schedulers.io())
				.doOnTerminate { }
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->

				}, { error ->

				})
		)
	}

	/**
	 * Saved login data is removed only when the request succeeds; on failure it stays.
	 */
	fun postRemoveFCMToken() {
		val token = MyFirebaseMessagingService.getToken()
		disposable.add(
			NetworkModule.create().postRemoveToken(TokenBody(token))
				.subscribeOn(Schedulers.io())
				.doOnTerminate { }
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					//remove all login data
					Preferences.removeLoginResponse()
				}, { error ->

				})
		)
	}

	/**
	 * An open number overlay is closed first. Otherwise the current fragment may consume the
	 * press, and only when it doesn't, or doesn't implement OnBackPressed, are the ads and
	 * language flags cleared before leaving.
	 */
	override fun onBackPressed() {
		val flChooseNumber = binding.flChooseNumber
		if (flChooseNumber.visibility == View.VISIBLE) {
			dismissLayoutNumber()
		} else {
			val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
			if (fragment is OnBackPressed) {
				if (!fragment.onBackPressed()) {
					Preferences.removeAds()
					Preferences.removeChangeLanguage()
					super.onBackPressed()
				}
			} else {
				Preferences.removeAds()
				Preferences.removeChangeLanguage()
				super.onBackPressed()
			}
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Only the first result is checked; an empty array, as from an interrupted request, counts
		// as denied.
		val permissionGranted: Boolean = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

		// Code 5 refreshes the public IP only while home is shown, and code 2 opens the booth
		// location screen or warns when denied.
		when (requestCode) {
			5 -> if (permissionGranted) {
				if (showedFragment == 0) {
					homeFragment.getIpPublic()
				}

			}
			AccountFragment.PICK_FROM_CAMERA -> {
				if (permissionGranted) {
					// The cropper returns to onActivityResult under
					// CROP_IMAGE_ACTIVITY_REQUEST_CODE.
					CropImage.activity()
						.setGuidelines(CropImageView.Guidelines.ON)
						.start(this)
				} else {
					Toast.makeText(this, getString(R.string.permission_denied_camera), Toast.LENGTH_SHORT).show()
				}
			}
			AccountFragment.PICK_FROM_GALLERY -> {
				if (permissionGranted) {
					startActivityForResult(
						Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
						AccountFragment.PICK_FROM_GALLERY
					)
				} else {
					Toast.makeText(this, getString(R.string.permission_denied_choose_image), Toast.LENGTH_SHORT).show()
				}
			}
			2 -> {
				if (permissionGranted) {
					startActivity(Intent(this, LanrolorBoothLocationAct::class.java))
				} else {
					Toast.makeText(this, getString(R.string.permission_denied_location), Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	fun navigateToLanguageScreen() {
		startActivityForResult(
			Intent(this, LanguageAct::class.java),
			Constant.RESULT_INTENT_LANGUAGE
		)
	}

	/**
	 * Both branches pass an image URI to the account fragment; a gallery result that was not
	 * cancelled must carry data, or the !! throws.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (requestCode) {
			AccountFragment.PICK_FROM_GALLERY -> {
				if (resultCode != Activity.RESULT_CANCELED) {
					accountFragment.setProfileImageWithUri(data!!.data)
				} else return
			}
			CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
				val result = CropImage.getActivityResult(data)
				if (resultCode == Activity.RESULT_OK) {
					accountFragment.setProfileImageWithUri(result?.uriContent)
				} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
					Toast.makeText(this, result?.error.toString(), Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	/**
	 * Hides the cart button, then shows it with the item count when the cart is non-empty and the
	 * buy tab is not shown. Example: three items on home shows "3", while on buy the button stays
	 * hidden.
	 */
	fun handleCartCount() {
		with(binding) {
			btnCart.visibility = View.GONE

			if (Preferences.productCart.size > 0 && showedFragment != 1) {
				btnCart.visibility = View.VISIBLE

				tvCartCount.text = "${Preferences.productCart.size}"
			}
		}
	}

	/**
	 * Re-selects whichever tab fragment sits in the container, so the checked menu item, the
	 * fragment and the cart button match again after returning from another screen.
	 */
	override fun onResume() {
		super.onResume()
		handleCartCount()
		val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
		when (fragment) {
			is HomeFragment -> {
				menuHome()
			}
			is BuyFragment -> {
				menuBuy()
			}
			is RoamingFragment -> {
				menuRoaming()
			}
			is NotificationsFragment -> {
				menuNotification()
			}
			is AccountFragment -> {
				menuAccount()
			}
			else -> {
			}
		}
		
		// check pdpa 
		val profileResponse = Preferences.profileResponse
		// While the stored profile has no pdpa_detail, this dialog appears on every resume, and
		// agreeing opens the consent screen; profileResponse must not be null.
		if (profileResponse!!.pdpa_detail == null) {
			val customDialogPDPA= CustomDialogPDPA()
			customDialogPDPA.showOptionDialog(this, getString(R.string.pdpa_dialog_message), null,
				object : CustomDialogPDPA.OptionDialogListener {
					override fun onAgreeListener() {
						  startActivity(Intent(this@DashboardAct, PDPAConsentAct::class.java)
								.putExtra("pdpaConsent", "pdpaConsent"))

					}

			})!!.show()
		}


	}
	
	
	
	companion object {
		const val IS_FROM_PAYMENT = "is_from_payment"
	}

	override fun onClickItem(position: Int) {

	}

	private fun postAdsSuccess(response: ResponseObject<AdsResponse>) {
	}

	private fun postAdsError(throwable: Throwable) {
		ErrorHandler.handleErrorAPI(throwable, this)
	}

	/**
	 * Resets num to 0 and schedules a task that runs at once and then every second. Example: 2.5 s
	 * after the call, num is 3000, because the first tick runs at time zero.
	 */
	private fun setTimmer() {
		num = 0
		val task = object : TimerTask() {
			override fun run() {
				num += 1000
			}

		}
		tt = task
		timer.schedule(task, 0, 1000)
	}

	/**
	 * Rebuilds adsList with only the first image marked seen, appends one zero to adsTime per ad
	 * and shows a non-cancelable dialog. The close button, Next on the last page and the
	 * auto-close of a single ad all credit num to the current page, cancel the counting task and
	 * call postAds.
	 */
	private fun showDialogAds(data: AdsResponse?) {
		setTimmer()
		positionSelected = 0
		adsList.clear()
		// A null response or a null image list leaves adsList empty.
		data?.image?.forEachIndexed { index, element ->
			if (index == 0) {
				adsList.add(Ads(element, 1))
			} else {
				adsList.add(Ads(element, 0))
			}
		}

		adsList.forEach {
			adsTime.add(0)
		}

		val dialog = Dialog(this, R.style.AppTheme)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setContentView(R.layout.activity_ads)
		dialog.window!!.setBackgroundDrawableResource(R.color.colorTransparent)

		dialog.setCancelable(false)

		//image close
		val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
		imgClose.setOnClickListener {
			dialog.dismiss()
			adsTime[positionSelected] += num
			tt?.cancel()
			postAds()
		}

		//ads content
		val viewPager = dialog.findViewById<ViewPager>(R.id.view_pager)
		viewPager.adapter = AdsAdapter(this, adsList.map { it.ads })

		viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {
			}

			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			}

			// Time so far is credited to the page being left, then the new page is marked seen,
			// counting restarts and positionSelected moves. Example: leaving page 0 with num at
			// 3000 adds 3000 to adsTime[0].
			override fun onPageSelected(currentPosition: Int) {
				adsTime[positionSelected] += num
				tt?.cancel()
				adsList[currentPosition].seen = 1
				setTimmer()
				positionSelected = currentPosition
			}
		})

		val tvNext = dialog.findViewById<TextView>(R.id.tv_next)
		tvNext.setOnClickListener {
			// Next moves the pager one page, which fires onPageSelected, until the last page;
			// there it closes the dialog the same way the close button does.
			if (positionSelected < adsList.size-1) {
				viewPager.currentItem = positionSelected + 1
			} else {
				dialog.dismiss()
				adsTime[positionSelected] += num
				tt?.cancel()
				postAds()
			}
		}

		dialog.show()

		//timer close
		val tvCountDown = dialog.findViewById<TextView>(R.id.tv_countdown)
		initTimer(tvCountDown, imgClose, viewPager, dialog)
	}

	/**
	 * Shows the whole seconds left for 3 seconds, then hides the countdown and reveals the close
	 * button. With several ads it moves one page forward and hands over to the one-argument
	 * initTimer; with a single ad it closes the dialog itself.
	 */
	private fun initTimer(tvCountdown: TextView, imgClose: ImageView, viewPager: ViewPager, dialog: Dialog) {
		object : CountDownTimer(3000, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				tvCountdown.text = "Close in " + millisUntilFinished / 1000
			}

			override fun onFinish() {
				tvCountdown.visibility = View.GONE

				imgClose.visibility = View.VISIBLE
				val totalAds = adsList.size
				if (totalAds > 1) {
					if (dialog.isShowing && !isDestroyed && positionSelected < (totalAds-1)) {
						viewPager.currentItem = positionSelected + 1
						initTimer(viewPager)
					}
				} else if (dialog.isShowing && !isDestroyed) {
					dialog.dismiss()
					// With no ads, no time is credited.
					if (totalAds > 0) adsTime[positionSelected] += num
					tt?.cancel()
					postAds()
				}
			}
		}.start()
	}

	/**
	 * Clears pending requests and stops the counting thread. The CountDownTimers keep running
	 * after this, and their callbacks check isDestroyed before touching views.
	 */
	override fun onDestroy() {
		disposable.clear()
		timer.cancel()
		super.onDestroy()
	}

	/**
	 * Moves forward one page every 3 seconds until the last page, stopping early once the activity
	 * is destroyed or the pager is detached, for example after the dialog closes. Each move fires
	 * onPageSelected, which restarts the counting.
	 */
	internal fun initTimer(viewPager: ViewPager) {
		object : CountDownTimer(3000, 1000) {
			override fun onFinish() {
				if (!isDestroyed && viewPager.isAttachedToWindow && positionSelected < adsList.size - 1) {
					viewPager.currentItem = positionSelected + 1
					initTimer(viewPager)
				}
			}

			override fun onTick(millisUntilFinished: Long) {
			}
		}.start()
	}

	private fun postAds() {
	}
}
