package document;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The help pages shipped in the assets, one per function: doc/functions/Name.md.
 */
public class DocumentRepository {

    private DocumentRepository() {
    }

    /** Null when the function has no page. */
    public static Document load(Context context, String functionName) {
        try (InputStream in = context.getAssets().open("doc/functions/" + functionName + ".md")) {
            return new Document(functionName, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
