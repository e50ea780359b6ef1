/*
 * Shows a category's golden numbers, lets the user pick one, and reserves it with the other
 * connected clients over Socket.IO. The number list comes from a REST call, and the reservations
 * come first from a REST snapshot and then from "book-number" socket events. Both lists live in
 * the activity, and the adapter holds the same product list. Tapping a row checks the
 * reservations, marks that row as the only selection and emits a booking. Continue then opens
 * either a swap screen or a new-account plan screen for the selected number. The socket is rebuilt
 * on every resume and torn down in onDestroy.
 */
package com.lanrolor.mobile.ui.golden.number

import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityGoldenNumberSelectionBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.golden.SocketNumber
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.network.socket.LanrolorSocket
import com.lanrolor.mobile.network.socket.LanrolorSocketModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.golden.plan.PlanSelectionAct
import com.lanrolor.mobile.ui.golden.request.RequestNumberAct
import com.lanrolor.mobile.ui.golden.swap.SwapNumberAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class SelectGoldenNumberAct : BaseActivity<ActivityGoldenNumberSelectionBinding>(),
    OnItemClickListener {

    private lateinit var disposable: CompositeDisposable
    private lateinit var selectGoldenNumberAdapter: SelectGoldenNumberAdapter

    /**
     * The same ArrayList object is handed to the adapter, so changes to is_selected made here show
     * after notifyDataSetChanged without passing the list again.
     */
    val numberList: ArrayList<Product> = ArrayList()
    /**
     * Reservations as (user, msisdn) pairs, filled by getListBookedNumber and then kept current by
     * onUpdateNumberList.
     */
    val bookedNumberList: ArrayList<SocketNumber> = ArrayList()

    lateinit var msisdnActive: String
    lateinit var mSocket: Socket

    override fun getBindingInflater(): (LayoutInflater) -> ActivityGoldenNumberSelectionBinding {
        return ActivityGoldenNumberSelectionBinding::inflate
    }

    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        initStandardActionBar(binding.toolbar, getString(R.string.golden_number_selection))
        // The category comes from the "id" extra and falls back to 0 when it is absent.
        getListGoldenNumber(intent.getIntExtra("id", 0))
        initOnClickListener()

        getListBookedNumber()
    }

    private fun initSocketIO() {
        // Throws if no profile or phone number is stored, because of the non-null assertions.
        msisdnActive = Preferences.getProfileResponse()!!.phone!!
        // On a second or later resume, the old socket loses all of its listeners and is
        // disconnected before a new one replaces it, so events are not handled twice.
        if (::mSocket.isInitialized) {
            mSocket.off()
            mSocket.disconnect()
        }
        mSocket = LanrolorSocket().socket!!
        mSocket.connect()

        // A non-daemon timer thread waits 500 ms and then checks the connection on the UI thread.
        // If the socket has not connected by then, no listener is registered and no room is joined
        // on this resume.
        Timer("SetupSocket", false).schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (mSocket.connected()) {
                        mSocket.on("book-number", onUpdateNumberList)
                        Log.d("Socket IO", "Connected")

                        // Leaving and then joining with the user's own number resets the room
                        // membership on the new socket.
                        mSocket.emit("leave", msisdnActive)
                        mSocket.emit("joined", msisdnActive)
                    } else {
                        Log.d("Socket IO", "Disconnect")
                    }
                }
            }
        }, 500)
    }

    private fun initOnClickListener() {

        binding.btnContinue.setOnClickListener {
            // Only the first selected product is handled, because both branches return from the
            // listener. If nothing is selected, the click does nothing.
            numberList.forEach { golden ->
                if (golden.is_selected) {
                    golden.is_golden = true

                    // A number counts as booked only when a reservation for it belongs to a
                    // different user. For example, {user A, msisdn X} blocks X for user B but not
                    // for A.
                    val booked = bookedNumberList.any {
                        golden.name == it.msisdn && it.user != msisdnActive
                    }

                    if(booked){
                        showToastMessage(this, golden.name!! + " " + getString(R.string.golden_booked))
                        return@setOnClickListener
                    }

                    showDialogNumber(golden)
                    return@setOnClickListener
                }
            }
        }

        binding.btnRequestNumber.setOnClickListener {
            startActivity(Intent(this, RequestNumberAct::class.java))
        }
    }

    private fun initAdapter() {
        // A new adapter is built on every list response, which replaces the previous one.
        selectGoldenNumberAdapter = SelectGoldenNumberAdapter(this, numberList)
        binding.rvGoldenNumber.setHasFixedSize(true)
        binding.rvGoldenNumber.layoutManager = LinearLayoutManager(this)
        binding.rvGoldenNumber.adapter = selectGoldenNumberAdapter
        binding.rvGoldenNumber.isFocusable = false
        binding.linParent.requestFocus()
    }

    private fun showDialogNumber(golden: Product) {
        //detail number swap/new account
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    this.startActivity(
                        Intent(this, SwapNumberAct::class.java).putExtra(
                            Product::class.java.simpleName, golden
                        )
                    )
                    dialog.dismiss()
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    this.startActivity(
                        Intent(this, PlanSelectionAct::class.java).putExtra(
                            Product::class.java.simpleName, golden
                        )
                    )
                    dialog.dismiss()
                }
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(String.format(getString(R.string.golden_swap_dialog_message), golden.name))
            .setPositiveButton(getString(R.string.golden_swap), dialogClickListener)
            .setNegativeButton(getString(R.string.golden_new_account), dialogClickListener).show()
    }

    private fun getListGoldenNumber(categoryId: Int) {
        showProgressDialog(this)
        disposable.add(
            NetworkModule.create().getGoldenNumberList(categoryId)
                .subscribeOn(Schedulers.io()).doOnTerminate { dismissProgressDialog(this) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    handleResponse(response.data!!)
                }, { e ->
                    dismissProgressDialog(this)
                    ErrorHandler.handleErrorAPI(e, this)
                })
        )
    }

    private fun getListBookedNumber() {
        disposable.add(
            LanrolorSocketModule.create().getListBookedNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    handleResponseBookedNumber(response.response!!)
                }, { e ->
                    ErrorHandler.handleErrorAPI(e, this)
                })
        )
    }

    private fun handleResponseBookedNumber(data: List<SocketNumber>) {
        bookedNumberList.clear()
        bookedNumberList.addAll(data)
    }

    private fun handleResponse(data: List<Product>) {
        numberList.clear()
        numberList.addAll(data)

        // An empty response shows the no-data label but still installs an adapter with no rows.
        if (numberList.size > 0) {
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
        }

        initAdapter()
    }

    /**
     * The socket is set up here rather than in setupOnCreate, so it is rebuilt each time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initSocketIO()
    }

    override fun onDestroy() {
        disposable.clear()
        // Leaves the room with the user's number before disconnecting.
        mSocket.emit("leave", msisdnActive)
        mSocket.disconnect()
        binding.rvGoldenNumber.adapter = null
        super.onDestroy()
    }


    override fun onClickItem(position: Int) {
        // This is the same reservation test as the Continue button, run before the tapped row
        // becomes the selection.
        val booked = bookedNumberList.any {
            numberList[position].name == it.msisdn && it.user != msisdnActive
        }

        if(booked){
            showToastMessage(this, numberList[position].name!! + " " + getString(R.string.golden_booked))
            return
        }

        // Clearing every flag first keeps at most one product selected.
        numberList.forEach {
            it.is_selected = false
        }
        numberList[position].is_selected = true
        selectGoldenNumberAdapter.notifyDataSetChanged()

        // The reservation is emitted right away, without waiting for Continue.
        bookNumber(msisdnActive, numberList[position].name!!)
    }

    /**
     * Called on the socket's thread. It parses the first argument as a SocketNumber and moves the
     * list update to the UI thread, where the click handlers also read the list.
     */
    var onUpdateNumberList = Emitter.Listener { it ->
        val gson = Gson()
        val response = gson.fromJson(it[0].toString(), SocketNumber::class.java)
        runOnUiThread {

            // When the list is empty, size is -1, so the range 0..-1 is empty and the event is
            // simply appended.
            val size = bookedNumberList.size-1

            var exist = false
            var position = 0

            // Finds the last entry from the same user, so that user's old reservation is replaced.
            // For example, [{A, X}] with the event {A, Y} becomes [{A, Y}].
            for (i in 0 .. size) {
                if (response.user == bookedNumberList[i].user) {
                    exist = true
                    position = i
                }
            }

            if (exist) {
                bookedNumberList.removeAt(position)
            }

            bookedNumberList.add(response)
        }

    }

    /**
     * Sends the user and the chosen number as a JSON object on the same "book-number" event that
     * onUpdateNumberList listens for.
     */
    private fun bookNumber(msisdn: String, numberSelected: String) {
        val jObj = JSONObject()
        jObj.put("user", msisdn)
        jObj.put("msisdn", numberSelected)

        mSocket.emit("book-number", jObj)
    }
}
