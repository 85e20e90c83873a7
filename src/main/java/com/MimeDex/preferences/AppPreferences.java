/*
 * Wraps one private SharedPreferences file as typed getters and setters, one stored key per pair,
 * with a single shared instance per application context. Every string getter returns "" for an
 * unset key, so callers compare against values like "1" rather than checking null. Setters write
 * with apply(), which updates the in-memory values at once. A get right after a set therefore
 * already sees the new value, while the disk write finishes later.
 */
package com.MimeDex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;
    private final Context appContext;
    private final SharedPreferences prefs;

    private AppPreferences(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilds when called with a different Application, so the returned instance always wraps
        // the caller's application context; passing an Activity still keeps only its application
        // context.
        if (instance == null || instance.appContext != app) {
            instance = new AppPreferences(app);
        }
        return instance;
    }

    private String get(String key) {
        // Returns "" for a missing key; a key holding a non-string value makes getString throw
        // ClassCastException.
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // apply() queues the disk write asynchronously instead of blocking like commit().
        prefs.edit().putString(key, value).apply();
    }

    public String getDeviceId() { return get("deviceId"); }
    public void setDeviceId(String value) { put("deviceId", value); }

    public String getAppState() { return get("appState"); }
    public void setAppState(String value) { put("appState", value); }

    /**
     * "1" selects the dark colours in the activities; "0" and the unset "" both mean light.
     */
    public String getcolour() { return get("colour"); }
    public void setcolour(String value) { put("colour", value); }

    public String getloginid() { return get("loginId"); }
    public void setloginid(String value) { put("loginId", value); }

    public String getsubscriptionId() { return get("subscriptionId"); }
    public void setsubscriptionId(String value) { put("subscriptionId", value); }

    public String getname() { return get("name"); }
    public void setname(String value) { put("name", value); }

    public String getusername() { return get("username"); }
    public void setusername(String value) { put("username", value); }

    public String getemail() { return get("email"); }
    public void setemail(String value) { put("email", value); }

    public String getcontactno() { return get("contactNo"); }
    public void setcontactno(String value) { put("contactNo", value); }

    public String getpassword() { return get("password"); }
    public void setpassword(String value) { put("password", value); }

    public String getCountry() { return get("country"); }
    public void setCountry(String value) { put("country", value); }

    public String getstate() { return get("state"); }
    public void setstate(String value) { put("state", value); }

    public String getlocationCity() { return get("city"); }
    public void setlocationCity(String value) { put("city", value); }

    public String getPlain() { return get("plan"); }
    public void setPlain(String value) { put("plan", value); }

    public String getPrice() { return get("price"); }
    public void setPrice(String value) { put("price", value); }

    public String getDuration() { return get("duration"); }
    public void setDuration(String value) { put("duration", value); }

    public String getExchange() { return get("exchangeName"); }
    public void setExchange(String value) { put("exchangeName", value); }

    public String getExchangeid() { return get("exchangeId"); }
    public void setExchangeid(String value) { put("exchangeId", value); }

    public String getLogintype() { return get("loginType"); }
    public void setLogintype(String value) { put("loginType", value); }

    public void setTransactionID(String value) { put("transactionId", value); }

    public String getpaymentstatus() { return get("paymentStatus"); }
    public void setPaymentStatus(String value) { put("paymentStatus", value); }

    /**
     * Stored as an int, unlike the string keys, with 0 when unset; putInt and getInt must stay
     * paired for this key.
     */
    public int getExpiryDays() { return prefs.getInt("expiryDays", 0); }
    public void setExpiryDays(int value) { prefs.edit().putInt("expiryDays", value).apply(); }

    public String getSubstartDate() { return get("subStartDate"); }
    public void setSubstartDate(String value) { put("subStartDate", value); }

    public String getSubEndDate() { return get("subEndDate"); }
    public void setSubEndDate(String value) { put("subEndDate", value); }

    public String getreporttype() { return get("reportType"); }
    public void setreporttype(String value) { put("reportType", value); }

    public String getyoutubekey() { return get("youtubeKey"); }

    /**
     * Parses the "fragment" string: "3" gives 3, while the unset "" or any non-number such as "x"
     * falls back to 0.
     */
    public int getcallbackfragment() {
        try {
            return Integer.parseInt(get("fragment"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Both setters write the same "fragment" key; setcallbackfragment stores the decimal text that
     * getcallbackfragment parses back.
     */
    public void setcallbackfragment(int value) { setFragmentValue(String.valueOf(value)); }
    public void setFragmentValue(String value) { put("fragment", value); }
}
