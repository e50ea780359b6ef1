// Stand-in for the reified viewBindingFragment<T>() of viewbindingpropertydelegate's full (reflection)
// artifact, which the served noreflection 1.5.9 jar lacks: inflates T with the fragment's inflater.
package by.kirich1409.viewbindingdelegate

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ViewBindingProperty<Fragment, T> =
    viewBinding<Fragment, T> { fragment ->
        T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, fragment.layoutInflater) as T
    }
