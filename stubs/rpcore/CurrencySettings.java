package rpcore;

/**
 * Stand-in for the core plugin's currency settings.
 */
public class CurrencySettings {

    public String defaultCurrency = "Gold";
}
