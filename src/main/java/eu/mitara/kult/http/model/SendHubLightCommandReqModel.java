package eu.mitara.kult.http.model;

/**
 * Body of the hub command that sets a light element: 0 off, 1 on, or a dimmer level.
 */
public class SendHubLightCommandReqModel {
    public final int value;

    public SendHubLightCommandReqModel(int value) {
        this.value = value;
    }
}
