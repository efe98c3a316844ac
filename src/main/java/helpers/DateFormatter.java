package helpers;

import android.content.Context;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import core.LocaleConfig;
import core.PriceFormatter;

/**
 * App-wide helpers: the shared Gson, schedule date and time texts, assets, the brand id and the
 * Google sign-in client id.
 */
public class DateFormatter {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * A local "yyyy-MM-dd HH:mm:ss" time as the server takes it: the same pattern in UTC.
     */
    public static String convertDate(String localDateTime) {
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return utc.format(local.parse(localDateTime));
        } catch (ParseException | NullPointerException e) {
            return localDateTime;
        }
    }

    /**
     * A "yyyy-MM-dd" date as "EEE, d MMM" in the app language, followed by what follows the date
     * (a time), e.g. "Wed, 1 May" or "Wed, 1 May 6:20 PM"; "" for null and the text itself when
     * it does not start with such a date.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        ParsePosition end = new ParsePosition(0);
        Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date, end);
        return parsed == null ? date
                : new SimpleDateFormat("EEE, d MMM", LocaleConfig.getInstance().getLocale()).format(parsed) + date.substring(end.getIndex());
    }

    public static String formatDay(String date) {
        return formatDate(date);
    }

    /**
     * A time as "h:mm a" in English, e.g. "7:05 PM".
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);
    }

    /**
     * The "day date" text of a scheduled order, trimmed and in the app language's digits.
     */
    public static String formatScheduleText(String dayAndDate) {
        return PriceFormatter.localizeDigits(dayAndDate == null ? "" : dayAndDate.trim());
    }

    /**
     * The text of an asset file, or "" when it cannot be read.
     */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The brand this build serves: the app setting "app.brandId", "" when unset.
     */
    public static String getBrandId() {
        return System.getProperty("app.brandId", "");
    }

    /**
     * The Google web client id that sign-in asks an id token for.
     */
    public static String getServerClientId(Context context) {
        return context.getString(R.string.default_web_client_id);
    }

    public static String getSignInClientId(Context context) {
        return getServerClientId(context);
    }
}
