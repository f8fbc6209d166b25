package eu.mitara.kult.http.model;

/**
 * Body of the hub command that renames one of its elements.
 */
public class SendHubNameCommandReqModel {
    public final String name;

    public SendHubNameCommandReqModel(String name) {
        this.name = name;
    }
}
