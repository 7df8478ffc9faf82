/*
 * Rate source that reads the cache file written by CurrencyManager and replaces it with freshly
 * downloaded JSON. The cache is one JSON object whose values each hold code, rate, date,
 * numericCode and alphaCode. loadCurrencies turns these values into CurrencyUnit entries keyed by
 * code, then adds USD at rate 1. fetchLatestRates runs on a new thread. There, downloadRates tries
 * the rates URL and, if that fails, fetches a file from Firebase Storage and waits for it. The
 * result is then written to the cache, the refresh time is stored and the map is reloaded.
 */
package app.currency;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fileio.FileUtil;
import util.PreferenceHelper;

public class FloatRatesProvider extends CurrencyProvider {
    /**
     * The rates service; the system property "currency.rates.url" points the download elsewhere.
     */
    static final String RATES_URL = "https://www.floatrates.com/daily/usd.json";

    /**
     * Reads one char at a time until read returns -1 and returns everything read. Closing the
     * reader is left to the caller.
     */
    private String readText(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }


    @Override
    public long getLastRefreshTime(Context context) {
        // Written only by fetchLatestRates, after a download has been saved to the cache file.
        return PreferenceHelper.getLong(context, "last_time_refresh_currency");
    }

    @Override
    public void loadCurrencies() {
        try {
            // The map is replaced before parsing, so any failure leaves it empty rather than null,
            // and getCurrencies will not try loading again.
            currencies = new HashMap<>();
            String rates = CurrencyManager.readCacheFile();
            ArrayList<CurrencyUnit> currencyUnits = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(rates);
            // names() returns null for an empty JSON object, which makes the loop throw and leaves
            // the map empty.
            JSONArray names = jsonObject.names();
            for (int i = 0; i < names.length(); i++) {
                String jsonKey = names.getString(i);
                JSONObject valKey = jsonObject.getJSONObject(jsonKey);
                // getString throws if any of the five fields is missing, which aborts the whole
                // load.
                String code = valKey.getString("code");
                String rate = valKey.getString("rate");
                CurrencyUnit unit = new CurrencyUnit(code, rate);
                unit.setDate(valKey.getString("date"));
                unit.setNumericCode(valKey.getString("numericCode"));
                unit.setAlphaCode(valKey.getString("alphaCode"));
                currencyUnits.add(unit);
            }
            // Units enter the map only after every entry has parsed, so one bad entry leaves no
            // partial set.
            for (CurrencyUnit currency : currencyUnits) {
                currencies.put(currency.getCode(), currency);
            }
            // Added last, so it replaces any USD entry from the file. Dividing by this rate of 1
            // in convert leaves the value unchanged.
            CurrencyUnit unit = new CurrencyUnit("USD", "1");
            currencies.put(unit.getCode(), unit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchLatestRates(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any failure is only printed. The timestamp is then not written, so the next
                // refreshIfStale check still finds the rates stale.
                try {
                    JSONObject rates = downloadRates(System.getProperty("currency.rates.url", RATES_URL));
                    // The JSON is saved as received, so its entries must have the layout
                    // loadCurrencies parses.
                    FileUtil.writeStringToFile(CurrencyManager.cacheFile, rates.toString());
                    PreferenceHelper.putLong(context, "last_time_refresh_currency", System.currentTimeMillis());
                    // Reloads this instance's map. Lookups through CurrencyManager use new
                    // providers that reread the file.
                    loadCurrencies();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Blocks the calling thread for the network read and for any fallback wait. The only caller
     * shown runs it on the background thread started in fetchLatestRates.
     */
    JSONObject downloadRates(String address) throws IOException, InterruptedException, JSONException {
        try {
            URL url = new URL(address);
            InputStream is = url.openStream();
            try {
                BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
                return new JSONObject(readText(rd));
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // fall back to the copy kept in Firebase Storage
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // The one-element array lets the listener hand its result back from inside the
            // anonymous class.
            final JSONObject[] jsonObject = new JSONObject[1];

            // Created in the default temporary directory and deleted once the listener has read
            // it.
            final File tempFile = File.createTempFile("currency", "json");

            FirebaseStorage.getInstance()
                    .getReference()
                    .child("unit_converter")
                    .child("currency.json")
                    .getFile(tempFile)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            // Runs on both success and failure. Read or parse errors are printed
                            // and leave jsonObject[0] null.
                            try {
                                FileReader bis = new FileReader(tempFile);
                                try {
                                    String s = readText(bis);
                                    jsonObject[0] = new JSONObject(s);
                                } finally {
                                    bis.close();
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            } finally {
                                tempFile.delete();
                            }
                            // Both listeners count down. The latch starts at 1, so the first call
                            // releases the waiting thread and a second call does nothing.
                            countDownLatch.countDown();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    countDownLatch.countDown();
                }
            });
            // An interrupt while waiting surfaces as InterruptedException to the caller.
            countDownLatch.await();

            JSONObject result = jsonObject[0];
            // With no fallback result, the original network exception is rethrown.
            if (result == null) {
                throw e;
            } else return result;
        }
    }
}
