/*
 * Backs a screen that creates or edits one scene of the current plant. It merges the stored scene
 * and its commands, read from the local scene data source for the selected plant and scene id,
 * with in-memory edits to name, timing and commands, and exposes the result as LiveData. A set
 * scene id means edit mode, and a null one means a new scene. Each command is tagged DB, EDITED,
 * NEW or DELETED, so changes can be detected and the merged scene sent by save. On success, save
 * writes the server's answer back to the local database.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.tallevio.livedata.utils.MixedPairLiveData
import com.tallevio.livedata.utils.NullableZipLiveData
import com.tallevio.livedata.utils.filter
import eu.mitara.kult.R
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.SceneCommandEntity
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.database.entities.SceneTiming
import eu.mitara.kult.database.entities.parseCronExpression
import eu.mitara.kult.database.views.CompletePlantView
import eu.mitara.kult.database.views.SceneCommandWithGenericObjectView
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel
import eu.mitara.kult.http.model.ParValuesReqModel
import eu.mitara.kult.http.model.SceneCommandReqModel
import eu.mitara.kult.http.model.SceneReqModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Resource
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.util.Calendar
import java.util.UUID

/**
 * Takes the plant from the shared CurrentPlantViewModel, so a scene is always resolved against
 * whichever plant that model currently holds.
 */
class SceneSettingsViewModel(private val currentPlantViewModel: CurrentPlantViewModel) : ViewModel() {
    private val sceneDataSource = Injection.provideSceneDataSource()
    private val repository = PlantsRepository()
    /**
     * Null both before a scene is chosen and after setNoSceneId; getMode reads this to choose
     * between creating and updating.
     */
    private val currentSceneIdLiveData: MutableLiveData<String?> = MutableLiveData()
    private val currentPlantAndSceneIdLiveData: MixedPairLiveData<CompletePlantView, String?> =
        MixedPairLiveData(currentPlantViewModel.currentPlantLiveData, currentSceneIdLiveData)
    /**
     * Re-queries the stored scene whenever the plant or scene id changes. With no scene id the
     * lambda yields null, so nothing stored is observed and the name and timing fall back to their
     * edited or default values.
     */
    private val currentSceneLiveData: LiveData<SceneEntity?> = Transformations.switchMap(currentPlantAndSceneIdLiveData) { eventPlantAndSceneId ->
        val (currentPlant, currentSceneId) = eventPlantAndSceneId
        currentSceneId?.let {
            sceneDataSource.getSceneLiveData(currentPlant!!.id, currentSceneId)
        }
    }

    /**
     * Same switch as the scene above, but for the stored commands of that scene joined with their
     * generic object.
     */
    private val dbSceneCommandsLiveData: LiveData<List<SceneCommandWithGenericObjectView>> = Transformations.switchMap(currentPlantAndSceneIdLiveData) { eventPlantAndSceneId ->
        val (currentPlant, currentSceneId) = eventPlantAndSceneId
        currentSceneId?.let {
            sceneDataSource.getSceneCommandsLiveData(currentPlant!!.id, currentSceneId)
        }
    }

    /**
     * Null means the name has not been edited, so the stored name is shown.
     */
    private val editedSceneNameLiveData = MutableLiveData<String?>().apply { value = null }
    /**
     * Null means no timing edit. A non-null wrapper with a null timing means the user cleared the
     * timing, which a bare nullable SceneTiming could not tell apart.
     */
    private val editedSceneTimingLiveData = MutableLiveData<EditedSceneTiming?>().apply { value = null }

    data class EditedSceneTiming(val timing: SceneTiming?)

    private fun getMode(): Mode = if (currentSceneIdLiveData.value == null) Mode.NEW else Mode.EDIT

    /**
     * An edit wins over the stored name. For example, edited "Hall" gives ("Hall", true), and
     * stored "Night" with no edit gives ("Night", false). With neither it gives ("", true), so a
     * new scene counts as changed and save rejects the blank name.
     */
    val currentSceneNameLiveData: NullableZipLiveData<CurrentSceneName, SceneEntity?, String?> = object : NullableZipLiveData<CurrentSceneName, SceneEntity?, String?>(currentSceneLiveData, editedSceneNameLiveData) {
        override fun onSourceChanged(left: SceneEntity?, right: String?): CurrentSceneName? =
            right?.let { CurrentSceneName(it, true) } ?: left?.name?.let { CurrentSceneName(it, false) } ?: CurrentSceneName("", true)
    }

    val currentSceneTimingLiveData: NullableZipLiveData<CurrentSceneTiming, SceneEntity?, EditedSceneTiming?> =
        object: NullableZipLiveData<CurrentSceneTiming, SceneEntity?, EditedSceneTiming?>(currentSceneLiveData, editedSceneTimingLiveData) {
            // An edit wins even when its timing is null, giving (null, true). Otherwise the stored
            // scene's parsed cron timing is used with changed false, and an unparsable or missing
            // one gives (null, false).
            override fun onSourceChanged(left: SceneEntity?, right: EditedSceneTiming?): CurrentSceneTiming? =
                right?.let { CurrentSceneTiming(it.timing, true)} ?: left?.let { it.parseCronExpression()?.sceneTiming}?.let { CurrentSceneTiming(it, false) } ?: CurrentSceneTiming(null, false)
        }

    /**
     * Starts as an empty list rather than null, because the merge below only produces commands
     * when this side is non-null.
     */
    private val editedSceneCommandsLiveData = MutableLiveData<MutableList<CurrentSceneCommand>?>().apply { value = mutableListOf() }
    private val fullSceneCommandsLiveData: NullableZipLiveData<List<CurrentSceneCommand>, List<SceneCommandWithGenericObjectView>, MutableList<CurrentSceneCommand>?> =
        object : NullableZipLiveData<List<CurrentSceneCommand>, List<SceneCommandWithGenericObjectView>, MutableList<CurrentSceneCommand>?>(dbSceneCommandsLiveData, editedSceneCommandsLiveData) {
            // Edited entries come first. Stored entries are then added only when no edited entry
            // is a DbSceneCommand with the same id, so an edited or deleted stored command appears
            // once, with its edited state.
            override fun onSourceChanged(left: List<SceneCommandWithGenericObjectView>?, right: MutableList<CurrentSceneCommand>?): List<CurrentSceneCommand>? {
                val listSceneCommands: MutableList<CurrentSceneCommand> = mutableListOf()
                right?.let {
                    listSceneCommands.addAll(it)
                    left?.let {
                        // stored commands not yet overridden by an edited one
                        listSceneCommands.addAll(
                            it.filter { sceneCommandWithGenericObjectView ->
                                !right.any { rightSceneCommand ->
                                    (rightSceneCommand.command as? SceneCommand.DbSceneCommand)?.let { command -> command.id == sceneCommandWithGenericObjectView.id } ?: false
                                }
                            }.map {
                                CurrentSceneCommand(SceneCommand.DbSceneCommand(it), CurrentSceneCommand.State.DB)
                            }
                        )
                    }
                }
                // Missing delays count as zero when ordering.
                fun Int?.orZero():Int = this?:0
                // Orders by delay, then by resource id. For example, delays 500 and 2000 give
                // -1500, so the 500 ms command comes first. Two commands both at 1000 ms are
                // ordered by comparing their resource ids as strings.
                fun sceneCommandOrder(lhs: CurrentSceneCommand?, rhs: CurrentSceneCommand?): Int =
                    (lhs?.command?.delayMillis.orZero() - rhs?.command?.delayMillis.orZero()).let {
                        if (it == 0)
                            (lhs?.command?.resourceId?:"").compareTo(rhs?.command?.resourceId?:"")
                        else
                            it
                    }
                listSceneCommands.sortWith(Comparator(::sceneCommandOrder))
                return listSceneCommands
            }
        }
    /**
     * Deleted entries stay in the full list so that save and change detection still see them. They
     * are dropped here, and only the bare commands are exposed.
     */
    val currentSceneCommandsLiveData: LiveData<List<SceneCommand>> = fullSceneCommandsLiveData.filter {
        it.state != CurrentSceneCommand.State.DELETED
    }.map {
        it.map { it.command }
    }

    data class CurrentSceneName(val name: String, val changed: Boolean)
    data class CurrentSceneTiming(val timing: SceneTiming?, val changed: Boolean)
    /**
     * Pairs a command with how it differs from the stored scene. DB means untouched, EDITED means
     * a changed stored command, NEW means added in this session and DELETED means removed.
     */
    data class CurrentSceneCommand(val command: SceneCommand, val state: State) {
        enum class State {
            DB, EDITED, NEW, DELETED
        }

        companion object {
            fun newSceneCommand(command: SceneCommand): CurrentSceneCommand = CurrentSceneCommand(command, State.NEW)

            fun deletedSceneCommand(command: SceneCommand): CurrentSceneCommand = CurrentSceneCommand(command, State.DELETED)
        }
    }

    enum class Mode {
        NEW, EDIT
    }

    /**
     * Switches to new-scene mode and stops observing any stored scene.
     */
    fun setNoSceneId() {
        currentSceneIdLiveData.value = null
    }

    fun setCurrentSceneId(sceneId: String) {
        currentSceneIdLiveData.value = sceneId
    }

    fun setEditedSceneName(newName: String) {
        editedSceneNameLiveData.value = newName
    }

    /**
     * Always wraps the timing, so even a null timing is recorded as an edit.
     */
    fun setEditedSceneTiming(sceneTiming: SceneTiming?) {
        editedSceneTimingLiveData.value = EditedSceneTiming(sceneTiming)
    }

    /**
     * Keeps the command in the edited list with state DELETED, replacing any earlier edit of the
     * same command.
     */
    fun setCommandDeleted(command: SceneCommand) {
        CurrentSceneCommand.deletedSceneCommand(command).let {
            editSceneCommand(it)
        }
    }

    /**
     * Looks the command up in the full merged list, deleted entries included. A match is replaced:
     * NEW stays NEW, while DB, EDITED and DELETED become EDITED, so re-editing a deleted stored
     * command restores it. With no match, or no merged list yet, the command is appended as NEW.
     */
    fun updateOrInsertCommand(command: SceneCommand) {
        synchronized(editedSceneCommandsLiveData) {
            fullSceneCommandsLiveData.value?.find { it.command.isSameCommand(command) }?.also {
                editSceneCommand(
                    CurrentSceneCommand(command,
                        when (it.state) {
                            CurrentSceneCommand.State.DB, CurrentSceneCommand.State.EDITED, CurrentSceneCommand.State.DELETED -> CurrentSceneCommand.State.EDITED
                            CurrentSceneCommand.State.NEW -> CurrentSceneCommand.State.NEW
                        }
                    )
                )
            } ?: run {
                addSceneCommand(CurrentSceneCommand.newSceneCommand(command))
            }
        }
    }

    /**
     * Marks every merged command as deleted, new ones included, so all of them leave
     * currentSceneCommandsLiveData but still count as changes.
     */
    fun setAllCommandsDeleted() {
        fullSceneCommandsLiveData.value?.forEach {
            setCommandDeleted(it.command)
        }
    }

    private fun MutableLiveData<MutableList<CurrentSceneCommand>?>.getValueOrDefault(): MutableList<CurrentSceneCommand> = value?: mutableListOf()
    /**
     * Removes every entry matching the command by plant and id before appending. The edited list
     * therefore holds at most one entry per command, and setting the same list back on the
     * LiveData makes the merge recompute.
     */
    private fun editSceneCommand(editedCommand: CurrentSceneCommand) {
        synchronized(editedSceneCommandsLiveData) {
            editedSceneCommandsLiveData.getValueOrDefault().apply {
                removeAll { it.command.isSameCommand(editedCommand.command) }
                add(editedCommand)
                editedSceneCommandsLiveData.value = this
            }
        }
    }

    /**
     * Appends without removing first. updateOrInsertCommand only calls this when no matching
     * command was found.
     */
    private fun addSceneCommand(editedCommand: CurrentSceneCommand) {
        synchronized(editedSceneCommandsLiveData) {
            editedSceneCommandsLiveData.apply {
                getValueOrDefault().apply {
                    add(editedCommand)
                    value = this
                }
            }
        }
    }

    /**
     * True if the name or timing is flagged as changed, or any merged command is not in state DB.
     * A null LiveData value counts as unchanged.
     */
    fun somethingHasChanged(): Boolean = currentSceneNameLiveData.value?.changed ?: false
            || currentSceneTimingLiveData.value?.changed?: false
            || fullSceneCommandsLiveData.value?.any {
                it.state == CurrentSceneCommand.State.EDITED ||
                        it.state == CurrentSceneCommand.State.NEW ||
                        it.state == CurrentSceneCommand.State.DELETED
            }?: false

    /**
     * Returns EmptyName or InternalError right away. For a Valid result the network call has
     * already been started, and its progress arrives on the returned LiveData.
     */
    fun save(): SaveValidation {
        if (currentSceneNameLiveData.value?.name.isNullOrBlank()) {
            return SaveValidation.EmptyName
        }

        // The device's default time zone is sent with the cron expression.
        val timeZone = Calendar.getInstance().timeZone
        val resultLiveData = MutableLiveData<Resource<Any>>()
        resultLiveData.postValue(Resource.loading())

        // Built from the merged, non-deleted values. For example, a NEW command with no delay is
        // sent with delayMillis 0 and its resource's serial as the resource id.
        val model = SceneReqModel(
            cronExpression = currentSceneTimingLiveData.value?.timing?.asCronExpression(),
            timezoneId = timeZone.id,
            name = currentSceneNameLiveData.value?.name,
            sceneCommands = currentSceneCommandsLiveData.value?.map {
                SceneCommandReqModel(
                    resourceId = it.resource.serial,
                    parValues = ParValuesReqModel(
                        value = it.value,
                        targetValue = it.targetValue
                    ),
                    delayMillis = it.delayMillis ?: 0,
                    channel = it.channel
                )
            }
        )

        // Without a current plant id there is nothing to attach the scene to.
        val plantId = currentPlantViewModel.currentPlantId() ?: return SaveValidation.InternalError

        val saveOperation = when (getMode()) {
            // The add response carries the whole plant detail, so every scene it lists is stored
            // with its commands, not only the new one.
            Mode.NEW -> repository.addScene(plantId, model).doOnSuccess { plantDetail ->
                val scenes = mutableListOf<SceneEntity>()
                val sceneCommands = mutableListOf<SceneCommandEntity>()
                plantDetail.scenes?.forEach { scene ->
                    scenes.add(SceneEntity(scene, plantDetail.id))
                    scene.sceneCommands.forEach {
                        sceneCommands.add(SceneCommandEntity(it!!, plantDetail.id, scene.id))
                    }
                }
                Injection.provideSceneDataSource().insert(scenes, sceneCommands)
            }
            // In edit mode, the stored scene is deleted and then re-inserted with the commands
            // from the response. A missing scene id falls through to InternalError.
            Mode.EDIT -> currentSceneIdLiveData.value?.let { sceneId ->
                repository.updateScene(sceneId, model).doOnSuccess { sceneResp ->
                    val scene = SceneEntity(sceneResp.data, plantId).apply {
                        Injection.provideSceneDataSource().deleteScene(plantId, id)
                    }
                    Injection.provideSceneDataSource().insert(
                        listOf(
                            scene
                        ), sceneResp.data.sceneCommands.map { SceneCommandEntity(it, plantId, scene.id) })
                }
            } ?: return SaveValidation.InternalError
        }

        // The Single's value is dropped; only completion or failure is reported. Result posts
        // happen on the main thread.
        Completable.fromSingle(saveOperation).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: DisposableCompletableObserver() {
                override fun onComplete() {
                    Timber.d("DONE")
                    resultLiveData.postValue(Resource.success())
                }

                // HTTP failures report their status code, and any other failure reports -1.
                override fun onError(e: Throwable) {
                    Timber.d(e, "ERROR")
                    (e as? HttpException)?.let {
                        resultLiveData.postValue(Resource.error(it.code(), it.message.orEmpty()))
                    } ?: resultLiveData.postValue(Resource.error(-1, e.message.orEmpty()))
                }
            })

        return SaveValidation.Valid(resultLiveData)
    }

    sealed class SaveValidation {
        class Valid(val resultLiveData: LiveData<Resource<Any>>): SaveValidation()
        object EmptyName: SaveValidation()
        object InternalError: SaveValidation()
    }

    /**
     * Base for one scene command, either stored or created in this session. Its fields are mutable
     * so the editing screen can change value, channel or delay before passing it back to
     * updateOrInsertCommand.
     */
    sealed class SceneCommand protected constructor(
        open val plantId: String,
        open val sceneId: String?,
        open val id: String,
        open var value: String?,
        open var targetValue: String?,
        open var channel: String?,
        open var delayMillis: Int?,
        open var timeCreated: Long?,
        open var resource: GenericObjectEntity
    ): Parcelable {
        val resourceId get() = resource.id
        /**
         * Identity is plant id plus command id only, so an edited copy with different values still
         * matches the original.
         */
        fun isSameCommand(otherCommand: SceneCommand): Boolean =
            plantId == otherCommand.plantId &&
                id == otherCommand.id

        companion object {
            const val VALUE_BLIND_OPEN = "100"
            const val VALUE_BLIND_CLOSED = "0"

            const val VALUE_AUTOMATION_OPEN_FOR_SCENE = "1"
            const val VALUE_AUTOMATION_CLOSED_FOR_SCENE = "2"

            const val VALUE_DIVERTER_ON = "1"
            const val VALUE_DIVERTER_OFF = "0"

            /**
             * Integer division drops the remainder. For example, 45000 ms gives 45 and uses the
             * seconds plural, while 150000 ms gives 150 seconds, then 2, and uses the minutes
             * plural.
             */
            fun actionTimeString(context: Context, millis: Int): String {
                (millis / 1000).apply {
                    // below one minute the delay is shown in seconds
                    return if (this < 60) {
                        context.resources.getQuantityString(R.plurals.kswitch_scene_action_delay_seconds, this, this)
                    } else {
                        (this / 60).let {
                            context.resources.getQuantityString(R.plurals.kswitch_scene_action_delay_minutes, it, it)
                        }
                    }
                }
            }

            /**
             * Null stays null, and 40 becomes "40".
             */
            fun encodeValueForDimmer(dimmerValue: Int?): String? = dimmerValue?.let { it.toString() }
        }

        /**
         * A command that already exists in the local database, so its scene id is never null.
         */
        class DbSceneCommand(
            override val plantId: String,
            override val sceneId: String,
            override val id: String,
            override var value: String?,
            override var targetValue: String?,
            override var channel: String?,
            override var delayMillis: Int?,
            override var timeCreated: Long?,
            override var resource: GenericObjectEntity
        ): SceneCommand(plantId, sceneId, id, value, targetValue, channel, delayMillis, timeCreated, resource), Parcelable {
            /**
             * Copies one joined database row, taking the resource from its generic object.
             */
            constructor(sceneCommandEntity: SceneCommandWithGenericObjectView): this(
                plantId = sceneCommandEntity.plantId,
                sceneId = sceneCommandEntity.sceneId,
                id = sceneCommandEntity.id,
                value = sceneCommandEntity.value,
                targetValue = sceneCommandEntity.targetValue,
                channel = sceneCommandEntity.channel,
                delayMillis = sceneCommandEntity.delayMillis,
                timeCreated = sceneCommandEntity.timeCreated,
                resource = sceneCommandEntity.genericObject
            )

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR = object : Parcelable.Creator<DbSceneCommand> {
                    // Reads fields in the same order writeToParcel writes them. Each nullable
                    // number is preceded by an int flag, where 0 means null and anything else
                    // means a value follows.
                    override fun createFromParcel(parcel: Parcel) = DbSceneCommand(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readParcelable(DbSceneCommand::class.java.classLoader)!!,
                    )

                    override fun newArray(size: Int): Array<DbSceneCommand?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order here must match createFromParcel. Delay and creation time are each written
             * as a flag 1 followed by the value, or a single 0 when null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(plantId)
                parcel.writeString(sceneId)
                parcel.writeString(id)
                parcel.writeString(value)
                parcel.writeString(targetValue)
                parcel.writeString(channel)
                delayMillis.let {
                    delayMillis?.let {delayMillisNotNull ->
                        parcel.writeInt(1)
                        parcel.writeInt(delayMillisNotNull)
                    } ?:run {
                        parcel.writeInt(0)
                    }
                }
                timeCreated.let {
                    timeCreated?.let {timeCreatedNotNull ->
                        parcel.writeInt(1)
                        parcel.writeLong(timeCreatedNotNull)
                    } ?:run {
                        parcel.writeInt(0)
                    }
                }
                parcel.writeParcelable(resource, flags)
            }
        }
        /**
         * A command added in this session. Its scene id is null when the scene itself is new.
         */
        class NewSceneCommand(
            override val plantId: String,
            override val sceneId: String?,
            override val id: String,
            override var value: String?,
            override var targetValue: String?,
            override var channel: String?,
            override var delayMillis: Int?,
            override var timeCreated: Long?,
            override var resource: GenericObjectEntity
        ): SceneCommand(plantId, sceneId, id, value, targetValue, channel, delayMillis, timeCreated, resource), Parcelable {
            /**
             * Gives the command a fresh random UUID, so it never matches a stored command or
             * another new one in isSameCommand. All values start empty.
             */
            constructor(
                plantId: String,
                sceneId: String?,
                resource: GenericObjectEntity
            ): this(
                plantId = plantId,
                sceneId = sceneId,
                id = UUID.randomUUID().toString(),
                value = null,
                targetValue = null,
                channel = null,
                delayMillis = null,
                timeCreated = null,
                resource = resource
            )

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR = object : Parcelable.Creator<NewSceneCommand> {
                    // Mirrors the DbSceneCommand reader, except that the scene id may be null.
                    override fun createFromParcel(parcel: Parcel) = NewSceneCommand(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readParcelable(NewSceneCommand::class.java.classLoader)!!,
                    )

                    override fun newArray(size: Int): Array<NewSceneCommand?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Uses the same layout as DbSceneCommand.writeToParcel, with a nullable scene id.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(plantId)
                parcel.writeString(sceneId)
                parcel.writeString(id)
                parcel.writeString(value)
                parcel.writeString(targetValue)
                parcel.writeString(channel)
                delayMillis.let {
                    delayMillis?.let {delayMillisNotNull ->
                        parcel.writeInt(1)
                        parcel.writeInt(delayMillisNotNull)
                    } ?:run {
                        parcel.writeInt(0)
                    }
                }
                timeCreated.let {
                    timeCreated?.let {timeCreatedNotNull ->
                        parcel.writeInt(1)
                        parcel.writeLong(timeCreatedNotNull)
                    } ?:run {
                        parcel.writeInt(0)
                    }
                }
                parcel.writeParcelable(resource, flags)
            }
        }
    }
}
