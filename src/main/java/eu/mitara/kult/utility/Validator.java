/*
 * Checks text in EditText fields; the isNotValid methods return true for input that fails. A
 * password passes only with at least six characters, one uppercase ASCII letter and one digit. An
 * email must match the platform EMAIL_ADDRESS pattern, and a null or empty field fails both
 * checks.
 */
package eu.mitara.kult.utility;

import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

    public static boolean isNotValidPassword(EditText editText) {
        if (isEmpty(editText))
            return true;

        if (editText.getText().length() < 6)
            return true;

        Pattern p = Pattern.compile("^(?=.*[A-Z])(?=.*\\d).+$");
        Matcher m = p.matcher(editText.getText());
        return !m.matches();
    }

    public static boolean isNotValidEmail (EditText editText) {
        if (isEmpty(editText)) {
            return true;
        }

        return  !Patterns.EMAIL_ADDRESS.matcher(editText.getText()).matches();
    }

    /**
     * True for null or zero-length text; whitespace counts as content.
     */
    public static boolean isEmpty (String string) {
        return !(string != null && !string.isEmpty());
    }

    public static boolean isEmpty (EditText editText) {
        return editText == null || editText.getText() == null || editText.getText().toString().isEmpty();
    }
}
