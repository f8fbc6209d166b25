/*
 * Immutable login request body whose username and password are set once, in the constructor.
 */
package eu.mitara.kult.http.model;

public class LoginReqModel {
    public final String username;
    public final String password;

    public LoginReqModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
