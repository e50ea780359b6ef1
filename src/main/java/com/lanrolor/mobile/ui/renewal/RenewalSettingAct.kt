/*
 * Shows two renewal pages, a plan fragment and a VAS fragment, in a ViewPager2 linked to a
 * TabLayout whose tabs use a custom text view that turns dark gray when selected and light gray
 * when not. It keeps a list of recurring items filled from a network request, and posts a
 * recurring flag for one item chosen by its index in that list. Every request is added to a
 * CompositeDisposable that is created in setupOnCreate and cleared in onDestroy.
 */
package com.lanrolor.mobile.ui.renewal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityRenewalPlanBinding
import com.lanrolor.mobile.model.response.renewal.Recuring
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.renewal.plan.PlanRenewalFragment
import com.lanrolor.mobile.ui.renewal.vas.VasRenewalFragment
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RenewalSettingAct : BaseActivity<ActivityRenewalPlanBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityRenewalPlanBinding
        get() = ActivityRenewalPlanBinding::inflate
    /**
     * Created in setupOnCreate, so a request made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Filled by handleResponse; postRecuringPackage reads items from it by position.
     */
    var renewalList = ArrayList<Recuring>()
    /**
     * Both fragments are built with the activity and passed to the adapter, which returns these
     * same instances.
     */
    val planFragment: PlanRenewalFragment = PlanRenewalFragment.newInstance()
    val vasFragment: VasRenewalFragment = VasRenewalFragment.newInstance()
    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        initStandardActionBar(binding.toolbar, getString(R.string.renewal_plan_title))
        initTabLayout()
    }

    private fun initTabLayout() {
        val tab = binding.tabLayout
        // Fragment order here sets tab order: plan at index 0, VAS at index 1.
        val pagerAdapter = SampleFragmentPagerAdapter(this)
        pagerAdapter.addFragment(ArrayList<Fragment>().apply {
            add(planFragment)
            add(vasFragment)
        })
        binding.vPager.adapter = pagerAdapter
        // The mediator makes one tab per adapter item; the loop below sets a custom view on each
        // tab that shows its own label.
        TabLayoutMediator(tab, binding.vPager) { tabItem, position ->
            tabItem.text = "OBJECT " + (position + 1)
        }.attach()
        pagerAdapter.notifyDataSetChanged()
        tab.tabMode = TabLayout.MODE_FIXED

        // Runs after attach, so the tabs already exist; index 0 gets the plan label and every
        // other index the VAS label.
        for (index in 0 until tab.tabCount) {
            tab.getTabAt(index)!!.setCustomView(R.layout.layout_text_tab_layout)
            // Removes the tab's own padding so the custom view fills the tab.
            tab.getTabAt(index)!!.view.setPadding(0, 0, 0, 0)
            tab.getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name).text =
                if (index == 0) getString(R.string.renewal_plan) else getString(R.string.renewal_vas)
        }
        // Only the label color changes here; page switching is handled by the mediator.
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabParam: TabLayout.Tab) {
                tab.getTabAt(tabParam.position)!!.customView!!
                    .findViewById<TextView>(R.id.tv_tab_name)
                    .setTextColor(
                        ContextCompat.getColor(
                            this@RenewalSettingAct,
                            R.color.colorDarkGray
                        )
                    )
            }

            override fun onTabUnselected(tabParam: TabLayout.Tab) {
                tabParam.let {
                    tab.getTabAt(it.position)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name)
                        .setTextColor(
                            ContextCompat.getColor(
                                this@RenewalSettingAct,
                                R.color.colorLightGray
                            )
                        )
                }
            }

            // Reselecting a tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The first tab starts selected, so highlight its label
        ((tab.getChildAt(0) as ViewGroup).getChildAt(0)
            .findViewById<TextView>(R.id.tv_tab_name)).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorDarkGray
            )
        )
    }

    /**
     * Asks for the list using the stored profile phone, so a missing profile throws at the !!.
     * doOnTerminate hides the dialog after either success or error.
     */
    private fun getListRecuring() {
        showProgressDialog(this)
        val requester = NetworkModule.create()
        disposable.add(requester.getListRecuring(Preferences.getProfileResponse()!!.phone, "")
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog(this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    handleResponse(response.data)
                },
                { error ->
                    dismissProgressDialog(this)
                    // The dialog has already been dismissed above; the error is then handed to the
                    // shared handler.
                    ErrorHandler.handleErrorAPI(error, this)
                }
            ))
    }

    /**
     * Example: position 1 sends the second item's package_id, phone_id and valid_until with the
     * flag. A position outside renewalList throws IndexOutOfBoundsException.
     */
    fun postRecuringPackage(position: Int, isRecuring: Boolean) {
        val packageId = renewalList[position].package_id
        val phoneId = renewalList[position].phone_id
        val validUntil = renewalList[position].valid_until
        // The result and any error are ignored
        disposable.add(
            NetworkModule.create().postRecurringPackage(
                packageId,
                phoneId,
                validUntil,
                isRecuring
            ).subscribeOn(
                Schedulers.io()
            ).doOnTerminate {
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({

            }, {

            })
        )
    }

    /**
     * Replaces the whole list; null data throws at the !!, while an empty list just leaves it
     * empty.
     */
    private fun handleResponse(data: List<Recuring>?) {
        renewalList.clear()
        renewalList.addAll(data!!)
    }

    override fun onDestroy() {
        // Disposes pending subscriptions so their callbacks do not run after the activity is
        // destroyed.
        disposable.clear()
        super.onDestroy()
    }

    /**
     * Hands out the stored fragment instances, not new ones, for each position.
     */
    class SampleFragmentPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        private val mFragmentList = ArrayList<Fragment>()

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        /**
         * Replaces the current list; the parameter shadows the field, hence the this qualifier.
         */
        fun addFragment(mFragmentList: ArrayList<Fragment>) {
            this.mFragmentList.clear()
            this.mFragmentList.addAll(mFragmentList)
        }
    }
}
