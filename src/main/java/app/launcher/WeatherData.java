package app.launcher;

/**
 * The weather that the widgets show. AppServices keeps one instance, which every weather lookup
 * fills in place, so a widget may keep the reference. Temperatures are in degrees Celsius; the
 * unit is the one the widgets show them in, "C" or "F".
 */
public final class WeatherData {
    /**
     * Empty, not null, until the first set, so widgets can show the fields before any lookup.
     */
    private String city = "";
    private String condition = "";
    private int temperature;
    private int maxTemperature;
    private int minTemperature;
    private String unit;

    public WeatherData(String unit) {
        this.unit = unit;
    }

    /**
     * Changes this object in place so that views holding it see the new values. The unit is left
     * as it was.
     */
    public void set(String city, String condition, int temperature, int maxTemperature, int minTemperature) {
        this.city = city;
        this.condition = condition;
        this.temperature = temperature;
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCity() {
        return city;
    }

    public String getCondition() {
        return condition;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    public String getUnit() {
        return unit;
    }
}
