/*
 * Shows a thermostat's detail screen, where a knob dragged along a semicircular arc sets the
 * target temperature. onCreateView subscribes to the timeline-refresh and online-status streams,
 * binds the views, and waits for the first layout to work out the arc geometry. refresh redraws
 * labels, mode rows and the knob position from parentActivity.thermostat and the shared
 * Common.selectedThermostatMeasurements map. A drag, a mode tap or a fancoil choice writes into
 * that shared map and sends it as a command. The parent activity's refresh timer is cancelled when
 * a touch or click starts and restarted after the send succeeds, fails or is skipped.
 */
package eu.mitara.kult.feature.thermostat;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.mitara.kult.R;
import eu.mitara.kult.element.Thermostat;
import eu.mitara.kult.element.ThermostatOnline;
import eu.mitara.kult.element.ThermostatUtility;
import eu.mitara.kult.element.Zone;
import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Enums.ParamsForDetail;
import eu.mitara.kult.utility.Enums.ParamsForList;
import eu.mitara.kult.utility.SelectCustomDialog;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import timber.log.Timber;

import static java.lang.Math.PI;
import static java.lang.Math.asin;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class ThermostatFragment extends Fragment implements View.OnTouchListener, View.OnClickListener {

    /**
     * Pixel margin kept clear at both ends of the arc, so the knob never reaches the exact ends
     * where the circle's height would be zero.
     */
    private static final double central_part = 10;
    private static final double max_temp_c = 35;
    private static final double max_temp_f = 95;
    private static final double min_temp_f = 32;
    /**
     * Value handed to parentActivity.startTimer whenever a send finishes, fails or is skipped, so
     * the automatic refresh resumes.
     */
    private static final int refreshAfterSendCommand = 10000;

    private ThermostatActivity parentActivity;

    @BindView(R.id.root)
    RelativeLayout relativeLayoutRoot;

    @BindView(R.id.img_button)
    ImageView imageViewButton;
    @BindView(R.id.img_zone)
    ImageView imageViewZone;
    @BindView(R.id.img_program)
    ImageView imageViewProgram;

    @BindView(R.id.txt_degree)
    TextView textViewDegree;
    @BindView(R.id.txt_temperature)
    TextView textViewTemperature;
    @BindView(R.id.txt_status)
    TextView textViewStatus;
    @BindView(R.id.txt_thermostat_name)
    TextView textViewThermostatName;
    @BindView(R.id.txt_humidity)
    TextView textViewHumidity;
    @BindView(R.id.txt_program)
    TextView textViewProgram;
    @BindView(R.id.txt_zone)
    TextView textViewZone;
    @BindView(R.id.img_thermometer)
    ImageView imageViewThermometer;

    @BindView(R.id.lil_automatic)
    LinearLayout linearLayoutModeAutomatic;
    @BindView(R.id.lil_manual)
    LinearLayout linearLayoutModeManual;
    @BindView(R.id.lil_temp_manual)
    LinearLayout linearLayoutModeTempMan;
    @BindView(R.id.lil_zone)
    LinearLayout linearLayoutZone;

    @BindView(R.id.img_manual)
    ImageView imageViewManual;
    @BindView(R.id.img_rotation)
    ImageView imageViewRotation;
    @BindView(R.id.txt_rotation)
    TextView textViewRotation;

    @BindView(R.id.rotation)
    LinearLayout linearLayoutRotation;
    @BindView(R.id.screen)
    LinearLayout linearLayoutScreen;
    @BindView(R.id.tv_manual)
    TextView textViewManual;
    @BindView(R.id.rel_zone)
    RelativeLayout relativeLayoutZone;

    /**
     * Offset captured on ACTION_DOWN, so that getRawX() plus dX gives the knob's centre x in the
     * parent's coordinates for the rest of the drag.
     */
    float dX;

    /**
     * tempToSend holds the last value passed to setTemperature, which is what ACTION_UP writes as
     * the set point; the geometry fields are zero until the first layout pass fills them.
     */
    private double tempToSend, radius, rootWidth, rootHeight, minX, maxX;
    private float dxCenter, dyCenter, aCoord, bCoord;
    /**
     * Span of the arc in degrees; it also serves as the degrees-per-π factor when converting
     * between radians and degrees, so changing it changes both.
     */
    private float totalDegree = 180;

    boolean timelineOn;

    double xEdge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thermostat, container, false);
        // The host must be a ThermostatActivity, because the cast fails otherwise.
        parentActivity = (ThermostatActivity) getActivity();

        // The subscriptions go into the activity's disposables, so their lifetime follows the
        // activity rather than this fragment.
        parentActivity.addDisposable(Common.onTimelineRefresh.subscribe(this::refresh));
        parentActivity.addDisposable(Common.thermostatIsOnLine.subscribe(this::refreshStatus));

        ButterKnife.bind(this, view);

        timelineOn = parentActivity.thermostat.deviceconfig.timelineActive && parentActivity.thermostat.deviceconfig.timelineConfigured;

        // Without an active and configured timeline, the rotation row collapses to the vertical
        // margin height and its label and icon are hidden.
        if (!timelineOn) {
            ViewGroup.LayoutParams params = linearLayoutRotation.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.activity_vertical_margin);
            linearLayoutRotation.setLayoutParams(params);

            textViewRotation.setVisibility(View.GONE);
            imageViewRotation.setVisibility(View.GONE);
        }

        ViewTreeObserver observer = relativeLayoutRoot.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the geometry is computed only once;
                    // before layout the widths are still zero.
                    relativeLayoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // getWidth() returns an int, so the division truncates; for example, 75 gives
                    // 37.
                    dxCenter = imageViewButton.getWidth() / 2;
                    dyCenter = imageViewButton.getHeight() / 2;

                    rootWidth = relativeLayoutRoot.getWidth();
                    rootHeight = relativeLayoutRoot.getHeight();

                    double rapporto = rootWidth / rootHeight;
                    // Since rapporto is width over height, this equals rootHeight. For a 1080x540
                    // root: radius 540, xEdge 530, radius then 405, aCoord 540, bCoord 540, minX
                    // 145, maxX 935.
                    radius = rootWidth / rapporto;
                    xEdge = radius - central_part;
                    radius -= radius / 4;

                    aCoord = (float) (rootWidth / rapporto);  //Cambiare con risoluzione in caso di dispositivo tablet
                    bCoord = (float) rootHeight;   //Cambiare con risoluzione in caso di dispositivo tablet
                    minX = aCoord - radius + central_part;
                    maxX = aCoord + radius - central_part;

                    // Places the knob at the arc's centre until refresh positions it by
                    // temperature.
                    animate(aCoord, bCoord);
                }
            });
        }

        return view;
    }

    private void refreshStatus(ThermostatOnline item) {
        // The stream may emit off the main thread, so view updates are posted to the UI thread.
        // Events for a different plant or serial are ignored.
        parentActivity.runOnUiThread(() -> {

            Timber.d("refreshStatus - isOnline: %s", item.isOnline);
            if (!parentActivity.plantId.equals(item.plantId) || !parentActivity.resId.equals(item.serialId))
                return;

            if (item.isOnline) {
                textViewStatus.setText(R.string.lbl_online);
                textViewStatus.setTextColor(parentActivity.getResources().getColor(R.color.colorGreenOnline));
            } else {
                textViewStatus.setText(R.string.lbl_offline);
                textViewStatus.setTextColor(parentActivity.getResources().getColor(R.color.colorRedOffline));
            }
        });
    }

    /**
     * Has the DialogInterface.OnClickListener signature, so it can be passed as a method
     * reference; it closes the host activity.
     */
    private void exit(DialogInterface dialogInterface, int i) {
        parentActivity.finish();
    }

    /**
     * Does nothing unless isPortrait is true. The temperature starts from the current zone, or 0
     * with a "-" zone name when there is no zone.
     */
    private void refresh(Boolean isPortrait) {
        Timber.d("refresh - isPortrait: %s", isPortrait);
        if (isPortrait) {
            Thermostat thermostat = parentActivity.thermostat;
            double temperature = 0;
            Zone zone = null;
            String current = "-";

            zone = thermostat.currentZone();

            if (zone != null) {
                temperature = zone.getTemperature();
                current = zone.getName();
            }

            linearLayoutZone.setAlpha(1f);

            Timber.d("refresh - thermostat.mode: %s", thermostat.mode);

            // Outside mode 1 the displayed value is the current set point from the shared map. If
            // that does not parse, the zone temperature stays, and the zone row is dimmed.
            if (thermostat.mode != 1) {
                String setPoints = Common.selectedThermostatMeasurements.getOrDefault(ParamsForDetail.currentsetpoint.toString(), "");

                try {
                    temperature = Double.parseDouble(setPoints);
                } catch (Exception ex) {
                    Timber.d("refresh - error setPoint: %s - message: %s", setPoints, ex.getMessage());
                }
                linearLayoutZone.setAlpha(0.33f);
            }

            // For status 0 and 2 the screen is dimmed, the knob is parked mid-range (17.5 in
            // Celsius, 63.5 in Fahrenheit) and dragging is disabled; tempToSend is left unchanged.
            if (thermostat.status == 0) {
                linearLayoutScreen.setAlpha(0.33f);
                textViewDegree.setText("");
                moveButtonOnTemperature(thermostat.isCScale ? max_temp_c / 2 : min_temp_f + (max_temp_f - min_temp_f) / 2);
                imageViewButton.setOnTouchListener(null);
            } else if (thermostat.status == 2) {
                linearLayoutScreen.setAlpha(0.33f);
                textViewDegree.setText(thermostat.isCScale ? "-°C" : "-°F");
                moveButtonOnTemperature(thermostat.isCScale ? max_temp_c / 2 : min_temp_f + (max_temp_f - min_temp_f) / 2);
                imageViewButton.setOnTouchListener(null);
            } else {
                linearLayoutScreen.setAlpha(1f);
                Timber.d("refresh - temperature: %1f", temperature);
                setTemperature(temperature);
                // In mode 1 with a zone whose name contains "Stop", the knob goes to the scale's
                // low end for heating and its high end for cooling instead of following the
                // temperature.
                if (current.contains("Stop") && thermostat.mode == 1) {
                    switch (thermostat.program.type) {
                        case HEATING:
                            moveButtonOnTemperature(thermostat.isCScale ? 0 : min_temp_f);
                            break;
                        case COOLING:
                            moveButtonOnTemperature(thermostat.isCScale ? max_temp_c : max_temp_f);
                            break;
                    }
                } else {
                    moveButtonOnTemperature(temperature);
                }
                imageViewButton.setOnTouchListener(this);
            }

            switch (thermostat.program.type) {
                case HEATING:
                    relativeLayoutRoot.setBackgroundResource(R.drawable.heating_slider_bkg);
                    break;
                case COOLING:
                    relativeLayoutRoot.setBackgroundResource(R.drawable.cooling_slider_bkg);
                    break;
            }

            textViewThermostatName.setText(thermostat.name);
            ThermostatUtility thermostatUtility = new ThermostatUtility();
            imageViewThermometer.setImageResource(thermostatUtility.getDetailThermometerImage(thermostat));

            // The fancoil click is attached only when the addon flag is "1"; this method never
            // removes it.
            if (Common.selectedThermostatMeasurements.getOrDefault(ParamsForList.addon.toString(), "0").equals("1")) {
                imageViewThermometer.setOnClickListener(this::onClickFancoil);
            }

            textViewTemperature.setText(String.format("%s°%s", thermostat.temperature, thermostat.isCScale ? "C" : "F"));
            textViewHumidity.setText(String.format(Locale.US, "%.0f%s", thermostat.humidity, "%"));
            textViewHumidity.setVisibility(parentActivity.isKosmos ? View.GONE : View.VISIBLE);
            if (zone != null) {
                imageViewZone.setImageResource(zone.getImageId());
                Utility.setColor(relativeLayoutZone, Color.parseColor(zone.getColor()));
            }
            textViewZone.setText(current);

            imageViewProgram.setImageResource(thermostat.program.getImage());
            textViewProgram.setText(thermostat.program.name);

            // The automatic row shows only with the timeline on, the manual row is hidden in mode
            // 1, and the temperature-manual row needs both a non-1 mode and the timeline. Full
            // opacity marks the active mode: 0 manual, 2 temperature manual, 1 automatic.
            linearLayoutModeAutomatic.setVisibility(timelineOn ? View.VISIBLE : View.GONE);
            linearLayoutModeManual.setVisibility(thermostat.mode == 1 ? View.GONE : View.VISIBLE);
            linearLayoutModeTempMan.setVisibility(thermostat.mode == 1 || !timelineOn ? View.GONE : View.VISIBLE);

            linearLayoutModeManual.setAlpha(thermostat.mode == 0 ? 1.0f : 0.25f);
            linearLayoutModeTempMan.setAlpha(thermostat.mode == 2 ? 1.0f : 0.25f);
            linearLayoutModeAutomatic.setAlpha(thermostat.mode == 1 ? 1f : 0.25f);

            linearLayoutModeAutomatic.setOnClickListener(this);
            linearLayoutModeTempMan.setOnClickListener(this);
            linearLayoutModeManual.setOnClickListener(this);

            // A geo status of "2" or "4" relabels the manual row as travelling.
            if (Common.selectedThermostatMeasurements.getOrDefault(ParamsForList.geostatustermostato.toString(), "0").equals("2") || Common.selectedThermostatMeasurements.getOrDefault(ParamsForList.geostatustermostato.toString(), "0").equals("4")) {
                imageViewManual.setImageResource(R.drawable.ic_travelling_black);
                textViewManual.setText(R.string.lbl_mode_travelling);
            }
        }
    }

    private void onClickFancoil(View view) {
        String currentVelocity = parentActivity.thermostat.getThermostatMeasurements().getOrDefault(ParamsForList.fancoil.toString(), "0");

        // In mode 1 with the fancoil value "0" no dialog opens.
        if (parentActivity.thermostat.mode == 1 && currentVelocity.equals("0")) {
            Timber.d("Mode automatic and fancoil 0, cannot change velocity");
            return;
        }

        SelectCustomDialog selectCustomDialog = new SelectCustomDialog(parentActivity, getResources().getStringArray(R.array.fancoil_velocity),
                R.string.lbl_fancoil_set_title, R.string.lbl_fancoil_set_desc,
                this::statusSelected);
        selectCustomDialog.show();
    }

    /**
     * Stores the chosen level in the shared map, then sends the whole map as a setting command,
     * not just the fancoil value.
     */
    private void statusSelected(int fancoil_level) {
        Common.selectedThermostatMeasurements.put(ParamsForList.fancoil.toString(), String.valueOf(fancoil_level));

        SendCommandModel sendCommandModel = new SendCommandModel().initSettingCommand(Common.selectedThermostatMeasurements);
        ThermostatsHelper thermostatsHelper = new ThermostatsHelper();
        parentActivity.addDisposable(thermostatsHelper.sendCommand(parentActivity.plantId, parentActivity.resId, "02", sendCommandModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::commandSent, this::commandFailed));
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Calls performClick so that accessibility click handling still runs for a view that
        // handles raw touches.
        v.performClick();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the periodic refresh so it cannot move the knob back during the drag.
                parentActivity.timerRefresh.cancel();

                dX = imageViewButton.getX() + dxCenter - motionEvent.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveImage(motionEvent);
                // moveImage moves the knob along the arc, and getDegree turns the same x into a
                // temperature.
                getDegree(motionEvent);
                break;
            case MotionEvent.ACTION_UP:
                // Zero-padded to four characters with one decimal in Locale.ROOT, so 7.5 becomes
                // "07.5" and 17.5 stays "17.5", always with a dot.
                Common.selectedThermostatMeasurements.put(ParamsForList.currentsetpoint.toString(), String.format(Locale.ROOT, "%04.1f", tempToSend));

                parentActivity.thermostat.currentSetPoint = tempToSend;

                int mode = Integer.parseInt(Common.selectedThermostatMeasurements.getOrDefault(ParamsForDetail.mode.toString(), "0"));
                // Mode 1 becomes 2, while other modes are kept. The new mode goes to both the
                // thermostat object and the shared map before sending.
                if (mode == 1) mode = 2;        //Viene modificata la temperatura quando è in automatico quindi si cambia modalità

                parentActivity.thermostat.mode = mode;
                Common.selectedThermostatMeasurements.put(ParamsForDetail.mode.toString(), String.valueOf(mode));

                sendThermostatSetting();
                break;
            case MotionEvent.ACTION_CANCEL:
                parentActivity.startTimer(refreshAfterSendCommand);
                break;
            default:
                // Other actions are not consumed.
                return false;
        }
        return true;
    }

    /**
     * Maps the finger's x relative to xEdge onto 0–180 degrees with asin, then linearly onto the
     * scale. For example, an offset of 0 gives asin 0, which is 90 degrees: 17.5 in Celsius, or
     * 90/180*63+32 = 63.5 in Fahrenheit. Clamping to ±radius keeps asin's argument within [-1, 1].
     */
    private void getDegree(MotionEvent motionEvent) {
        double newX = motionEvent.getRawX() + dX - xEdge;
        double degree;

        if (newX < -radius)
            newX = -radius;
        else if (newX > radius)
            newX = radius;

        double Xdeg = newX / radius;
        degree = asin(Xdeg) * totalDegree / PI + 90;
        setTemperature(degree / totalDegree * (parentActivity.thermostat.isCScale ? max_temp_c : (max_temp_f - min_temp_f)) + (parentActivity.thermostat.isCScale ? 0 : min_temp_f));
    }

    /**
     * Keeps the knob on the upper half of a circle centred at (aCoord, bCoord). Clamping x to
     * [minX, maxX] keeps it at least central_part inside the radius, so the sqrt argument stays
     * positive.
     */
    private void moveImage(MotionEvent motionEvent) {
        double newX = motionEvent.getRawX() + dX;

        if (newX < minX)
            newX = minX;
        if (newX > maxX)
            newX = maxX;

        double newY = -1 * sqrt(pow(radius, 2) - pow((newX - aCoord), 2)) + bCoord;

        animate(newX, newY);
    }

    private void setTemperature(double temp) {
        // A value of exactly 0 shows "-°" with no scale letter; otherwise one decimal in US format
        // plus C or F, for example "17.5°C".
        textViewDegree.setText(temp == 0 ? "-°" :
                String.format("%s%s",
                        String.format(Locale.US, "%.1f°", temp),
                        parentActivity.thermostat.isCScale ? "C" : "F"));

        // Every caller, including refresh, overwrites the value the next ACTION_UP will send.
        tempToSend = temp;
    }

    /**
     * The position is given for the knob's centre, so the half-size is subtracted to place its
     * top-left corner. A zero duration makes the move immediate.
     */
    private void animate(double newX, double newY) {
        imageViewButton.animate()
                .x((float) (newX - dxCenter))
                .y((float) (newY - dyCenter))
                .setDuration(0)
                .start();
    }

    private void sendThermostatSetting() {
        // When the device is offline nothing is sent and only the timer restarts; the shared map
        // keeps the changes already written.
        if (!Utility.checkOnLine(parentActivity, parentActivity.plantId, parentActivity.resId)) {
            parentActivity.startTimer(refreshAfterSendCommand);
            return;
        }

        SendCommandModel sendCommandModel = new SendCommandModel().initSettingCommand(Common.selectedThermostatMeasurements);
        ThermostatsHelper thermostatsHelper = new ThermostatsHelper();
        parentActivity.addDisposable(thermostatsHelper.sendCommand(parentActivity.plantId, parentActivity.resId, "02", sendCommandModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::commandSent, this::commandFailed));

        // Redraws at once from the locally changed state without waiting for the command's result.
        refresh(true);
    }

    private void commandSent() {
        Timber.d("commandSent - ");
        parentActivity.startTimer(refreshAfterSendCommand);
        parentActivity.showMessage(R.string.command_sent, 0);

        ThermostatUtility thermostatUtility = new ThermostatUtility();
        imageViewThermometer.setImageResource(thermostatUtility.getDetailThermometerImage(parentActivity.thermostat));
    }

    private void commandFailed(Throwable throwable) {
        Timber.e(throwable, "commandFailed - ");
        parentActivity.startTimer(refreshAfterSendCommand);
    }

    /**
     * Inverse of getDegree: the temperature is clamped to the scale, mapped to 0–180 degrees, and
     * x is set to xEdge plus radius times the sine of the angle minus 90 degrees. In the 1080x540
     * example, 17.5°C gives 90 degrees and x = 530. 35°C gives 530+405 = 935 = maxX; since
     * xEdge+radius always equals maxX, the high end lands exactly on the clamp. At the low end x
     * falls 2*central_part below minX and is clamped up.
     */
    private void moveButtonOnTemperature(double temperature) {
        //Recuperare la posizione dell'immagine e calcolare di conseguenza la posizione sulle sulle coordinate
        double temp;
        double maxTemp = parentActivity.thermostat.isCScale ? max_temp_c : max_temp_f;

        double minTemp = parentActivity.thermostat.isCScale ? 0 : min_temp_f;

        temperature = temperature > maxTemp ? maxTemp : temperature;
        temp = temperature < minTemp ? minTemp : temperature;

        temp = temp - minTemp;
        temp = temp / ((maxTemp - minTemp) / totalDegree);

        double newX, newY;

        newX = xEdge + sin((temp - 90) * PI / totalDegree) * radius;

        if (newX < minX)
            newX = minX;
        if (newX > maxX)
            newX = maxX;

        newY = (float) (-1 * sqrt(pow(radius, 2) - pow((newX - aCoord), 2)) + bCoord);

        animate(newX, newY);
    }

    @Override
    public void onClick(View v) {
        // Cancelled first; each path below either restarts the timer directly or reaches
        // sendThermostatSetting, which restarts it.
        parentActivity.timerRefresh.cancel();

        // A tap on temperature manual sends nothing and restarts the refresh timer.
        if (v.getId() == linearLayoutModeTempMan.getId()) {
            parentActivity.startTimer(refreshAfterSendCommand);
            return;
        }

        if (v.getId() == linearLayoutModeManual.getId()) {
            parentActivity.thermostat.mode = 0;
            Common.selectedThermostatMeasurements.put(ParamsForDetail.mode.toString(), String.valueOf(0));
        }

        if (v.getId() == linearLayoutModeAutomatic.getId()) {
            // Tapping automatic while already in mode 1 sends nothing.
            if (parentActivity.thermostat.mode == 1) {
                parentActivity.startTimer(refreshAfterSendCommand);
                return;
            }

            parentActivity.thermostat.mode = 1;
            Common.selectedThermostatMeasurements.put(ParamsForDetail.mode.toString(), String.valueOf(1));
        }

        // Manual taps and a change to automatic both end here with the mode already written to the
        // shared map.
        sendThermostatSetting();
    }
}
