/*
 * Tests currency conversion under Robolectric, first with the bundled rates and then with rates
 * fetched from a local HTTP server. The repository is reset before each test, so a refresh in one
 * test does not carry its rates into another. The refresh test waits by polling the stored refresh
 * time until it is nonzero or ten seconds pass.
 */
package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import app.arithmetic.ArithmeticUnit;
import app.error.ErrorCodeException;
import com.sun.net.httpserver.HttpServer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import model.UnitCategory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unitconverter.ui.UnitRepository;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class CurrencyManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private UnitCategory currency;

    @Before
    public void load() {
        UnitRepository.reset();
        currency = UnitRepository.getInstance(context).findUnitByCode("currency");
    }

    /**
     * Converts between two currencies of the category and rounds half-up to six places, so results
     * compare exactly under BigDecimal equals, which also checks scale.
     */
    private BigDecimal convert(String value, String from, String to) {
        return currency.findUnitByCode(from).getValue().convert(new BigDecimal(value), currency.findUnitByCode(to).getValue())
                .setScale(6, RoundingMode.HALF_UP);
    }

    @Test
    public void convertsWithTheBundledRates() {
        // These imply bundled rates where 10 EUR is 11.111111 USD, that is one USD is 0.9 EUR, and
        // one USD is 7.8 HKD.
        assertEquals(new BigDecimal("11.111111"), convert("10", "eur", "usd"));
        assertEquals(new BigDecimal("7.800000"), convert("1", "usd", "hkd"));
    }

    @Test
    public void rejectsAnUnknownCurrency() {
        ArithmeticUnit unknown = new ArithmeticUnit();
        unknown.setSymbol("XYZ");
        assertThrows(ErrorCodeException.class,
                () -> CurrencyManager.convert(BigDecimal.ONE, unknown, (ArithmeticUnit) currency.findUnitByCode("usd").getValue()));
    }

    @Test
    public void refreshLoadsTheRatesFromTheServerAndRecordsTheTime() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "{\"eur\":{\"code\":\"EUR\",\"alphaCode\":\"EUR\",\"numericCode\":\"978\",\"rate\":0.5,\"date\":\"today\"}}"
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/daily/usd.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String previous = System.getProperty("currency.rates.url");
        // Points the rate download at the local server for this test; the old property value is
        // put back in finally.
        System.setProperty("currency.rates.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/daily/usd.json");
        try {
            CurrencyManager.refreshRates(context);
            long deadline = System.currentTimeMillis() + 10000;
            while (PreferenceHelper.getLong(context, "last_time_refresh_currency") == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
        } finally {
            server.stop(0);
            System.setProperty("currency.rates.url", previous);
        }
        // The served rate makes one USD 0.5 EUR, so 10 EUR is 20 USD.
        assertEquals(new BigDecimal("20.000000"), convert("10", "eur", "usd"));
        assertEquals(2, CurrencyManager.getCurrencyCodes(context).size());
    }
}
