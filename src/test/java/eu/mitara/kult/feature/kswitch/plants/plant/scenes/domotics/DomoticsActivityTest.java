package eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics;

import static org.junit.Assert.assertEquals;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.confirm;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tap;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.row;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppDriver.PHONE)
public class DomoticsActivityTest {

    @Test
    public void lightsOnThroughTheThermostat() {
        KswitchPlantsActivity plants = openTab(R.id.tab_scene);
        Await.until(() -> plants.findViewById(R.id.card_background) != null && plants.findViewById(R.id.card_background).isShown());
        tap(plants.findViewById(R.id.card_background));
        DomoticsActivity domotics = AppDriver.next(plants, DomoticsActivity.class);

        View lightOn = row(domotics, "Living thermostat").findViewById(R.id.light_on_bckg);
        assertEquals(View.VISIBLE, lightOn.getVisibility());
        Hands.touch(lightOn);
        confirm();

        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("TH0001-L1", "value")));
        assertEquals("1000", StandInApp.server.deviceParameter("TH0001-D1", "value"));
    }
}
