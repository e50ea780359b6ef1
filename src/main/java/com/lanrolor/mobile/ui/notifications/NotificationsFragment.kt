/*
 * Shows the user's notifications in a pull-to-refresh list, loaded from the network, where each
 * one can be opened or swiped away. onViewCreated attaches the swipe-left helper and refresh
 * listener, then starts the first fetch. Each successful fetch refills notificationList and builds
 * a new adapter over it. Taps open a detail screen and send a read request; swipes remove the row
 * locally, then send a delete request. Every request runs on an IO thread, delivers on the main
 * thread and is held in one CompositeDisposable that onDestroyView clears.
 */
package com.lanrolor.mobile.ui.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentNotificationBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.notification.Notification
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.recyclerview.RecyclerItemTouchHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationsFragment : BaseFragment<FragmentNotificationBinding>(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, OnItemClickListener {

    /**
     * Created in onViewCreated before the first request is added; every later request also goes
     * into it so onDestroyView can cancel them together.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Replaced with a new instance after every successful fetch; each instance is built over the
     * same notificationList.
     */
    private lateinit var notificationsAdapter: NotificationAdapter

    /**
     * Positions reported by swipes and clicks are used as indexes into this list.
     */
    val notificationList = arrayListOf<Notification>()

    companion object {
        fun newInstance() = NotificationsFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding
        get() = FragmentNotificationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposable = CompositeDisposable()

        // The touch helper and divider attach before any adapter exists; the adapter is only set
        // once handleResponse runs.
        initSwipeLeftDeleteItem()
        initSwipeRefresh()
        getNotifications() // fetch data
    }

    private fun initSwipeRefresh() {
        binding.pullToRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(requireContext(), R.color.colorWhite))
        binding.pullToRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.pullToRefresh.setOnRefreshListener {
            getNotifications()
        }
    }

    private fun initSwipeLeftDeleteItem() {
        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
            RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)

        binding.rvNotification.itemAnimator = DefaultItemAnimator()
        binding.rvNotification.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvNotification)
    }

    /**
     * Runs on every successful fetch, so a refresh swaps in a new adapter instead of notifying the
     * old one of changes.
     */
    private fun initAdapter() { // init data
        notificationsAdapter = NotificationAdapter(notificationList, this)
        binding.rvNotification.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext()) // apply linear layout
            adapter = notificationsAdapter
        }
    }


    private fun getNotifications(){
        // Set by hand so the spinner also shows on the first load, not only on a pull.
        binding.pullToRefresh.isRefreshing = true // true show loading

        // doOnTerminate fires on both success and error, so the spinner stops in either case.
        disposable.add(NetworkModule.create().getNotifications().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { binding.pullToRefresh.isRefreshing = false }  // stop loading when observer is done
            .subscribe({ response ->
                handleResponse(response.data)
            },
                { error ->
                    context?.apply {
                        // The error is reported only while the fragment still has a context;
                        // otherwise it is dropped.
                        ErrorHandler.handleErrorAPI(error,this@apply)
                    }

                }))
    }

    /**
     * Both result handlers are empty; onClickItem updates the row locally without waiting for this
     * request.
     */
    private fun readNotification(notificationId: String){
        disposable.add(NetworkModule.create().postReadNotification(notificationId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            },{

            }))
    }


    /**
     * The row is already gone locally by the time this runs; a failed delete is reported but the
     * row is not put back.
     */
    private fun deleteNotification(notificationId: String){
        disposable.add(NetworkModule.create().deleteNotification(notificationId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            },{ error ->
                    context?.apply {
                        ErrorHandler.handleErrorAPI(error,this@apply)
                    }
                }))
    }

    /**
     * Clears before refilling, so the previous items are dropped and an empty response leaves an
     * empty list.
     */
    private fun handleResponse(data: List<Notification>?) {
        notificationList.clear()
        notificationList.addAll(data!!)
        initAdapter()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // The id is read before removeItem, because after removal the same adapterPosition may
        // point at a different notification.
        if (viewHolder is NotificationAdapter.Holder) {
            // id of the swiped notification
            val id = notificationList[viewHolder.adapterPosition].id

            // remove the item from recycler view
            notificationsAdapter.removeItem(viewHolder.adapterPosition)

            deleteNotification(id)
        }
    }

    override fun onClickItem(position: Int) {
        // The notification is passed to the detail screen under a key taken from
        // DetailNotificationAct's simple class name.
        startActivity(
            Intent(context, DetailNotificationAct::class.java)
                .putExtra(DetailNotificationAct::class.simpleName, notificationList[position])
        )

        readNotification(notificationList[position].id)
        notificationList[position].read_at = "" // mark as read locally
        // Redraws only the clicked row so it reflects the changed read_at.
        notificationsAdapter.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        // Disposes pending requests first so their callbacks cannot touch the binding after the
        // view is gone.
        disposable.clear()
        binding.rvNotification.adapter = null
        super.onDestroyView()
    }

}
