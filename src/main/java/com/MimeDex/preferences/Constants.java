/*
 * Email pattern: 1 to 256 local characters, "@", an alphanumeric-led domain label, then at least
 * one dotted label.
 */
package com.MimeDex.preferences;

import java.util.regex.Pattern;

public final class Constants {
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    private Constants() {
    }
}
