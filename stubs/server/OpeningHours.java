package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Part of the stand-in for the app's own server (see StubServer): whether a store is open at a
 * time by its opening hours. A store's "opening_hours" are ranges
 * {"days": ["sun", ...], "from": "10:00", "to": "23:00"} in the store's time zone; a range whose
 * "to" is not after its "from" runs past midnight into the next day.
 */
final class OpeningHours {

    private OpeningHours() {
    }

    static boolean isOpen(JsonObject storeAttributes, ZonedDateTime time) {
        JsonArray ranges = storeAttributes.getAsJsonArray("opening_hours");
        if (ranges == null) {
            return false;
        }
        LocalTime now = time.toLocalTime();
        String today = dayName(time.getDayOfWeek());
        String yesterday = dayName(time.getDayOfWeek().minus(1));
        for (JsonElement element : ranges) {
            JsonObject range = element.getAsJsonObject();
            LocalTime from = LocalTime.parse(range.get("from").getAsString());
            LocalTime to = LocalTime.parse(range.get("to").getAsString());
            boolean overnight = !to.isAfter(from);
            JsonArray days = range.getAsJsonArray("days");
            boolean startsToday = contains(days, today) && !now.isBefore(from) && (overnight || now.isBefore(to));
            boolean startedYesterday = overnight && contains(days, yesterday) && now.isBefore(to);
            if (startsToday || startedYesterday) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a time of day ("HH:mm") lies in one of the windows {"from": "12:00", "to": "12:30"}.
     */
    static boolean inWindow(JsonArray windows, LocalTime time) {
        for (JsonElement element : windows) {
            JsonObject window = element.getAsJsonObject();
            if (!time.isBefore(LocalTime.parse(window.get("from").getAsString()))
                    && time.isBefore(LocalTime.parse(window.get("to").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    private static String dayName(DayOfWeek day) {
        return day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
    }

    private static boolean contains(JsonArray days, String day) {
        for (JsonElement element : days) {
            if (element.getAsString().equalsIgnoreCase(day)) {
                return true;
            }
        }
        return false;
    }
}
