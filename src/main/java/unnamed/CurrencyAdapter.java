/*
 * Gson adapter that reads a Currency from its code string and writes it back as that code.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

public class CurrencyAdapter extends TypeAdapter<Currency> {
    @Override
    public Currency read(JsonReader reader)
            throws IOException {
        // An unknown code makes Currency.getInstance throw IllegalArgumentException.
        return Currency.getInstance(reader.nextString());
    }

    @Override
    public void write(JsonWriter jsonWriter, Currency value)
            throws IOException {
        jsonWriter.value(value.getCurrencyCode());
    }
}
