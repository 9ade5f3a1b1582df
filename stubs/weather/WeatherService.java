package weather;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Stand-in for the weather service, which can't be had here. It answers from a plain data file
 * that the run supplies, weather.csv in the app's files directory, one city a line:
 * city,condition,temperature,max,min (whole degrees Celsius). Without the file the service
 * can't be reached.
 */
public final class WeatherService {
    public final Context context;

    public WeatherService(Context context) {
        this.context = context;
    }

    /**
     * The current weather of the city (named in any case): its name as the service spells it,
     * the condition, the temperature, the day's maximum and minimum; null for a city the service
     * doesn't know.
     */
    public String[] currentWeather(String city) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(context.getFilesDir(), "weather.csv")))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split(",");
                if (fields.length == 5 && fields[0].trim().equalsIgnoreCase(city.trim())) {
                    for (int i = 0; i < fields.length; i++) {
                        fields[i] = fields[i].trim();
                    }
                    return fields;
                }
            }
        }
        return null;
    }
}
