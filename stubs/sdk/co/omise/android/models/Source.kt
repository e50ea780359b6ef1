// Stand-in for the Omise Android SDK (co.omise.android): a payment source (not used by the stand-in).
package co.omise.android.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Source : Parcelable
