package eu.mitara.kult.http.model;

/**
 * Body of the hub command that moves an automation element: 0 stop, 1 down, 2 up.
 */
public class SendHubAutCommandReqModel {
    public final int value;

    public SendHubAutCommandReqModel(int value) {
        this.value = value;
    }
}
