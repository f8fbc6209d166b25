/*
 * Gives fragments shortcuts that forward error, message, pop-up, loading and confirmation requests
 * to the hosting BaseActivity. Each call does nothing while no activity is attached. If the host
 * is not a BaseActivity, the cast throws instead.
 */
package eu.mitara.kult.feature

import android.content.DialogInterface

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

open class BaseFragment  : Fragment() {
    /**
     * Evaluated on every access, so it is null before attach and after detach.
     */
    val baseActivity get() = activity as BaseActivity?

    open fun showError(@StringRes resId: Int, duration : Int = -1) {
        baseActivity?.showError(resId, duration)
    }

    /**
     * The default duration of -1 is passed on unchanged, and the activity decides what it means.
     */
    open fun showMessage(@StringRes resId: Int, duration : Int = -1) {
        baseActivity?.showMessage(resId, duration)
    }

    open fun showMessage(
        @StringRes resId: Int,
        duration : Int,
        backgroundColorRes: Int
    ) {
        baseActivity?.showMessage(resId, duration, backgroundColorRes)
    }

    open fun showPopUpMessage(text: Int, duration : Int) {
        baseActivity?.showPopUpMessage(text, duration)
    }

    /**
     * Both texts are optional string resources, and null is forwarded as is.
     */
    open fun loadingStart(@StringRes title:Int?=null, @StringRes message:Int?=null) {
        baseActivity?.loadingStart(title, message)
    }

    open fun loadingStop() {
        baseActivity?.loadingStop()
    }

    /**
     * Listeners and button titles may be null, and the activity decides how a null is handled.
     */
    open fun askConfirm(
        title: Int, message: Int, onPositiveClickListener: DialogInterface.OnClickListener?, onNegativeClickListener: DialogInterface.OnClickListener?,
        okTitle: Int?, cancelTitle: Int?
    ){
        baseActivity?.askConfirm(title, message, onPositiveClickListener, onNegativeClickListener, okTitle, cancelTitle)
    }

    /**
     * Same as the variant above, but the message is plain text rather than a resource id.
     */
    open fun askConfirm(
        title: Int, message: CharSequence, onPositiveClickListener: DialogInterface.OnClickListener?, onNegativeClickListener: DialogInterface.OnClickListener?,
        okTitle: Int?, cancelTitle: Int?
    ){
        baseActivity?.askConfirm(title, message, onPositiveClickListener, onNegativeClickListener, okTitle, cancelTitle)
    }
}
