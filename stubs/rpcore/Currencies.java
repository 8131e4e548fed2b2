package rpcore;

import java.util.HashMap;

/**
 * Stand-in for the core plugin's currencies: the known currencies, each with the balances of
 * online players by player id.
 */
public class Currencies {

    public HashMap<String, HashMap<Integer, Float>> currencies = new HashMap<>();
    public CurrencySettings currencySettings = new CurrencySettings();

    public Currencies() {
        currencies.put("Gold", new HashMap<>());
        currencies.put("Silver", new HashMap<>());
    }

    public void currencyAddOnlinePlayer(int playerID, String currency, float amount, String reason) {
        currencyAddOnlinePlayerNoLog(playerID, currency, amount, reason);
        System.out.println("[Currency] player " + playerID + " +" + amount + " " + currency + " (" + reason + ")");
    }

    public void currencyAddOnlinePlayerNoLog(int playerID, String currency, float amount, String reason) {
        currencies.get(currency).merge(playerID, amount, Float::sum);
    }
}
