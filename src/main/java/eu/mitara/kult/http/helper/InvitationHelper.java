/*
 * Wraps the invitation endpoints of the repository as Completables, logging each response and
 * dropping its value so callers see only success or failure. Rejecting an invitation also purges
 * the plant's local data when the server answers true.
 */
package eu.mitara.kult.http.helper;

import eu.mitara.kult.database.Injection;
import eu.mitara.kult.http.repo.InvitationRepository;

import io.reactivex.Completable;

import timber.log.Timber;

public class InvitationHelper {

    public final InvitationRepository repository = new InvitationRepository();

    /**
     * Logs the response through doOnSuccess and drops it with toCompletable; errors reach the
     * subscriber without being logged here.
     */
    public Completable sendInvitation(String email, String plantId) {
        return repository.sendInvitation(email, plantId)
                .doOnSuccess(sendInvitationRespModel -> Timber.d("invitation response: " + sendInvitationRespModel)  )
                .toCompletable();
    }

    public Completable removeInvitation(String email, String plantId) {
        return repository.removeInvitation(email, plantId)
                .doOnSuccess(removeInvitationRespModel -> Timber.d("invitation removed: %s", removeInvitationRespModel))
                .doOnError(throwable -> Timber.e(throwable, "Error removing user."))
                .toCompletable();
    }

    /**
     * Local cleanup runs only when the response flag is true. A false answer completes normally
     * and leaves the plant's stored measurements, thermostats, user properties and plant row in
     * place.
     */
    public Completable rejectInvitation(String plantId) {
        return repository.rejectInvitation(plantId)
                .doOnSuccess(removeInvitationRespModel -> {
                    Timber.d("invitation rejected: %s", removeInvitationRespModel);
                    if (removeInvitationRespModel) {
                        // Remove local data about the rejected plant
                        Injection.provideMeasurementsDataSource().deleteMeasurements(plantId);
                        Injection.provideThermostatDataSource().deleteThermostats(plantId);
                        Injection.provideUserPropertiesDataSource().deleteUserProperties(plantId);
                        Injection.providePlantDataSource().deletePlant(plantId);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "Error rejecting invitation"))
                .toCompletable();
    }
}
