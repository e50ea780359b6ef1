/*
 * Loads one invoice from the network by its id, fills the detail screen with it, and lets the user
 * download the invoice PDF. setupOnCreate reads the id and title from the launching intent and
 * starts getInvoiceDetail. On success, that request stores invoiceData and calls initData, which
 * fills the text views, builds the transaction rows and wires the download button. The button goes
 * through the storage permission check, directly or via onRequestPermissionsResult, before
 * downloadFile runs. Every subscription goes into one CompositeDisposable, which onDestroy clears.
 */
package com.lanrolor.mobile.ui.invoice

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.esafirm.rxdownloader.RxDownloader
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityDetailInvoiceBinding
import com.lanrolor.mobile.model.response.invoice.Invoice
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

class DetailInvoiceAct : BaseActivity<ActivityDetailInvoiceBinding>(){

    /**
     * Created in setupOnCreate before any request adds to it, and cleared in onDestroy.
     */
    private lateinit var disposable: CompositeDisposable
    private lateinit var invoiceId: String
    private lateinit var invoiceTitle: String
    /**
     * Assigned only in the success callback of getInvoiceDetail, so initData and the download
     * methods must not run before that callback, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var invoiceData: Invoice


    override val bindingInflater: (LayoutInflater) -> ActivityDetailInvoiceBinding
        get() = ActivityDetailInvoiceBinding::inflate

    /**
     * The order matters: the disposable must exist before getInvoiceDetail adds to it, and
     * setupData must run first because the request uses invoiceId.
     */
    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        binding.toolbar.initStandardActionBar(getString(R.string.account_monthly_invoice))

        setupData()
        getInvoiceDetail()
    }

    private fun setupData() {
        // The non-null assertions throw if the launching intent lacks the "id" or "title" extra.
        invoiceId = intent.getStringExtra("id")!!
        invoiceTitle = intent.getStringExtra("title")!!
    }

    private fun initData() {
        binding.tvInvoiceTitle.text = invoiceTitle
        // ifEmpty shows "-" in place of any empty field.
        binding.tvCustomerName.text = invoiceData.customer_name.ifEmpty { "-" }
        binding.tvCustomerNumber.text = invoiceData.mobile_number.ifEmpty { "-" }
        binding.tvInvoiceDate.text = invoiceData.invoice_date.ifEmpty { "-" }
        binding.tvInvoiceNumber.text = invoiceData.invoice_id.ifEmpty { "-" }
        binding.tvGstNumber.text = invoiceData.gst_registration_number.ifEmpty { "-" }
        // With start "1 Mar" and an empty end this shows "1 Mar to -". An empty start shows "-"
        // whatever the end is.
        binding.tvBillingPeriod.text = if(invoiceData.period_start.isEmpty())
            "-"
        else "${invoiceData.period_start} to ${invoiceData.period_end.ifEmpty { "-" }}"
        binding.tvTotalAmount.text = "SGD ${invoiceData.total_amount_due.ifEmpty { "-" }}"

        initDataTransaction()

        binding.btnDownload.setOnClickListener {
            Log.d("cacad",invoiceData.file_url)
            checkPermision()
        }
    }

    private fun initDataTransaction() {
        // Clearing first keeps a repeated call from appending duplicate rows.
        binding.linTransaction.removeAllViews()
        // Throws if items is null. Each item becomes one inflated row, with its sub_detail and
        // then sub_trx entries stacked inside lin_sub.
        for (invoice in invoiceData.items!!){
            val view = layoutInflater.inflate(R.layout.item_transaction_invoice,null,false)
            view.findViewById<TextView>(R.id.tv_trx_title).text = invoice.title
            view.findViewById<TextView>(R.id.tv_trx_amount).text = "SGD ${invoice.amount}"
            view.findViewById<TextView>(R.id.tv_trx_detail).text = invoice.detail
            view.findViewById<LinearLayout>(R.id.lin_sub).removeAllViews()

            // The inner loop variable shadows the outer invoice, but view still refers to the
            // current outer row.
            for (invoice in invoice.sub_detail){
                val subView = layoutInflater.inflate(R.layout.item_sub_invoice,null,false)
                // getDimension returns pixels, so COMPLEX_UNIT_PX applies the 11sp size without
                // scaling it twice. Only sub_detail rows get this size, and sub_trx rows keep the
                // layout's default.
                subView.findViewById<TextView>(R.id.tv_sub_title).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_11sp))
                subView.findViewById<TextView>(R.id.tv_sub_amount).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_11sp))
                subView.findViewById<TextView>(R.id.tv_sub_title).text = invoice.title
                subView.findViewById<TextView>(R.id.tv_sub_amount).text = "SGD ${invoice.amount}"

                view.findViewById<LinearLayout>(R.id.lin_sub).addView(subView)
            }

            for (invoice in invoice.sub_trx){
                val subView = layoutInflater.inflate(R.layout.item_sub_invoice,null,false)
                subView.findViewById<TextView>(R.id.tv_sub_title).text = invoice.title
                subView.findViewById<TextView>(R.id.tv_sub_amount).text = "SGD ${invoice.amount}"

                view.findViewById<LinearLayout>(R.id.lin_sub).addView(subView)
            }

            binding.linTransaction.addView(view)
        }

    }

    /**
     * Request code 10 must match the branch in onRequestPermissionsResult, which calls
     * downloadFile once the permission is granted.
     */
    private fun checkPermision() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10)
        } else {
            downloadFile()
        }
    }

    private fun downloadFile() {
        showProgressDialog(this)
        // Without a stored login response the token is empty, and the URL then ends in
        // "?access_token=".
        val token = if(Preferences.loginResponse != null) Preferences.loginResponse!!.access_token else ""
        // For a file_url of X and a token of abc, the result is X?access_token=abc.
        val url = invoiceData.file_url + "?access_token=$token"
        val rxDownloader = RxDownloader(this)
        // The file is saved under the invoice_id with a .pdf suffix. Both the success and the
        // error callbacks dismiss the progress dialog.
        disposable.add(
            rxDownloader.download(
                url,
                "${invoiceData.invoice_id}.pdf",
                "application/pdf",
                true
            ).subscribe({
                dismissProgressDialog(this)
            }, {
                dismissProgressDialog(this)
                Toast.makeText(this, getString(R.string.something_error), Toast.LENGTH_SHORT).show()
            })
        )
    }

    private fun getInvoiceDetail(){
        showProgressDialog(this)

        // The request runs only when the stored profile has a phone. Otherwise the elvis branch
        // just dismisses the dialog and the screen stays unfilled.
        Preferences.profileResponse?.phone?.let {
            NetworkModule.create().getDetailInvoice(invoiceId,
                it
            )
                .subscribeOn(Schedulers.io())
                .doOnTerminate{
                    dismissProgressDialog(this)

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Throws if the response carries null data.
                    invoiceData = it.data!!
                    initData()

                },{
                    it.printStackTrace()
                    dismissProgressDialog(this)
                    ErrorHandler.handleErrorAPI(it, this)

                })
                .let { disposable.add(it) }
        } ?: dismissProgressDialog(this)
    }

    /**
     * Fetches file_url through the API client and passes a non-null body to
     * writeResponseBodyToDisk. The file is named after invoiceTitle rather than invoice_id.
     */
    private fun downloadPdf(){
        showProgressDialog(this)


        NetworkModule.create().downloadPDF(
            invoiceData.file_url
        )
            ?.subscribeOn(Schedulers.io())
            ?.doOnTerminate{
                dismissProgressDialog(this)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ body ->
                if (body != null) writeResponseBodyToDisk(body)
            },{
                dismissProgressDialog(this)
                ErrorHandler.handleErrorAPI(it, this)

            })
            ?.let { disposable.add(it) }
    }

    /**
     * Copies the body into the public Downloads directory as "<invoiceTitle>.pdf", returning true
     * when the whole stream is written and false on an IOException.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody) : Boolean {
        try {
            val path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString()+
                    File.separator + "$invoiceTitle.pdf"

            val futureStudioIconFile = File(path)


            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                // contentLength can be -1 when the size is unknown. Here it is used only in the
                // log line.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)

                // read returns -1 at end of stream, and only the bytes actually read are written,
                // since the last chunk may be partial. For example, 10000 bytes arrive as 4096,
                // 4096 and 1808, then -1.
                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    Log.d("download", "file download: $fileSizeDownloaded of $fileSize")
                    Log.d("download", futureStudioIconFile.absolutePath.toString())
                }

                outputStream.flush()

                return true
            } catch (e: IOException) {
                return false
            }finally {
                // The streams are null-checked because an exception can occur before either one is
                // opened.
                inputStream?.close()
                outputStream?.close()
                Toast.makeText(this, "Download completed", Toast.LENGTH_SHORT).show()
            }
        } catch (e: IOException) {
        }
        return false
    }

    /**
     * Only request code 10 is handled. grantResults can be empty when the request is interrupted,
     * which is why it is checked before indexing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10 ->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile()
                }else{
                    Toast.makeText(this,getString(R.string.permission_denied_storage), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Clearing disposes pending requests, so their callbacks do not touch views after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }
}
