/*
 * Screen for a user with no plants. It offers a button that opens PlantDetailActivity and a menu
 * popup, and it shows the owner's name. In initUi it fetches user details with UserHelper on the
 * io scheduler. On success it reads the stored user in a coroutine tied to the view lifecycle and
 * writes the name on the main thread. On failure it stops loading and shows an error. The
 * subscription is kept so onDestroyView can dispose it.
 */
package eu.mitara.kult.feature.kswitch.plants.empty

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import eu.mitara.kult.R
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.UserEntity
import eu.mitara.kult.databinding.FragmentKswitchPlantsEmptyBinding
import eu.mitara.kult.feature.kswitch.BaseKswitchFragment
import eu.mitara.kult.feature.kswitch.menu.KswitchMainMenuPopupWindow
import eu.mitara.kult.feature.plant_manag.PlantDetailActivity
import eu.mitara.kult.http.helper.UserHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class KswitchPlantsEmptyFragment : BaseKswitchFragment<FragmentKswitchPlantsEmptyBinding>() {
    companion object {
        /**
         * A getter returns the same fixed string on every access.
         */
        val fragmentTag: String
            get() = "KswitchPlantsEmptyFragment"
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKswitchPlantsEmptyBinding =
        FragmentKswitchPlantsEmptyBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchPlantsEmptyBinding): View = binding.root

    override fun shouldShowBackButton() = false

    /**
     * Null until initUi subscribes, and held only so the request can be disposed with the view.
     */
    private var userDetailDisposable: Disposable? = null

    override fun initUi() {
        super.initUi()

        binding.buttonMenu.setOnClickListener { onMenuClicked() }
        binding.buttonCreatePlant.setOnClickListener {
            startActivity(Intent(requireContext(), PlantDetailActivity::class.java))
        }

        // The Completable only signals that the fetch finished; the name itself is read afterwards
        // from Injection's user data source.
        userDetailDisposable = UserHelper().getUserDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    // Running in the view lifecycle scope cancels the lookup along with the view,
                    // and the switch to Main is needed before touching binding.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // On an HTTP error the owner name falls back to a placeholder
                        val user: UserEntity? = try {
                            Injection.provideUserDataSource().user.await()
                        } catch (e: HttpException) {
                            null
                        }
                        withContext(Dispatchers.Main) {
                            binding.textOwnerName.text = user?.completeName ?: "-"
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    loadingStop()
                    // Only a 401 gets the user-retrieval message; any other HTTP code or exception
                    // is logged and reported as a connection error.
                    if (e is HttpException && e.code() == 401) {
                        showError(R.string.err_retreive_user, 0)
                    } else {
                        Timber.e(e, "Connection generic error")
                        showError(R.string.err_api_connection, 0)
                    }
                }
            })
    }

    override fun onDestroyView() {
        // Disposing before super means a late result cannot reach viewLifecycleOwner or binding
        // after the view is destroyed.
        userDetailDisposable?.dispose()
        super.onDestroyView()
    }

    private fun onMenuClicked() {
        // With only these four destinations enabled, the REGISTER and UPDATES rows are hidden, and
        // the pending-update count defaults to 0. The else branch throws if any other destination
        // is ever delivered.
        KswitchMainMenuPopupWindow(
            requireContext(),
            listOf(
                KswitchMainMenuPopupWindow.Destination.PLANTS,
                KswitchMainMenuPopupWindow.Destination.CONFIGURE,
                KswitchMainMenuPopupWindow.Destination.ACCOUNT,
                KswitchMainMenuPopupWindow.Destination.LOGOUT,
            )
        ) {
            when (it) {
                KswitchMainMenuPopupWindow.Destination.PLANTS -> goToPlantManagementActivity()
                KswitchMainMenuPopupWindow.Destination.CONFIGURE -> goToConfigurationProcedure()
                KswitchMainMenuPopupWindow.Destination.ACCOUNT -> goToAccountActivity()
                KswitchMainMenuPopupWindow.Destination.LOGOUT -> onLogoutClicked()
                else -> throw RuntimeException("Destination $it is not handled here")
            }
        }.showAsDropDown(binding.buttonMenu)
    }
}
