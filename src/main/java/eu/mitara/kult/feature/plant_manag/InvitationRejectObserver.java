/*
 * Receives the completion of an invitation-rejection request for the activity. Both outcomes stop
 * the loading indicator first. Success refreshes the adapter, and failure shows an error message
 * chosen by HTTP status.
 */
package eu.mitara.kult.feature.plant_manag;

import eu.mitara.kult.R;

import io.reactivex.observers.DisposableCompletableObserver;

import retrofit2.HttpException;

import timber.log.Timber;

class InvitationRejectObserver extends DisposableCompletableObserver {
    final PlantsManagementActivity activity;

    InvitationRejectObserver(final PlantsManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingStop();

        // A 401 HTTP response shows the user-retrieval message. Any other failure is logged and
        // reported as a connection error.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            activity.showError(R.string.err_retreive_user, 0);
        } else {
            Timber.e(e, "Connection generic error");
            activity.showError(R.string.err_api_connection, 0);
        }
    }

    @Override
    public void onComplete() {
        Timber.d("Invitation rejected successfully!");
        activity.loadingStop();
        activity.mAdapter.notifyDataSetChanged();
    }
}
