/*
 * Gives Gson the generic element type for a list of strings.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
}
