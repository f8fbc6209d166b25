/*
 * Shares app-wide state through static fields: the PublishSubjects act as event buses
 * (NetworkReceiver, for example, pushes connectivity changes into isConnected), and the
 * collections hold data read and written by several components.
 */
package eu.mitara.kult.utility;

import android.util.Pair;

import eu.mitara.kult.database.entities.MeasurementEntity;
import eu.mitara.kult.element.ThermostatOnline;
import eu.mitara.kult.http.model.UsersShareWithDataRespModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Common {
    /**
     * A PublishSubject delivers only items emitted after a subscriber joins, so a component that
     * subscribes late misses earlier events.
     */
    public static final PublishSubject<List<UsersShareWithDataRespModel>> onShareWithChanged = PublishSubject.create();
    public static final PublishSubject<Pair<String, String>> onRemoveShareWithChanged = PublishSubject.create();
    public static final PublishSubject<Boolean> onTimelineRefresh = PublishSubject.create();
    public static final PublishSubject<Boolean> isConnected = PublishSubject.create();
    public static final PublishSubject<ThermostatOnline> thermostatIsOnLine = PublishSubject.create();


    /**
     * Plain ArrayList and HashMap, created once and never replaced, so concurrent access needs
     * outside locking.
     */
    public static final List<MeasurementEntity> plantsMeasurements = new ArrayList<>();
    public static final ThermostatMeasurements selectedThermostatMeasurements = new ThermostatMeasurements();
    public static final Map<String, ThermostatOnline> thermostatOnlineList = new HashMap<>();
}
