package unnamed;

import java.util.regex.Pattern;

public class PasswordValidator {
    /**
     * A mainland mobile number: 11 digits starting with 1 and 3-9.
     */
    public static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A password: 6 to 16 letters or digits.
     */
    public static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
