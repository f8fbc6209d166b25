/*
 * Drives a six-page wizard that connects to a thermostat over a local socket and configures it. It
 * reads the device model, visible Wi-Fi networks, network parameters and serial number, then
 * writes new network settings and ends the device's configuration. The socket exchange is a state
 * machine: writeMessage sends a framed command, messageWritten moves actualTag from a write tag to
 * its read tag and starts a read, and messageReceived handles the reply for that tag and sends the
 * next command. Results are pushed to pager pages that are looked up by position. A five-minute
 * procedure timer runs alongside and ends the wizard with a dialog when it elapses. Unless the
 * activity is in network-update mode, sendCommand then adds the thermostat to the selected plant
 * and polls the backend through two registration phases before finishing.
 */
package eu.mitara.kult.feature.add_therm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import eu.mitara.kult.R;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.PlantsHelper;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.http.model.ThermostatAddReqModel;
import eu.mitara.kult.network.ThermostatConnector;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Utility;
import eu.mitara.kult.utility.ZoomOutPageTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class AddThermActivity extends BaseActivity
        implements
        ThermostatConnector.OnMessageRW,
        ThermostatConnector.OnStatusChanged {

    /**
     * Page count returned by the adapter, so valid pager positions are 0 to 5; the failure step
     * moves to the last of them.
     */
    private static final int NUM_PAGES = 6;
    public final int COMMAND_WRITE_NETWORK_SETTINGS_W_TAG = 8;
    /**
     * Request code that onActivityResult matches to accept a map position result.
     */
    final int SET_POS_CODE = 998;
    public List<PlantEntity> plantEntities;
    public List<UserPropertiesEntity> userPropertiesEntities;
    public PlantEntity plantSelected;
    /**
     * Starts as an empty array, so it is never null, even before the device has sent its network
     * list.
     */
    public String[] ssidsList = new String[0];
    public NetworkSettings networkSettings;
    public ThermostatAddReqModel thermostatReceived;
    /**
     * Current step of the device exchange; it starts at CONNECTION_TAG, so the first reply read
     * after the socket opens starts the command chain.
     */
    public int actualTag = 1;
    @BindView(R.id.rel_top)
    RelativeLayout relativeLayoutTop;
    @BindView(R.id.img_close)
    ImageView imageViewClose;
    @BindView(R.id.pager)
    ViewPager mPager;
    private boolean retryRead;
    private PagerAdapter mPagerAdapter;
    /**
     * Each command has a write tag and a read tag, with the read tag one higher. messageWritten
     * turns a write tag into its read tag, and messageReceived dispatches on the read tag.
     */
    private final int CONNECTION_TAG = 1;
    private final int COMMAND_READ_DEVICE_MODEL_W_TAG = 2;
    private final int COMMAND_READ_DEVICE_MODEL_R_TAG = 3;
    private final int COMMAND_READ_WIFI_SSIDS_W_TAG = 4;
    private final int COMMAND_READ_WIFI_SSIDS_R_TAG = 5;
    private final int COMMAND_READ_NETWORK_PARAMS_W_TAG = 6;
    private final int COMMAND_READ_NETWORK_PARAMS_R_TAG = 7;
    private final int COMMAND_WRITE_NETWORK_SETTINGS_R_TAG = 9;
    private final int COMMAND_READ_SERIAL_NUMBER_W_TAG = 10;
    private final int COMMAND_READ_SERIAL_NUMBER_R_TAG = 11;
    private final int COMMAND_END_CONFIGURATION_W_TAG = 12;
    private final int COMMAND_END_CONFIGURATION_R_TAG = 13;
    private final String COMMAND_READ_DEVICE_MODEL = "24000000";
    private final String COMMAND_READ_WIFI_SSIDS = "26000000";
    private final String COMMAND_READ_NETWORK_PARAMS = "10000000";
    private final String COMMAND_READ_SERIAL_NUMBER = "13000000";
    private final String COMMAND_END_CONFIGURATION = "17000000";
    private final String RESPONSE_OK = "0100000083";
    private final String RESPONSE_KO = "0000000082";
    /**
     * Five minutes (300000 ms), counted from startTimeoutTimer and restarted once the network
     * parameters have been read.
     */
    private final long PROCEDURE_TIMEOUT_MILLIS = 300000;

    private int actualPage;
    /**
     * Framing bytes that writeMessage puts before and after each outgoing frame; the same pair is
     * passed to Utility.cleanMessage for incoming replies.
     */
    byte[] starter = new byte[]{0x02};
    byte[] closure = new byte[]{0x05};
    /**
     * Uses this activity as both the message listener and the status listener, so every socket
     * event comes back to the callbacks below.
     */
    ThermostatConnector thermostatConnector = new ThermostatConnector(this, this, false);
    /**
     * True when a plant id was passed in. In that mode the device exchange still runs, but
     * sendCommand finishes instead of registering with the backend.
     */
    private boolean updateNet = false;
    /**
     * Set only after the added thermostat is found locally. From then on, back and close remove
     * that thermostat instead of simply finishing.
     */
    private boolean waitingReg = false;
    private boolean stopWaitingReg = false;
    /**
     * Command that could not be sent. statusChanged writes it again once the socket reports
     * connected, instead of issuing a read.
     */
    private String mPendingMessage = null;
    /**
     * Counts consecutive reconnects started by writeMessage and is reset by the next write on an
     * open socket. With the `<= 10` check, eleven reconnects are tried before the connection error
     * is shown.
     */
    private int mConnectionTries = 0;
    /**
     * Absolute end time of the procedure timeout. Unlike the Timer and TimerTask, it survives
     * pause and resume, so the remaining time can be recomputed.
     */
    private Long timerEndTimestamp = null;
    private TimerTask configurationTimeoutTimer = null;
    private Timer configurationTimeoutScheduler = null;
    /**
     * Guards sendCommand against running twice, for example from repeated taps, while a backend
     * request is in flight.
     */
    private boolean sendingCommand = false;
    /**
     * Optional command model set from outside through setConfigCommandModel; sendRegCommand reuses
     * it instead of building a new registration command.
     */
    private SendCommandModel mConfigCommandModel;

    // --------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and the views bound before the pager below is used.
        setLayout(R.layout.activity_add_therm);
        initView();

        // Without extras there is no plant list to work with, so the activity closes at once.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // RESULT_REFRESH is the result code used for every finish that sets a result in this activity.
            setResult(RESULT_REFRESH);
            finish();
            return;
        } else {
            plantEntities = extras.getParcelableArrayList("BUNDLE_PLANTS_KEY");
            userPropertiesEntities = extras.getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
            // Instantiate a ViewPager and a PagerAdapter.
            mPagerAdapter = new AddThermSlidePagerAdapter(getSupportFragmentManager());

            mPager.setAdapter(mPagerAdapter);
            mPager.setPageTransformer(true, new ZoomOutPageTransformer());

            // Consuming every touch stops the user from swiping between pages; the pager moves
            // only through nextPage.
            mPager.setOnTouchListener((v, event) -> true);

            String plantId = extras.getString("BUNDLE_PLANT_ID_KEY"); // Update network only mode

            // In network-update mode, the plant whose id matches is selected and the pager jumps
            // to page 1.
            if (plantId != null) {
                for (PlantEntity nextPlant : plantEntities) {
                    if (nextPlant.id.equals(plantId)) {
                        updateNet = true;
                        plantSelected = nextPlant;
                        nextPage(0);
                    }
                }
            }
        }

        imageViewClose.setOnClickListener(view -> handleBackPress());

        // Clears any loading indicator so the first page is interactive.
        loadingStop();
    }

    // --------------------------------------------------------------------------------------------
    @Override
    protected void onPause() {
        super.onPause();
        Timber.d("onPause - actualPage: %s", actualPage);
        // Closing the socket on pause means the exchange has to reconnect on return;
        // pauseTimerTask stops the timer without losing its end time.
        thermostatConnector.closeSocket();
        pauseTimerTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume - actualPage: %s", actualPage);
        // Reschedules the timeout for whatever time is left, or fires it at once if it elapsed
        // while paused.
        resumeTimerTask();
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Updates the timer end timestamp and starts the timer task.
     */
    protected void startTimeoutTimer() {
        Timber.d("Starting a timer of %1$dms to procedure timeout", PROCEDURE_TIMEOUT_MILLIS);
        // The end time is stored as an absolute value. For example, a start at 1000000 ms gives an
        // end of 1300000 ms.
        timerEndTimestamp = System.currentTimeMillis() + PROCEDURE_TIMEOUT_MILLIS;
        resumeTimerTask();
    }

    /**
     * Reschedules the timer task to match the timerEndTimestamp recorded value.
     */
    protected void resumeTimerTask() {
        if (timerEndTimestamp != null) {
            // For example, if the timer ends at 1300000 ms and the activity resumes at 1250000 ms,
            // 50000 ms remain. A resume at 1310000 ms gives -10000, so the timeout fires at once
            // and 10000 ms is logged.
            long remainingMillis = timerEndTimestamp - System.currentTimeMillis();
            if (remainingMillis <= 0) {
                Timber.d("Rescheduled timer elapsed %1$dms ago", Math.abs(remainingMillis));
                onTimeoutTriggered();
            } else {
                // Cancels any previous schedule first, so only one timeout task is pending at a
                // time.
                pauseTimerTask();
                // The task runs on the Timer's own thread, which is why onTimeoutTriggered hops to
                // the UI thread.
                configurationTimeoutTimer = new TimerTask() {
                    @Override
                    public void run() {
                        Timber.d("TimerTask run running now");
                        onTimeoutTriggered();
                    }
                };
                // A cancelled java.util.Timer cannot schedule new tasks, so a new Timer is created
                // on each resume.
                configurationTimeoutScheduler = new Timer();
                configurationTimeoutScheduler.schedule(configurationTimeoutTimer, remainingMillis);
            }
        }
    }

    /**
     * Pauses the timer task. Does not clear the timerEndTimestamp recorded value,
     * which can be used to resume the timer.
     */
    protected void pauseTimerTask() {
        // Cancels both the task and its Timer but keeps timerEndTimestamp, so resumeTimerTask can
        // work out the remaining time.
        if (configurationTimeoutTimer != null) {
            configurationTimeoutTimer.cancel();
        }
        if (configurationTimeoutScheduler != null) {
            configurationTimeoutScheduler.cancel();
            configurationTimeoutScheduler = null;
        }
    }

    /**
     * Stops the timer task and clear the timerEndTimestamp recorded value.
     */
    private boolean stopTimeoutTimer() {
        Timber.d("Stopping procedure timeout timer");
        // Clearing the end time makes later resumeTimerTask calls do nothing until
        // startTimeoutTimer is called again.
        timerEndTimestamp = null;
        if (configurationTimeoutScheduler != null) {
            configurationTimeoutScheduler.cancel();
            configurationTimeoutScheduler = null;
        }
        if (configurationTimeoutTimer != null) {
            // Returns TimerTask.cancel's result: true only if a scheduled run was prevented. False
            // when no task was ever created.
            return configurationTimeoutTimer.cancel();
        }
        return false;
    }

    /**
     * Called when the timer task elapses.
     */
    private void onTimeoutTriggered() {
        Timber.d("Procedure timeout timer triggered");
        // Called from the Timer thread or from onResume; posting to the UI thread lets the dialog
        // be built in both cases.
        runOnUiThread(() -> {
            showTimeoutPopup();
        });
    }

    /**
     * Show a timed out procedure message, then finish().
     */
    private void showTimeoutPopup() {
        Timber.d("Showing procedure timeout popup");
        // The dialog cannot be dismissed by back or outside taps, so its button is the only way
        // out, and that button finishes the activity.
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_add_therm_timeout_title)
                .content(R.string.dialog_add_therm_timeout_content)
                .positiveText(R.string.dialog_add_therm_timeout_ok)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .cancelable(false)
                .show();
    }

    // --------------------------------------------------------------------------------------------
    @Override
    protected void isConnected(Boolean isConnected) {

    }

    private void handleBackPress() {
         // Before registration polling has started, back simply finishes without setting a result.
         if(!waitingReg) {
            finish();
        } else {
            // Setting stopWaitingReg makes the pending checkRegParamTrue, sendRegCommand and
            // checkRegParamFalse calls return without further requests. The thermostat just added
            // is then removed from the plant, and the activity finishes with RESULT_REFRESH whether
            // the removal succeeds or fails.
            stopWaitingReg = true;
             // The local entry is looked up by plant id and serial to get the backend id needed
             // for removal.
             Injection.provideThermostatDataSource().getThermostatBySerial(plantSelected.id, thermostatReceived.serial)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(
                         thermostatEntity -> {
                            addDisposable(new PlantsHelper().removeThermostat(plantSelected.id, thermostatEntity.idBean)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableCompletableObserver() {
                                    @Override
                                    public void onComplete() {
                                        setResult(RESULT_REFRESH);
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showPopUpMessage(R.string.thermostatconfig_removal_error, 1);
                                        setResult(RESULT_REFRESH);
                                        finish();
                                    }
                                })
                            );
                        },
                         throwable -> {
                             showPopUpMessage(R.string.thermostatconfig_removal_error, 1);
                             setResult(RESULT_REFRESH);
                             finish();
                         }
                     );
        }
    }

    @Override
    public void messageReceived(String message) {
        // Handles each reply read from the device. An empty reply triggers one reconnect and a
        // re-read. A "RECEIVED MESSAGE" acknowledgement during the settings write triggers a
        // resend. Anything else is cleaned of its framing and handled by the step in actualTag.
        Timber.d("messageReceived - retryRead: %s - actualTag: %s - message: %s", retryRead, actualTag, message);
        // The comparison ignores case, so any capitalisation of this reply stops the flow with a
        // status error.
        if (message.toLowerCase().equals("out of procedure")) {
            showError(R.string.err_thermostat_status, 1);
            return;
        }
        // Only one reconnect is allowed between non-empty replies. After a reconnect,
        // statusChanged reads again because no message is pending. retryRead starts false, so an
        // empty first reply is an error at once.
        if (message.isEmpty()) {
            if (retryRead) {
                retryRead = false;
                thermostatConnector.closeSocket();
                thermostatConnector.openSocket();
            } else {
                showError(R.string.err_no_response, 0);
            }
        } else {
            // Any non-empty reply re-arms the single empty-reply retry.
            retryRead = true;
            String cleanMessage = message;
            // When this acknowledgement arrives while the settings reply is expected, the tag is
            // set back to the write step and the settings are sent again, so messageWritten
            // returns to the read tag.
            if (message.equalsIgnoreCase("RECEIVED MESSAGE") && actualTag == COMMAND_WRITE_NETWORK_SETTINGS_R_TAG) {
                actualTag = COMMAND_WRITE_NETWORK_SETTINGS_W_TAG;
                writeMessage(networkSettings.toString());
            } else {
                // Strips the start and end bytes before the tag-specific parsing. Some steps clean
                // again with the final flag set to get the payload.
                cleanMessage = Utility.cleanMessage(starter, closure, cleanMessage, false);
                switch (actualTag) {
                    // Any non-empty first reply after connecting starts the chain with the model
                    // request.
                    case CONNECTION_TAG:
                        actualTag = COMMAND_READ_DEVICE_MODEL_W_TAG;
                        writeMessage(COMMAND_READ_DEVICE_MODEL);
                        break;
                    case COMMAND_READ_DEVICE_MODEL_R_TAG:
                        // Only a recognised model that does not end with "gc" is rejected
                        boolean checkWifi = true;
                        // An empty model reply, or one that ends with none of the known answers,
                        // leaves checkWifi true and the flow continues.
                        if (cleanMessage.length() != 0) {
                            String modelReceived = Utility.cleanMessage(starter, closure, cleanMessage, true);
                            boolean validOption;
                            for (String nextValidAnswer : Constants.COMMAND_READ_DEVICE_MODEL_VALID_ANSWERS) {
                                validOption = modelReceived.endsWith(nextValidAnswer);
                                if (validOption) {
                                    checkWifi = modelReceived.endsWith("gc");
                                    break;
                                }
                            }
                        }

                        if (checkWifi) {
                            actualTag = COMMAND_READ_WIFI_SSIDS_W_TAG;
                            writeMessage(COMMAND_READ_WIFI_SSIDS);
                        } else {
                            showError(R.string.wrong_wifi_network, 0);
                        }
                        break;
                    case COMMAND_READ_WIFI_SSIDS_R_TAG:
                        // Each invalid or short reply gives an empty list instead of an error, and
                        // the flow still goes on to read the network parameters.
                        if (cleanMessage.length() == 0) {
                            ssidsList = new String[0];
                        } else if (!cleanMessage.startsWith("27")) {
                            // Wrong or corrupted message received from thermostat
                            ssidsList = new String[0];
                        } else {
                            String reply = Utility.cleanMessage(starter, closure, cleanMessage, true);
                            if (reply.length() < 12) {
                                Timber.d("COMMAND_READ_WIFI_SSIDS_R_TAG: message too short: %1$s", reply);
                                ssidsList = new String[0];
                            } else {
                                // The first 12 characters of the cleaned reply are dropped, and
                                // the rest is split on "||". For example, a tail of "Home|| Office
                                // ||||Home" splits into "Home", " Office ", "" and "Home", which
                                // filterSsidsList reduces to "Home" and "Office".
                                reply = reply.substring(12);
                                String SSIDS_SEPARATOR = "\\|\\|";
                                ssidsList = filterSsidsList(reply.split(SSIDS_SEPARATOR));
                            }
                        }
                        Timber.d("Received SSID list is: %1$s", Arrays.toString(ssidsList));
                        // The fragment at position 2 is looked up when this line runs, and its
                        // setSsidsList is posted to the UI thread.
                        runOnUiThread(
                                ((AddThermSlidePageFragment) ((AddThermSlidePagerAdapter) mPagerAdapter).getRegisteredFragment(2))::setSsidsList
                        );
                        actualTag = COMMAND_READ_NETWORK_PARAMS_W_TAG;
                        writeMessage(COMMAND_READ_NETWORK_PARAMS);
                        break;
                    case COMMAND_READ_NETWORK_PARAMS_R_TAG:
                        // Stopping and then starting gives a fresh five-minute window from this
                        // point.
                        stopTimeoutTimer();
                        startTimeoutTimer();
                        cleanMessage = Utility.cleanMessage(starter, closure, cleanMessage, true);
                        // Leaves networkSettings null unless the reply has exactly 11 fields.
                        parseNetworkParams(cleanMessage);
                        // Advances from the current page. The tag stays on this read step until
                        // the settings write is started from outside this method.
                        runOnUiThread(() -> nextPage(actualPage));
                        runOnUiThread(
                                ((AddThermSlidePageFragment) ((AddThermSlidePagerAdapter) mPagerAdapter).getRegisteredFragment(2))::setNetwork
                        );
                        break;
                    case COMMAND_WRITE_NETWORK_SETTINGS_R_TAG:
                        // The settings reply itself is not parsed; any reply other than the
                        // acknowledgement moves on to the serial number.
                        actualTag = COMMAND_READ_SERIAL_NUMBER_W_TAG;
                        writeMessage(COMMAND_READ_SERIAL_NUMBER);
                        break;
                    case COMMAND_READ_SERIAL_NUMBER_R_TAG:
                        // Parses the serial and name into thermostatReceived before the
                        // end-configuration command is sent.
                        cleanMessage = Utility.cleanMessage(starter, closure, cleanMessage, true);

                        parseSerialNumber(cleanMessage);
                        actualTag = COMMAND_END_CONFIGURATION_W_TAG;
                        writeMessage(COMMAND_END_CONFIGURATION);
                        break;
                    case COMMAND_END_CONFIGURATION_R_TAG:
                        // The device exchange is finished, so the procedure timeout no longer
                        // applies.
                        stopTimeoutTimer();
                        if (updateNet) {
                            runOnUiThread(() -> {
                                loadingStart(null, null);
                                // Keeps the loading indicator up for 10 seconds before moving to
                                // the next page. In add mode, the page-3 fragment is also told to
                                // show the thermostat.
                                new Handler().postDelayed(() -> {
                                    loadingStop();
                                    nextPage(actualPage);
                                }, 10000);
                            });
                        } else {
                            runOnUiThread(() -> {
                                loadingStart(null, null);
                                new Handler().postDelayed(() -> {
                                    loadingStop();
                                    nextPage(actualPage);
                                    ((AddThermSlidePageFragment) ((AddThermSlidePagerAdapter) mPagerAdapter).getRegisteredFragment(3)).setThermostat();
                                }, 10000);
                            });
                        }
                        break;
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    public void sendCommand() {
        // A second call while a request is pending returns at once; the flag is cleared in both
        // backend callbacks.
        if (sendingCommand) {
            return;
        }
        sendingCommand = true;
        // In network-update mode there is nothing to register, so the activity returns
        // RESULT_REFRESH right away.
        if (updateNet) {
            setResult(RESULT_REFRESH);
            finish();
        } else {
            loadingStart(R.string.add_therm_cloud_reg_loading_title, R.string.add_therm_cloud_reg_loading_subtitle);

            Timber.d("sendCommand - plantSelected: %s", plantSelected);
            Timber.d("sendCommand - plantSelected.id: %s", plantSelected.id);

            final String plantId = plantSelected.id;

            // Adds the thermostat parsed from the serial-number reply to the selected plant on the
            // backend.
            addDisposable(new PlantsHelper().addThermostat(plantId, thermostatReceived)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            AddThermActivity.this.sendingCommand = false;
                            Timber.d("Plant created successfully!");
                            // After the add succeeds, the thermostat is looked up by plant id and
                            // serial to get its stored serial for the polling calls.
                            Injection.provideThermostatDataSource().getThermostatBySerial(plantId, thermostatReceived.serial)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            thermostatEntityNew -> {
                                                // From here, handleBackPress removes the thermostat
                                                // instead of just finishing.
                                                waitingReg = true;
                                                checkRegParamTrue(plantId, thermostatEntityNew.serial, 0);
                                            },
                                            throwable -> {
                                                Timber.d("not found");
                                                loadingStop();
                                                goToFailureStep();
                                                showError(R.string.err_thermostat_config, 0);
                                            }
                                    );
                        }

                        @Override
                        public void onError(Throwable e) {
                            AddThermActivity.this.sendingCommand = false;
                            loadingStop();
                            // An IO failure shows a no-network message and stays on the current
                            // page; other errors move to the failure page.
                            if (e instanceof IOException) {
                                Timber.e(e, "Connection generic error");
                                showError(R.string.err_add_therm_page3_confirm_no_network, 0);
                            } else {
                                showError(R.string.err_creating_plant, 0);
                                goToFailureStep();
                            }
                        }
                    })
            );
        }
    }

    /**
     * Polls the backend until the registration flag reads true, then sends the registration
     * command. Each failed check or error waits 10 seconds and tries again. Counts 0 to 16 give 17
     * checks before failing, roughly 170 seconds of waiting in all.
     */
    private void checkRegParamTrue(String plantId, String thermostatSerial, int tryCount) {
        Timber.d("[AddThermActivity] checkRegParamTrue %1$d", tryCount);
        // Checked at each attempt, so a pending delayed retry stops here once the user has backed
        // out.
        if (stopWaitingReg) return;

        // Equality is enough because each retry adds exactly one, starting from 0.
        if (tryCount == 17) {
            Timber.d("[AddThermActivity] checkRegParamTrue tryCount limit reached!!");
            loadingStop();
            goToFailureStep();
            showError(R.string.err_thermostat_config, 0);
            return;
        }

        addDisposable(new PlantsHelper().checkRegParamTrue(plantId, thermostatSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                            if (success) {
                                Timber.d("[AddThermActivity] checkRegParamFalse found regParam TRUE");
                                sendRegCommand(plantId, thermostatSerial);
                            } else {
                                checkRegParamTrueWithDelay(plantId, thermostatSerial, tryCount);
                            }
                        },
                        throwable -> checkRegParamTrueWithDelay(plantId, thermostatSerial, tryCount)
                )
        );
    }

    private void checkRegParamTrueWithDelay(String plantId, String thermostatSerial, int tryCount) {
        // Posts the next attempt with tryCount plus one; the check above runs again when it fires.
        new Handler().postDelayed(() -> checkRegParamTrue(plantId, thermostatSerial, tryCount + 1), 10000);
    }

    /**
     * Second phase: sends a command with its reg value set to 0, then starts polling for the flag
     * to turn false. A send error fails the procedure without retrying.
     */
    private void sendRegCommand(String plantId, String thermostatSerial) {
        if (stopWaitingReg) return;

        // A model set through setConfigCommandModel is updated in place with reg 0; otherwise a
        // new registration command model is built.
        SendCommandModel configCommandModel = mConfigCommandModel;
        if(configCommandModel == null) {
            configCommandModel = new SendCommandModel().initThermostatRegCommand();
        } else {
            configCommandModel.updateCommandWithReg(0);
        }

        Timber.d("[AddThermActivity] sendRegCommand reg=0");

        addDisposable(
            new ThermostatsHelper().sendCommand(plantId, thermostatSerial, "01", configCommandModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                       () -> checkRegParamFalse(plantId, thermostatSerial, 0),
                        throwable -> {
                            loadingStop();
                            goToFailureStep();
                            showError(R.string.err_thermostat_config, 0);
                        }
                )
        );
    }

    /**
     * Mirrors checkRegParamTrue, but waits for the flag to read false: up to 17 checks, 10 seconds
     * apart, with errors treated like a false result.
     */
    private void checkRegParamFalse(String plantId, String thermostatSerial, int tryCount) {
        Timber.d("[AddThermActivity] checkRegParamFalse %1$d", tryCount);

        if (stopWaitingReg) return;

        // Reaching the limit shows the same configuration error and failure page as the first
        // polling phase.
        if (tryCount == 17) {
            Timber.d("[AddThermActivity] checkRegParamFalse tryCount limit reached!!");
            loadingStop();
            goToFailureStep();
            showError(R.string.err_thermostat_config, 0);
            return;
        }

        addDisposable(
                new PlantsHelper().checkRegParamFalse(plantId, thermostatSerial)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                success -> {
                                    if (success) onCheckRegParamFalseSuccess(plantId, thermostatSerial);
                                    else checkRegParamFalseWithDelay(plantId, thermostatSerial, tryCount);
                                },
                                throwable -> checkRegParamFalseWithDelay(plantId, thermostatSerial, tryCount)
                        )
        );
    }

    private void checkRegParamFalseWithDelay(String plantId, String thermostatSerial, int tryCount) {
        new Handler().postDelayed(() -> checkRegParamFalse(plantId, thermostatSerial, tryCount + 1), 10000);
    }

    private void onCheckRegParamFalseSuccess(String plantId, String thermostatSerial) {
        Timber.d("[AddThermActivity] checkRegParamFalse found regParam FALSE");
        // The last phase starts with a fresh retry count.
        sendPlantRegistrationCommand(plantId, thermostatSerial, 0);
    }

    /**
     * Sends the plant-registration command built with the selected plant's name. Each failure
     * retries after 30 seconds. Tries 0, 1 and 2 are made, and a call with tryCount 3 finishes
     * anyway, so the activity closes whether or not the command got through.
     */
    private void sendPlantRegistrationCommand(String plantId, String thermostatSerial, int tryCount) {
        if (tryCount >= 3) {
            Timber.d("[AddThermActivity] sendPlantRegistrationCommand tryCount limit reached!!");
            onPlantRegistrationCommandFinally();
            return;
        }

        // On success, the method reference finishes the activity directly.
        addDisposable(
            new ThermostatsHelper().sendCommand(plantId, thermostatSerial, "40", new SendCommandModel().initPlantRegistration(1, plantSelected.name))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onPlantRegistrationCommandFinally,
                            throwable -> new Handler().postDelayed(() -> sendPlantRegistrationCommand(plantId, thermostatSerial, tryCount + 1), 30000)
                    )
        );
    }

    private void onPlantRegistrationCommandFinally() {
        // Success and exhausted retries both end here with RESULT_REFRESH.
        setResult(RESULT_REFRESH);
        finish();
    }

    // --------------------------------------------------------------------------------------------
    private void parseNetworkParams(String cleanMessage) {
        Timber.d("parseNetworkParams - message: %s", cleanMessage);
        // String.split drops trailing empty strings, so a reply whose last fields are empty gives
        // fewer than 11 fields and is rejected.
        String[] field = cleanMessage.split(";");
        if (field.length != 11) {
            networkSettings = null;
        } else {
            networkSettings = new NetworkSettings(field);
        }
    }

    // --------------------------------------------------------------------------------------------
    private String[] filterSsidsList(String[] rawSsidsList) {
        // Trims each entry and keeps the first copy of each name in arrival order. contains makes
        // this quadratic, which is fine for the short lists a device reports.
        List<String> filteredSsidsListBuffer = new ArrayList<>();

        // Remove all blank entries in which there is no network name, and duplicates
        for (String ssid : rawSsidsList) {
            if (!ssid.trim().isEmpty() && !filteredSsidsListBuffer.contains(ssid.trim())) {
                filteredSsidsListBuffer.add(ssid.trim());
            }
        }

        return filteredSsidsListBuffer.toArray(new String[0]);
    }

    // --------------------------------------------------------------------------------------------
    private void parseSerialNumber(String cleanMessage) {
        Timber.d("parseSerialNumber - message: %s", cleanMessage);
        // The first field is the serial and the second the name. A missing field leaves that
        // property as the new model's default.
        String[] serialMeasure = cleanMessage.split(";");
        thermostatReceived = new ThermostatAddReqModel(this);
        if (serialMeasure.length > 0) {
            thermostatReceived.serial = serialMeasure[0];
            // Serials longer than 8 characters lose their first 8. For example, "ABCDEFGH12345"
            // becomes "12345", while an 8-character value is kept as it is.
            if (thermostatReceived.serial.length() > 8) {
                thermostatReceived.serial = thermostatReceived.serial.substring(8);
            }
        }
        if (serialMeasure.length > 1) {
            thermostatReceived.name = serialMeasure[1];
        }

        Timber.d("parseSerialNumber - thermostatReceived.serial: %s", thermostatReceived.serial);
        Timber.d("parseSerialNumber - thermostatReceived.name: %s", thermostatReceived.name);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void messageWritten() {
        // Each write tag moves to its read tag and a read starts. Tags with no case here, such as
        // CONNECTION_TAG, leave the state unchanged.
        switch (actualTag) {
            case COMMAND_READ_DEVICE_MODEL_W_TAG:
                actualTag = COMMAND_READ_DEVICE_MODEL_R_TAG;
                readMessage();
                break;
            case COMMAND_READ_WIFI_SSIDS_W_TAG:
                actualTag = COMMAND_READ_WIFI_SSIDS_R_TAG;
                readMessage();
                break;
            case COMMAND_READ_NETWORK_PARAMS_W_TAG:
                actualTag = COMMAND_READ_NETWORK_PARAMS_R_TAG;
                readMessage();
                break;
            case COMMAND_WRITE_NETWORK_SETTINGS_W_TAG:
                actualTag = COMMAND_WRITE_NETWORK_SETTINGS_R_TAG;
                readMessage();
                break;
            case COMMAND_READ_SERIAL_NUMBER_W_TAG:
                actualTag = COMMAND_READ_SERIAL_NUMBER_R_TAG;
                readMessage();
                break;
            case COMMAND_END_CONFIGURATION_W_TAG:
                actualTag = COMMAND_END_CONFIGURATION_R_TAG;
                readMessage();
                break;
        }
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void messageNotWritten(String message) {
        // Keeps the failed message and reopens the socket; statusChanged then resends it. This
        // path does not count toward mConnectionTries.
        Timber.d("messageNotWritten - message: " + message);
        mPendingMessage = message;
        thermostatConnector.clearSocket();
        thermostatConnector.openSocket();
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public void pairingFailed() {
        // Shows the connection error and clears the loading indicator, without a reconnect.
        showError(R.string.err_connection_ko, 0);
        loadingStop();
    }

    // --------------------------------------------------------------------------------------------
    private void readMessage() {
        Timber.d("readMessage - actualTag: %s", actualTag);
        // The reply arrives later through messageReceived, which reads actualTag to decide how to
        // handle it.
        thermostatConnector.readMessage();
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void statusChanged(boolean connected) {
        // On connect, a pending message is resent; otherwise a read starts. After the first
        // connect, that read gets the reply that starts the chain at CONNECTION_TAG.
        Timber.d("statusChanged - actualTag: %s - connected: %s", actualTag, connected);
        loadingStop();
        if (connected) {
            if (mPendingMessage != null) {
                writeMessage(mPendingMessage);
            } else {
                readMessage();
            }
        } else {
            showError(R.string.err_connection_ko, 0);
        }
    }

    // --------------------------------------------------------------------------------------------
    public void writeMessage(String message) {
        Timber.d("writeMessage - actualPage: %s - actualTag: %s - connected: %s - message: %s",
                actualPage,
                actualTag,
                thermostatConnector.connected(),
                message);
        // When the socket is closed, the message is kept as pending and a reconnect is started;
        // statusChanged sends it once connected.
        if (!thermostatConnector.connected()) {
            // Reconnect and keep the message pending until the socket is open again
            if (mConnectionTries <= 10) {
                mConnectionTries++;
                mPendingMessage = message;
                thermostatConnector.clearSocket();
                thermostatConnector.openSocket();
            } else {
                showError(R.string.err_connection_ko, 0);
            }
        } else {
            // A write on an open socket resets the reconnect count and clears any pending message.
            mConnectionTries = 0;
            mPendingMessage = null;
            // The checksum is appended to the text before encoding, and newMessage is also passed
            // to the connector with the bytes.
            String newMessage = message + Utility.checkSum(message);
            // If encoding throws, this stays empty and the frame holds only the start and end
            // bytes.
            byte[] sendingData = new byte[0];
            try {
                sendingData = Utility.toEncodedByteArray(newMessage);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Frame layout: the 0x02 start byte, the encoded command and checksum, then the 0x05
            // end byte.
            byte[] sendingDataReady = Utility.concat(starter, sendingData, closure);
            Timber.d("writing message: %s", new String(sendingDataReady));
            thermostatConnector.writeMessage(sendingDataReady, newMessage);
        }
    }

    // --------------------------------------------------------------------------------------------
    public void connect() {
        // Calls while already connected do nothing, so the command chain is not restarted.
        if (!thermostatConnector.connected()) {
            doConnect();
        }
    }

    private void doConnect() {
        // The loading indicator shown here is cleared by statusChanged or pairingFailed.
        loadingStart(null, R.string.lbl_connecting);
        thermostatConnector.openSocket();
    }

    // --------------------------------------------------------------------------------------------
    public void fillPlants(List<PlantEntity> plantEntities) {
        // Plants are matched by name, not id; when several share the name, the last one's id is
        // kept. The pager then advances one page.
        for (PlantEntity nextPlant : plantEntities) {
            if (nextPlant.name.equals(plantSelected.name)) {
                plantSelected.id = nextPlant.id;
            }
        }
        nextPage(actualPage);
    }

    public void setConfigCommandModel(SendCommandModel configCommandModel) {
        mConfigCommandModel = configCommandModel;
    }

    /**
     * nextPage adds one, so the failure step is page 5, the last of the six.
     */
    private void goToFailureStep() {
        nextPage(4);
    }

    /**
     * Moves the pager to the page after the given position.
     */
    public void nextPage(int position) {
        // For example, nextPage(0) shows page 1 and nextPage(4) shows page 5. actualPage keeps the
        // new index for later relative moves.
        actualPage = position + 1;
        mPager.setCurrentItem(actualPage);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for SET_POS_CODE that carries data is used. The position is stored on the
        // page-0 fragment, whose map is then refreshed.
        if (requestCode == SET_POS_CODE && data != null) {
            LatLng pos = data.getParcelableExtra("RESULT_MAP_POS");
            AddThermSlidePageFragment fragment = (AddThermSlidePageFragment) ((AddThermSlidePagerAdapter) mPagerAdapter).getRegisteredFragment(0);
            fragment.position = pos;
            runOnUiThread(fragment::setMap);
        }
    }

    // --------------------------------------------------------------------------------------------
    private class AddThermSlidePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Tracks the fragments that currently exist, by position. The activity uses it to call
         * into specific pages.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public AddThermSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is the same fragment class, told which page it is through the
            // BUNDLE_ACTUAL_PAGE_KEY argument.
            AddThermSlidePageFragment addThermSlidePageFragment = new AddThermSlidePageFragment();
            Bundle args = new Bundle();
            args.putInt("BUNDLE_ACTUAL_PAGE_KEY", position);
            addThermSlidePageFragment.setArguments(args);
            return addThermSlidePageFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records the fragment the base adapter returns, whether it was newly created or
            // restored, so lookups find the live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropped when the pager destroys the page, so a lookup for a page that is not alive
            // returns null.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Get the fragment by position if created
         */
        public Fragment getRegisteredFragment(int position) {
            // SparseArray.get returns null for a position that is not currently instantiated.
            return registeredFragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at NUM_PAGES; pages appear only through nextPage, since swiping is blocked.
            return NUM_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

}
