// Stand-in for the com.canhub.cropper crop screen: asks for an image (ACTION_GET_CONTENT) and returns
// its URI unchanged as the result data, or RESULT_CANCELED when none is picked.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) setResult(RESULT_OK, Intent().setData(uri)) else setResult(RESULT_CANCELED)
        finish()
    }

    private companion object {
        const val PICK_IMAGE = 1
    }
}
