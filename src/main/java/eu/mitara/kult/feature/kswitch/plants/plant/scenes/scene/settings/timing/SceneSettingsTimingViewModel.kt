/*
 * Holds a scene's timing state, made of a nullable millisecond value and a weekday selection. Each
 * property setter stores the value and then pushes it into its LiveData, so observers see every
 * assignment. The three weekday-changing methods all go through the weekdays setter. Weekdays is a
 * sealed type that separates no days, all days and an explicit list.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import eu.mitara.kult.database.entities.Weekday

class SceneSettingsTimingViewModel : ViewModel() {
    val millisLiveData = MutableLiveData<Long?>()
    private var _millis: Long? = null
    var millis: Long?
        get() = _millis
        set(value) {
            _millis = value
            // Assigning LiveData.value is only allowed on the main thread, so the millis setter
            // must be called there.
            millisLiveData.value = value
        }

    private val _weekdaysLiveData = MutableLiveData<Weekdays>()
    private var _weekdays: Weekdays = Weekdays.NoneWeekdays
    var weekdays: Weekdays
        get() = _weekdays
        set(value) {
            _weekdays = value
            _weekdaysLiveData.value = value
        }

    /**
     * distinctUntilChanged compares by equals, so repeated NoneWeekdays or AllWeekdays objects are
     * dropped. CurrentWeekdays is not a data class, so each new instance is passed through.
     */
    val weekdaysLiveData: LiveData<Weekdays> = Transformations.distinctUntilChanged(_weekdaysLiveData)

    fun setWeekdaysList(weekdaysList: List<Weekday>?) {
        weekdays = Weekdays.getFromWeekdayList(weekdaysList)
    }

    fun changeWeekdayState(
        weekday: Weekday,
        isChecked: Boolean
    ) {
        weekdays = weekdays.copyChanging(weekday, isChecked)
    }

    fun changeAllDaysState(isAllDays: Boolean) {
        // Switching all days off gives a CurrentWeekdays holding every day, which differs in type
        // from AllWeekdays.
        weekdays = if (isAllDays) Weekdays.AllWeekdays else Weekdays.CurrentWeekdays.all()
    }

    sealed class Weekdays(val weekdays: List<Weekday>) {
        object NoneWeekdays : Weekdays(emptyList())
        object AllWeekdays : Weekdays(Weekday.values().toList())
        class CurrentWeekdays(weekdays: List<Weekday>) : Weekdays(weekdays) {
            companion object {
                fun all(): CurrentWeekdays = CurrentWeekdays(Weekday.values().toList())
            }
        }

        /**
         * The result is rebuilt in Weekday.values() order, not the old list's order. If unchecking
         * removes the last selected day, it becomes NoneWeekdays. It never returns AllWeekdays,
         * even when every day is selected.
         */
        fun copyChanging(
            weekday: Weekday,
            isPresent: Boolean
        ): Weekdays =
                Weekday.values()
                        .filter { changingWeekday ->
                            if (changingWeekday == weekday) isPresent
                            else changingWeekday in weekdays
                        }
                        .let { weekdaysCopy ->
                            if (weekdaysCopy.isEmpty()) NoneWeekdays
                            else CurrentWeekdays(weekdaysCopy)
                        }

        companion object {
            /**
             * A null list gives NoneWeekdays and a size of 7 gives AllWeekdays. An empty list
             * becomes a CurrentWeekdays with no days rather than NoneWeekdays.
             */
            fun getFromWeekdayList(weekdays: List<Weekday>?): Weekdays =
                    if (weekdays == null) NoneWeekdays
                    else if (weekdays.size == 7) AllWeekdays
                    else CurrentWeekdays(weekdays)
        }
    }
}
