// Stand-in for the com.canhub.cropper image cropper: only the guideline option the app passes.
package com.canhub.cropper

class CropImageView {
    enum class Guidelines { ON }
}
