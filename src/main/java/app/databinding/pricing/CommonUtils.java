package app.databinding.pricing;

import com.tornevo.core.utils.AppUtils;

import java.util.regex.Pattern;

/**
 * Every method here is static; the class only groups helpers. The text checks the screens make;
 * the class's other members (library internals) wait in pending/.
 */
public abstract class CommonUtils {

    public static boolean isNotBlankAndValid(String str) {
        f5.i.f(str, "s");
        return !AppUtils.isEmpty(str) && AppUtils.isValid(str);
    }

    public static boolean isNotBlank(String str) {
        f5.i.f(str, "s");
        return !AppUtils.isEmpty(str);
    }

    public static boolean isPhoneNumber(String str) {
        f5.i.f(str, "s");
        return isPhoneNumberCheck(str, false);
    }

    /**
     * With skipValidation set, any non-empty string passes and the pattern is not applied.
     */
    public static boolean isPhoneNumberCheck(String str, boolean skipValidation) {
        f5.i.f(str, "s");
        if(skipValidation){
            return !AppUtils.isEmpty(str);
        }
        // Accepts an optional "+91", "91", "091" or "0091" prefix (optionally followed by a hyphen
        // with spaces around it), or a single leading 0. Ten digits must follow, the first being 6
        // to 9. "+91 - 9876543210" matches; "5876543210" does not.
        return !AppUtils.isEmpty(str) && Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$").matcher(str).matches();
    }

    public static boolean hasText(String str) {
        f5.i.f(str, "s");
        return !AppUtils.isEmpty(str);
    }
}
