/*
 * Base fragment that holds a view binding only between view creation and view destruction, while
 * subclasses supply the inflation and the root view.
 */
package eu.mitara.kult.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingFragment<T> : BaseFragment() {
    private var _binding: T? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding : T
        get() {
            return _binding!!
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflate(inflater, container, savedInstanceState)
        return getBindingRoot(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        _binding = null
    }

    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : T
    abstract fun getBindingRoot(binding: T) : View
}
